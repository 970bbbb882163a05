/*
 * Binds the dialogue_feedback layout to typed fields: a LinearLayout root with a cancel button,
 * five checkboxes, two text views and a submit button. inflate builds the tree and passes the root
 * to bind. bind finds nine children by ID in a fixed order and builds the binding only when all
 * are present, so every public field of a result is non-null.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.calnoto.pedometer.R;

/**
 * Unlike the other bindings in these files, the root type is LinearLayout, so getRoot returns a
 * LinearLayout.
 */
public final class DialogueFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain Button while submit is a MaterialButton; bind needs the views under cancel
   * and submit to be assignable to these classes.
   */
  @NonNull
  public final Button cancel;

  /**
   * The root itself, not a child, and the same object as rootView.
   */
  @NonNull
  public final LinearLayout cdEditExe;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView rateusText;

  @NonNull
  public final MaterialButton submit;

  private DialogueFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout cdEditExe, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5,
      @NonNull TextView no, @NonNull TextView rateusText, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cdEditExe = cdEditExe;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.no = no;
    this.rateusText = rateusText;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false leaves parent as a source of layout parameters only.
   * attachToParent true then adds the root and requires parent to be non-null.
   */
  @NonNull
  public static DialogueFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogue_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueFeedbackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once cancel has
      // been found.
      LinearLayout cdEditExe = (LinearLayout) rootView;

      id = R.id.checkBox;
      // The five checkboxes are checked in numeric order, so a layout missing checkBox3 and
      // checkBox5 reports checkBox3.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.rateus_text;
      TextView rateusText = ViewBindings.findChildViewById(rootView, id);
      if (rateusText == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All nine lookups succeeded here, so the constructor receives only non-null views.
      return new DialogueFeedbackBinding((LinearLayout) rootView, cancel, cdEditExe, checkBox,
          checkBox2, checkBox3, checkBox4, checkBox5, no, rateusText, submit);
    }
    // id holds the ID whose lookup failed, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
