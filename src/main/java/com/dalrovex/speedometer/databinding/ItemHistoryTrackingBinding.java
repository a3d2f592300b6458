/*
 * Gives typed access to one trip row: a check box, a detail button and five text labels for title,
 * date, detail, distance and duration. inflate builds the row from R.layout.item_history_tracking,
 * optionally adds it to parent, and hands it to bind. bind looks up the seven children one at a
 * time and returns a binding only if every one is present. The first absent child ends the search
 * and is named in a NullPointerException.
 */
package com.dalrovex.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.speedometer.R;

/**
 * Binds the item_history_tracking layout, one trip row of the history list.
 */
public final class ItemHistoryTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView titleLabel;

  private ItemHistoryTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView dateLabel, @NonNull Button detailButton,
      @NonNull TextView detailLabel, @NonNull TextView distanceLabel,
      @NonNull TextView durationLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dateLabel = dateLabel;
    this.detailButton = detailButton;
    this.detailLabel = detailLabel;
    this.distanceLabel = distanceLabel;
    this.durationLabel = durationLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; when attachToParent is true it is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTrackingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the throw below reports the id whose lookup failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name; if both checkBox and titleLabel are
      // absent, only checkBox is reported.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.detailButton;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemHistoryTrackingBinding((ConstraintLayout) rootView, checkBox, dateLabel,
          detailButton, detailLabel, distanceLabel, durationLabel, titleLabel);
    }
    // getResourceName turns the numeric id into its resource name, such as package:id/titleLabel,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
