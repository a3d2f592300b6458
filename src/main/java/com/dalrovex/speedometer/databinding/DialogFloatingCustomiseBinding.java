/*
 * Binds the floating customise dialog layout to typed fields: title and detail texts, a spacer
 * view, a premium button, and an ad button with its small label and two wrapping layouts. Callers
 * inflate it, or bind a root they already have, then use getRoot as the dialog content. bind
 * checks eight children in a fixed order, adButton first and titleLabel last. The first child it
 * cannot find stops the binding and raises an exception naming that id, so a binding that exists
 * always has all eight views.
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

public final class DialogFloatingCustomiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adButton;

  @NonNull
  public final TextView adSmallLabel;

  @NonNull
  public final ConstraintLayout adSmallWrapper;

  @NonNull
  public final ConstraintLayout adWrapper;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final Button premiumButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Reached only from bind, once all eight lookups are non-null.
   */
  private DialogFloatingCustomiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button adButton, @NonNull TextView adSmallLabel,
      @NonNull ConstraintLayout adSmallWrapper, @NonNull ConstraintLayout adWrapper,
      @NonNull TextView detailLabel, @NonNull View placeholderView,
      @NonNull Button premiumButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adSmallLabel = adSmallLabel;
    this.adSmallWrapper = adSmallWrapper;
    this.adWrapper = adWrapper;
    this.detailLabel = detailLabel;
    this.placeholderView = placeholderView;
    this.premiumButton = premiumButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingCustomiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingCustomiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_floating_customise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingCustomiseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each check breaks out with id left at the id it just tried. For example, if adButton,
    // adSmallLabel and adSmallWrapper are found but adWrapper is not, id is R.id.adWrapper.
    // Because lookups stop there, any later missing views are not reported.
    missingId: {
      id = R.id.adButton;
      Button adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.adSmallLabel;
      TextView adSmallLabel = ViewBindings.findChildViewById(rootView, id);
      if (adSmallLabel == null) {
        break missingId;
      }

      id = R.id.adSmallWrapper;
      ConstraintLayout adSmallWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adSmallWrapper == null) {
        break missingId;
      }

      id = R.id.adWrapper;
      ConstraintLayout adWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adWrapper == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      // Declared as plain View, so a widget of any type with this id is accepted.
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.premiumButton;
      Button premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new DialogFloatingCustomiseBinding((ConstraintLayout) rootView, adButton, adSmallLabel,
          adSmallWrapper, adWrapper, detailLabel, placeholderView, premiumButton, titleLabel);
    }
    // getResourceName gives package:type/entry, so the adWrapper case yields a message ending in
    // id/adWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
