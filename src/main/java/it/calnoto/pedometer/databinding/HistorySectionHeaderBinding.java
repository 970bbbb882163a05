/*
 * Binds the history_section_header layout, whose root is itself a MaterialTextView. The binding
 * therefore holds that one view twice: as the root and as title.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class HistorySectionHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView title;

  private HistorySectionHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySectionHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is reported here directly as a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title, so no id is searched; a root of any other view type throws
    // ClassCastException.
    MaterialTextView title = (MaterialTextView) rootView;

    return new HistorySectionHeaderBinding((MaterialTextView) rootView, title);
  }
}
