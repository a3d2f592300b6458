/*
 * Holds typed references to the history-detail screen's root ConstraintLayout, its toolbar, two
 * text labels and the map frame. inflate builds the view tree from
 * R.layout.activity_history_detail and hands it to bind. bind finds each child by id and either
 * returns a binding holding all four or throws. getRoot then gives the root view to show as the
 * screen's content.
 */
package com.dalrovex.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.speedometer.R;

/**
 * Binds the activity_history_detail layout. mapView is the frame that the map is added to.
 */
public final class ActivityHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final FrameLayout mapView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabel, @NonNull TextView detailLabel, @NonNull FrameLayout mapView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.detailLabel = detailLabel;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root still gets layout params from parent, then
    // attached by hand; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup, so after a break it holds the first id in this order whose
    // view was not found.
    int id;
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.mapView;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityHistoryDetailBinding((ConstraintLayout) rootView, dateLabel, detailLabel,
          mapView, toolbar);
    }
    // getResourceName gives the full name, such as package:id/mapView, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
