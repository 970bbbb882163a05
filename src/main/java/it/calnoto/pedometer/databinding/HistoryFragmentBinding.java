/*
 * Binds the history_fragment layout, a LinearLayout root holding a back button and the main list
 * view. inflate builds the tree and hands it to bind, which resolves both children by id in order
 * and throws a NullPointerException naming the first missing one. The one-argument inflate passes
 * no parent, so the result is detached.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.calnoto.pedometer.R;

public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ListView mainListView;

  private HistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ListView mainListView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mainListView = mainListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error reports backButton.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mainListView;
      ListView mainListView = ViewBindings.findChildViewById(rootView, id);
      if (mainListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a LinearLayout.
      return new HistoryFragmentBinding((LinearLayout) rootView, backButton, mainListView);
    }
    // getResourceName yields "package:id/entry", so the name ends in "id/mainListView" when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
