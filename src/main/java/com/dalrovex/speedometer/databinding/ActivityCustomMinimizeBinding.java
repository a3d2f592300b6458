/*
 * Binds the views of the activity_custom_minimize layout to typed final fields, so callers reach
 * each widget without repeated lookups. Either inflate overload builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind resolves each
 * child by ID and throws a NullPointerException naming the first required ID it cannot find. Three
 * views marked @Nullable may be absent and are stored as null. getRoot returns the
 * ConstraintLayout root, which is also exposed as wrapper.
 */
package com.dalrovex.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.speedometer.R;

/**
 * Every field is final and set once in the private constructor, so a binding always points at the
 * tree it was built from and cannot be retargeted.
 */
public final class ActivityCustomMinimizeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores this same object in wrapper as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundColor;

  @NonNull
  public final ConstraintLayout backgroundColorWrapper;

  @NonNull
  public final TextView backgroundLabel;

  /**
   * May be null: bind looks this view up without a null check, so callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  /**
   * May be null for the same reason as constraintLayout.
   */
  @Nullable
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView floatingCancel;

  @NonNull
  public final TextView floatingReading;

  @NonNull
  public final TextView floatingUnit;

  @NonNull
  public final ConstraintLayout floatingWrapper;

  /**
   * May be null for the same reason as constraintLayout.
   */
  @Nullable
  public final Guideline guideline4;

  @NonNull
  public final View normalColor;

  @NonNull
  public final ConstraintLayout normalColorWrapper;

  @NonNull
  public final TextView normalLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout seekBarWrapper;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final View speedingColor;

  @NonNull
  public final ConstraintLayout speedingColorWrapper;

  @NonNull
  public final TextView speedingLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Never looked up by ID: bind casts the root view itself into this field, so wrapper and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ActivityCustomMinimizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundColor, @NonNull ConstraintLayout backgroundColorWrapper,
      @NonNull TextView backgroundLabel, @Nullable ConstraintLayout constraintLayout,
      @Nullable ConstraintLayout constraintLayout2, @NonNull ImageView floatingCancel,
      @NonNull TextView floatingReading, @NonNull TextView floatingUnit,
      @NonNull ConstraintLayout floatingWrapper, @Nullable Guideline guideline4,
      @NonNull View normalColor, @NonNull ConstraintLayout normalColorWrapper,
      @NonNull TextView normalLabel, @NonNull ScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout seekBarWrapper, @NonNull TextView sizeLabel,
      @NonNull View speedingColor, @NonNull ConstraintLayout speedingColorWrapper,
      @NonNull TextView speedingLabel, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.backgroundColorWrapper = backgroundColorWrapper;
    this.backgroundLabel = backgroundLabel;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.floatingCancel = floatingCancel;
    this.floatingReading = floatingReading;
    this.floatingUnit = floatingUnit;
    this.floatingWrapper = floatingWrapper;
    this.guideline4 = guideline4;
    this.normalColor = normalColor;
    this.normalColorWrapper = normalColorWrapper;
    this.normalLabel = normalLabel;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.seekBarWrapper = seekBarWrapper;
    this.sizeLabel = sizeLabel;
    this.speedingColor = speedingColor;
    this.speedingColorWrapper = speedingColorWrapper;
    this.speedingLabel = speedingLabel;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMinimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMinimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // attributes are resolved against it, and attaching happens through the addView call below.
    // Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_minimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMinimizeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so on any break it
    // still holds the ID that failed. For example, if floatingCancel is missing, id equals
    // R.id.floatingCancel when control reaches the throw.
    int id;
    // The labeled block acts as a forward jump: each failed required lookup breaks out and skips
    // the return, so the only way to reach the code after the block is the exception path.
    missingId: {
      id = R.id.backgroundColor;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. Lookups run in this fixed order, and that order decides which missing ID is reported.
      View backgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = R.id.backgroundColorWrapper;
      ConstraintLayout backgroundColorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorWrapper == null) {
        break missingId;
      }

      id = R.id.backgroundLabel;
      TextView backgroundLabel = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLabel == null) {
        break missingId;
      }

      // Optional view with no null check, so a missing one is bound as null instead of aborting.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.floatingCancel;
      ImageView floatingCancel = ViewBindings.findChildViewById(rootView, id);
      if (floatingCancel == null) {
        break missingId;
      }

      id = R.id.floatingReading;
      TextView floatingReading = ViewBindings.findChildViewById(rootView, id);
      if (floatingReading == null) {
        break missingId;
      }

      id = R.id.floatingUnit;
      TextView floatingUnit = ViewBindings.findChildViewById(rootView, id);
      if (floatingUnit == null) {
        break missingId;
      }

      id = R.id.floatingWrapper;
      ConstraintLayout floatingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (floatingWrapper == null) {
        break missingId;
      }

      // Optional like constraintLayout; a missing guideline is bound as null.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.normalColor;
      View normalColor = ViewBindings.findChildViewById(rootView, id);
      if (normalColor == null) {
        break missingId;
      }

      id = R.id.normalColorWrapper;
      ConstraintLayout normalColorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (normalColorWrapper == null) {
        break missingId;
      }

      id = R.id.normalLabel;
      TextView normalLabel = ViewBindings.findChildViewById(rootView, id);
      if (normalLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarWrapper;
      ConstraintLayout seekBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWrapper == null) {
        break missingId;
      }

      id = R.id.sizeLabel;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.speedingColor;
      View speedingColor = ViewBindings.findChildViewById(rootView, id);
      if (speedingColor == null) {
        break missingId;
      }

      id = R.id.speedingColorWrapper;
      ConstraintLayout speedingColorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (speedingColorWrapper == null) {
        break missingId;
      }

      id = R.id.speedingLabel;
      TextView speedingLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedingLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      return new ActivityCustomMinimizeBinding((ConstraintLayout) rootView, backgroundColor,
          backgroundColorWrapper, backgroundLabel, constraintLayout, constraintLayout2,
          floatingCancel, floatingReading, floatingUnit, floatingWrapper, guideline4, normalColor,
          normalColorWrapper, normalLabel, scrollView, seekBar, seekBarWrapper, sizeLabel,
          speedingColor, speedingColorWrapper, speedingLabel, toolbar, wrapper);
    }
    // Turns the numeric id into its full resource name, so the exception message shows a readable
    // ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
