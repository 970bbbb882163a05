/*
 * Gives typed access to the views of the help dialog layout R.layout.diaolgue_help, whose root
 * must be a ConstraintLayout. inflate creates the tree and passes the layout root to bind. bind
 * checks six required children in a fixed order: one button, four MaterialTextViews and one plain
 * TextView. It returns a binding holding them, or throws a NullPointerException naming the first
 * id it could not find. Every field is final and assigned once, so a binding never switches to
 * another tree.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class DiaolgueHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  /**
   * Holds the root itself cast to ConstraintLayout, not a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cdEditExe;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialTextView textview1;

  @NonNull
  public final MaterialTextView textview2;

  /**
   * Declared as a plain TextView, so any TextView subclass under this id is accepted. Under the
   * MaterialTextView fields' ids, a view of another type fails with a ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final TextView textview4;

  @NonNull
  public final MaterialTextView textviewDescription;

  private DiaolgueHelpBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonOk,
      @NonNull ConstraintLayout cdEditExe, @NonNull MaterialTextView textViewTitle,
      @NonNull MaterialTextView textview1, @NonNull MaterialTextView textview2,
      @NonNull TextView textview4, @NonNull MaterialTextView textviewDescription) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.cdEditExe = cdEditExe;
    this.textViewTitle = textViewTitle;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview4 = textview4;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgueHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no container layout params and stays unattached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgueHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below,
    // because inflating with attach set to true would return the parent and bind would get the
    // wrong view.
    View root = inflater.inflate(R.layout.diaolgue_help, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgueHelpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // The root cast comes after the button_ok check. If the button is missing, the
      // NullPointerException below is thrown even when the root is not a ConstraintLayout. If the
      // button is present and the root has another type, a ClassCastException is thrown here.
      ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textview1;
      MaterialTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      MaterialTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      MaterialTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      return new DiaolgueHelpBinding((ConstraintLayout) rootView, buttonOk, cdEditExe, textViewTitle,
          textview1, textview2, textview4, textviewDescription);
    }
    // Only a break leads here. For example, if button_ok is found but textViewTitle is not, id
    // still equals R.id.textViewTitle, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
