/*
 * Wraps the history list's section header, a layout made of a single TextView. bind does no child
 * lookup, so unlike the other bindings it never reports a missing id.
 */
package com.dalrovex.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrovex.speedometer.R;

/**
 * Binds the item_history_header layout, whose root is the dateLabel TextView itself.
 */
public final class ItemHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateLabel;

  private ItemHistoryHeaderBinding(@NonNull TextView rootView, @NonNull TextView dateLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is caught here and reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; inflating a layout whose root is not a TextView fails here with
    // ClassCastException.
    TextView dateLabel = (TextView) rootView;

    return new ItemHistoryHeaderBinding((TextView) rootView, dateLabel);
  }
}
