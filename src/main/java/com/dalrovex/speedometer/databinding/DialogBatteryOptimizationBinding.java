/*
 * Binds the battery optimization dialog layout to typed fields: a title, a detail text, a spacer
 * view and a positive and a negative button. Callers inflate (or bind an existing root), then use
 * getRoot as the dialog's content view and the buttons for listeners. bind looks up the children
 * in a fixed order, and the first one it cannot find makes the whole bind fail.
 */
package com.dalrovex.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.speedometer.R;

public final class DialogBatteryOptimizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each field can be marked
   * NonNull.
   */
  private DialogBatteryOptimizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailLabel, @NonNull Button negativeButton,
      @NonNull View placeholderView, @NonNull Button positiveButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.negativeButton = negativeButton;
    this.placeholderView = placeholderView;
    this.positiveButton = positiveButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ width and height from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens in addView, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryOptimizationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the most recent id tried, so when a check breaks out it names the missing
    // view. If detailLabel and negativeButton exist but placeholderView does not, id is
    // R.id.placeholderView.
    missingId: {
      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      // Typed as plain View, so any widget with this id satisfies the lookup.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogBatteryOptimizationBinding((ConstraintLayout) rootView, detailLabel,
          negativeButton, placeholderView, positiveButton, titleLabel);
    }
    // The resource name comes in package:type/entry form, for example ending in
    // id/placeholderView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
