/*
 * Gives typed access to the floating speed window's close icon, its reading text and its unit
 * text. inflate creates the tree from R.layout.floating_window and passes it to bind. bind looks
 * up each id in turn and builds the binding only when all are found; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.dalrovex.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrovex.speedometer.R;

/**
 * Binds the floating_window layout, whose root must be a ConstraintLayout. All three views are
 * required.
 */
public final class FloatingWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView reading;

  @NonNull
  public final TextView unit;

  private FloatingWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView reading, @NonNull TextView unit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.reading = reading;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView rather than by the inflater, so it takes parent's layout
    // params either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWindowBinding bind(@NonNull View rootView) {
    // Holds the id last tried; a break leaves it naming the first view, in the order cancel,
    // reading, unit, that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.reading;
      TextView reading = ViewBindings.findChildViewById(rootView, id);
      if (reading == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new FloatingWindowBinding((ConstraintLayout) rootView, cancel, reading, unit);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
