/*
 * Binds the views of the activity_main layout to typed, final fields, so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: through an inflate
 * overload, which inflates the layout and hands the new root to bind, or by calling bind directly
 * on a root inflated elsewhere. bind looks up each required child by its resource id. If one is
 * absent it stops and throws a NullPointerException naming that view; otherwise it passes every
 * view to the private constructor. The finished instance holds the same view objects as the
 * inflated tree, so changes made through its fields show on screen, and getRoot returns the
 * top-level ConstraintLayout.
 */
package com.dalrovex.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.dalrovex.speedometer.R;
import com.dalrovex.speedometer.Widget.DigitalTextView;
import com.dalrovex.speedometer.Widget.RotateImageView;

/**
 * Implements ViewBinding so generic code can call getRoot. The class is final and its only
 * constructor is private, so every instance comes from bind, directly or through inflate, and that
 * is what guarantees every field is filled.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it by casting the passed root to
   * ConstraintLayout, so a layout whose top element is another type fails with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor. bind will not build an
   * instance unless each matching view was found, so callers can use these fields without null
   * checks for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout actionWrapper;

  /**
   * Typed as the ads library's BannerView. If the layout declared a different class under this id,
   * binding would fail with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final BannerView adView;

  @NonNull
  public final ConstraintLayout analogWrapper;

  /**
   * The average, distance, maximum and time groups each bind the same five views: an image, a
   * value label, the label's wrapper, a title label and an outer wrapper. All twenty must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final ImageView averageImageView;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final ConstraintLayout averageLabelWrapper;

  @NonNull
  public final TextView averageTitleLabel;

  @NonNull
  public final ConstraintLayout averageWrapper;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final TextView currentTimeLabel;

  @NonNull
  public final ConstraintLayout currentTimeView;

  /**
   * DigitalTextView comes from the app's own Widget package. The layout must declare that class or
   * a subclass at this id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final DigitalTextView digitalCurrentTimeLabel;

  /**
   * digitalFontLabel and digitalFontUnitLabel are DigitalTextViews, while digitalLabel and
   * digitalUnitLabel are plain TextViews. Only the first pair exposes members added by that widget
   * class without a cast.
   */
  @NonNull
  public final DigitalTextView digitalFontLabel;

  @NonNull
  public final DigitalTextView digitalFontUnitLabel;

  @NonNull
  public final ConstraintLayout digitalFontWrapper;

  @NonNull
  public final TextView digitalLabel;

  @NonNull
  public final TextView digitalUnitLabel;

  @NonNull
  public final ConstraintLayout digitalWrapper;

  @NonNull
  public final ImageView displayImageView;

  @NonNull
  public final ConstraintLayout displayWrapper;

  @NonNull
  public final ImageView distanceImageView;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ConstraintLayout distanceLabelWrapper;

  @NonNull
  public final TextView distanceTitleLabel;

  @NonNull
  public final ConstraintLayout distanceWrapper;

  /**
   * Guideline fields hold ConstraintLayout guides, which draw nothing. They are still looked up
   * and required like any other view, so deleting a guide from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView gpsImageView;

  @NonNull
  public final TextView gpsLabel;

  @NonNull
  public final TextView gpsReconnectingLabel;

  @NonNull
  public final ConstraintLayout gpsWrapper;

  /**
   * Typed as a ConstraintLayout, not a Guideline. The Guideline-typed fields are exactly the ones
   * whose names end in Guideline.
   */
  @NonNull
  public final ConstraintLayout guideView;

  @NonNull
  public final ImageView hudImageView;

  @NonNull
  public final ConstraintLayout hudWrapper;

  @NonNull
  public final Guideline infoEndGuideline;

  @NonNull
  public final Guideline infoMidGuideline;

  @NonNull
  public final Guideline infoStartGuideline;

  @NonNull
  public final ConstraintLayout informationWrapper;

  /**
   * The map-prefixed speed and speeding fields parallel speedLabel, speedUnitLabel,
   * speedingImageView and the rest by name. Each one is a separate view found under its own id, so
   * setting text or images on one does not change its counterpart.
   */
  @NonNull
  public final TextView mapSpeedLabel;

  @NonNull
  public final TextView mapSpeedUnitLabel;

  @NonNull
  public final ConstraintLayout mapSpeedWrapper;

  @NonNull
  public final ImageView mapSpeedingImageView;

  @NonNull
  public final TextView mapSpeedingLabel;

  @NonNull
  public final ConstraintLayout mapSpeedingWrapper;

  /**
   * Bound as a CardView, so only CardView members are reachable through this field without a
   * further cast.
   */
  @NonNull
  public final CardView mapView;

  @NonNull
  public final ImageView maximumImageView;

  @NonNull
  public final TextView maximumLabel;

  @NonNull
  public final ConstraintLayout maximumLabelWrapper;

  @NonNull
  public final TextView maximumTitleLabel;

  @NonNull
  public final ConstraintLayout maximumWrapper;

  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final ImageView minimizeImageView;

  @NonNull
  public final ConstraintLayout minimizeWrapper;

  @NonNull
  public final ImageView modeImageView;

  @NonNull
  public final ConstraintLayout modeWrapper;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final ConstraintLayout moreWrapper;

  /**
   * The only ImageButton here; the other image fields are plain ImageViews. ImageButton sets the
   * focusable and clickable defaults of a button.
   */
  @NonNull
  public final ImageButton navigationImageButton;

  @NonNull
  public final ConstraintLayout navigationView;

  @NonNull
  public final Guideline playEndGuideline;

  @NonNull
  public final Guideline playStartGuideline;

  @NonNull
  public final ImageView playbackImageView;

  @NonNull
  public final ConstraintLayout playbackWrapper;

  /**
   * RotateImageView comes from the app's Widget package. As with the digital labels, the layout
   * must declare that class or a subclass for binding to succeed.
   */
  @NonNull
  public final RotateImageView pointerImageView;

  @NonNull
  public final ImageView resetImageView;

  @NonNull
  public final ConstraintLayout resetWrapper;

  @NonNull
  public final ImageView rotateImageView;

  @NonNull
  public final ConstraintLayout rotateWrapper;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView speedUnitLabel;

  @NonNull
  public final ConstraintLayout speedWrapper;

  @NonNull
  public final ImageView speedingImageView;

  @NonNull
  public final TextView speedingLabel;

  @NonNull
  public final ConstraintLayout speedingWrapper;

  @NonNull
  public final ImageView speedometerImageView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView startImageView;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final ConstraintLayout startWrapper;

  @NonNull
  public final Guideline stopEndGuideline;

  @NonNull
  public final ImageView stopImageView;

  @NonNull
  public final TextView stopLabel;

  @NonNull
  public final Guideline stopStartGuideline;

  @NonNull
  public final ConstraintLayout stopWrapper;

  @NonNull
  public final ImageView timeImageView;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ConstraintLayout timeLabelWrapper;

  @NonNull
  public final TextView timeTitleLabel;

  @NonNull
  public final ConstraintLayout timeWrapper;

  @NonNull
  public final TextView trialLabel;

  @NonNull
  public final ConstraintLayout trialWrapper;

  /**
   * Refers to the same object as rootView. bind fills both from a cast of the root, because the
   * child search it uses never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Takes every view positionally, in the same order as the fields. bind's single call must list
   * its arguments in exactly this order. Many neighbouring parameters share a type, so a swapped
   * pair would still compile and silently bind each view to the wrong field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionWrapper, @NonNull BannerView adView,
      @NonNull ConstraintLayout analogWrapper, @NonNull ImageView averageImageView,
      @NonNull TextView averageLabel, @NonNull ConstraintLayout averageLabelWrapper,
      @NonNull TextView averageTitleLabel, @NonNull ConstraintLayout averageWrapper,
      @NonNull ConstraintLayout contentWrapper, @NonNull TextView currentTimeLabel,
      @NonNull ConstraintLayout currentTimeView, @NonNull DigitalTextView digitalCurrentTimeLabel,
      @NonNull DigitalTextView digitalFontLabel, @NonNull DigitalTextView digitalFontUnitLabel,
      @NonNull ConstraintLayout digitalFontWrapper, @NonNull TextView digitalLabel,
      @NonNull TextView digitalUnitLabel, @NonNull ConstraintLayout digitalWrapper,
      @NonNull ImageView displayImageView, @NonNull ConstraintLayout displayWrapper,
      @NonNull ImageView distanceImageView, @NonNull TextView distanceLabel,
      @NonNull ConstraintLayout distanceLabelWrapper, @NonNull TextView distanceTitleLabel,
      @NonNull ConstraintLayout distanceWrapper, @NonNull Guideline endGuideline,
      @NonNull ImageView gpsImageView, @NonNull TextView gpsLabel,
      @NonNull TextView gpsReconnectingLabel, @NonNull ConstraintLayout gpsWrapper,
      @NonNull ConstraintLayout guideView, @NonNull ImageView hudImageView,
      @NonNull ConstraintLayout hudWrapper, @NonNull Guideline infoEndGuideline,
      @NonNull Guideline infoMidGuideline, @NonNull Guideline infoStartGuideline,
      @NonNull ConstraintLayout informationWrapper, @NonNull TextView mapSpeedLabel,
      @NonNull TextView mapSpeedUnitLabel, @NonNull ConstraintLayout mapSpeedWrapper,
      @NonNull ImageView mapSpeedingImageView, @NonNull TextView mapSpeedingLabel,
      @NonNull ConstraintLayout mapSpeedingWrapper, @NonNull CardView mapView,
      @NonNull ImageView maximumImageView, @NonNull TextView maximumLabel,
      @NonNull ConstraintLayout maximumLabelWrapper, @NonNull TextView maximumTitleLabel,
      @NonNull ConstraintLayout maximumWrapper, @NonNull Guideline midGuideline,
      @NonNull ImageView minimizeImageView, @NonNull ConstraintLayout minimizeWrapper,
      @NonNull ImageView modeImageView, @NonNull ConstraintLayout modeWrapper,
      @NonNull ImageView moreImageView, @NonNull ConstraintLayout moreWrapper,
      @NonNull ImageButton navigationImageButton, @NonNull ConstraintLayout navigationView,
      @NonNull Guideline playEndGuideline, @NonNull Guideline playStartGuideline,
      @NonNull ImageView playbackImageView, @NonNull ConstraintLayout playbackWrapper,
      @NonNull RotateImageView pointerImageView, @NonNull ImageView resetImageView,
      @NonNull ConstraintLayout resetWrapper, @NonNull ImageView rotateImageView,
      @NonNull ConstraintLayout rotateWrapper, @NonNull TextView speedLabel,
      @NonNull TextView speedUnitLabel, @NonNull ConstraintLayout speedWrapper,
      @NonNull ImageView speedingImageView, @NonNull TextView speedingLabel,
      @NonNull ConstraintLayout speedingWrapper, @NonNull ImageView speedometerImageView,
      @NonNull Guideline startGuideline, @NonNull ImageView startImageView,
      @NonNull TextView startLabel, @NonNull ConstraintLayout startWrapper,
      @NonNull Guideline stopEndGuideline, @NonNull ImageView stopImageView,
      @NonNull TextView stopLabel, @NonNull Guideline stopStartGuideline,
      @NonNull ConstraintLayout stopWrapper, @NonNull ImageView timeImageView,
      @NonNull TextView timeLabel, @NonNull ConstraintLayout timeLabelWrapper,
      @NonNull TextView timeTitleLabel, @NonNull ConstraintLayout timeWrapper,
      @NonNull TextView trialLabel, @NonNull ConstraintLayout trialWrapper,
      @NonNull ConstraintLayout wrapper) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
    // tested each lookup before this constructor runs.
    this.rootView = rootView;
    this.actionWrapper = actionWrapper;
    this.adView = adView;
    this.analogWrapper = analogWrapper;
    this.averageImageView = averageImageView;
    this.averageLabel = averageLabel;
    this.averageLabelWrapper = averageLabelWrapper;
    this.averageTitleLabel = averageTitleLabel;
    this.averageWrapper = averageWrapper;
    this.contentWrapper = contentWrapper;
    this.currentTimeLabel = currentTimeLabel;
    this.currentTimeView = currentTimeView;
    this.digitalCurrentTimeLabel = digitalCurrentTimeLabel;
    this.digitalFontLabel = digitalFontLabel;
    this.digitalFontUnitLabel = digitalFontUnitLabel;
    this.digitalFontWrapper = digitalFontWrapper;
    this.digitalLabel = digitalLabel;
    this.digitalUnitLabel = digitalUnitLabel;
    this.digitalWrapper = digitalWrapper;
    this.displayImageView = displayImageView;
    this.displayWrapper = displayWrapper;
    this.distanceImageView = distanceImageView;
    this.distanceLabel = distanceLabel;
    this.distanceLabelWrapper = distanceLabelWrapper;
    this.distanceTitleLabel = distanceTitleLabel;
    this.distanceWrapper = distanceWrapper;
    this.endGuideline = endGuideline;
    this.gpsImageView = gpsImageView;
    this.gpsLabel = gpsLabel;
    this.gpsReconnectingLabel = gpsReconnectingLabel;
    this.gpsWrapper = gpsWrapper;
    this.guideView = guideView;
    this.hudImageView = hudImageView;
    this.hudWrapper = hudWrapper;
    this.infoEndGuideline = infoEndGuideline;
    this.infoMidGuideline = infoMidGuideline;
    this.infoStartGuideline = infoStartGuideline;
    this.informationWrapper = informationWrapper;
    this.mapSpeedLabel = mapSpeedLabel;
    this.mapSpeedUnitLabel = mapSpeedUnitLabel;
    this.mapSpeedWrapper = mapSpeedWrapper;
    this.mapSpeedingImageView = mapSpeedingImageView;
    this.mapSpeedingLabel = mapSpeedingLabel;
    this.mapSpeedingWrapper = mapSpeedingWrapper;
    this.mapView = mapView;
    this.maximumImageView = maximumImageView;
    this.maximumLabel = maximumLabel;
    this.maximumLabelWrapper = maximumLabelWrapper;
    this.maximumTitleLabel = maximumTitleLabel;
    this.maximumWrapper = maximumWrapper;
    this.midGuideline = midGuideline;
    this.minimizeImageView = minimizeImageView;
    this.minimizeWrapper = minimizeWrapper;
    this.modeImageView = modeImageView;
    this.modeWrapper = modeWrapper;
    this.moreImageView = moreImageView;
    this.moreWrapper = moreWrapper;
    this.navigationImageButton = navigationImageButton;
    this.navigationView = navigationView;
    this.playEndGuideline = playEndGuideline;
    this.playStartGuideline = playStartGuideline;
    this.playbackImageView = playbackImageView;
    this.playbackWrapper = playbackWrapper;
    this.pointerImageView = pointerImageView;
    this.resetImageView = resetImageView;
    this.resetWrapper = resetWrapper;
    this.rotateImageView = rotateImageView;
    this.rotateWrapper = rotateWrapper;
    this.speedLabel = speedLabel;
    this.speedUnitLabel = speedUnitLabel;
    this.speedWrapper = speedWrapper;
    this.speedingImageView = speedingImageView;
    this.speedingLabel = speedingLabel;
    this.speedingWrapper = speedingWrapper;
    this.speedometerImageView = speedometerImageView;
    this.startGuideline = startGuideline;
    this.startImageView = startImageView;
    this.startLabel = startLabel;
    this.startWrapper = startWrapper;
    this.stopEndGuideline = stopEndGuideline;
    this.stopImageView = stopImageView;
    this.stopLabel = stopLabel;
    this.stopStartGuideline = stopStartGuideline;
    this.stopWrapper = stopWrapper;
    this.timeImageView = timeImageView;
    this.timeLabel = timeLabel;
    this.timeLabelWrapper = timeLabelWrapper;
    this.timeTitleLabel = timeTitleLabel;
    this.timeWrapper = timeWrapper;
    this.trialLabel = trialLabel;
    this.trialWrapper = trialWrapper;
    this.wrapper = wrapper;
  }

  /**
   * Returns the inflated top-level ConstraintLayout, the same object held in wrapper. A caller
   * that inflated without attaching must place this view itself before any bound view can appear.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater builds no
   * LayoutParams for the root, so its own layout_width and layout_height take effect only once the
   * caller adds it to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView, so the parent is
   * used only to build the root's LayoutParams. When attachToParent is true, parent must be
   * non-null, because addView is then called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, even without attaching, lets the inflater read the root's layout
    // attributes into LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching only after inflation means the binding always wraps the inflated root. Had the
    // inflater been asked to attach, it would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a view is missing, the exception is thrown when the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere from the activity_main layout. Each id is searched among the
   * root's descendants and the result is cast to the field's type. A wrong root therefore ends in
   * either the missing-view exception or a ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // after the block. id keeps the value from the failing lookup, which is why it is declared
    // outside the block and reassigned before every search.
    missingId: {
      // Lookups follow the field order, so when several views are missing only the first in that
      // order is named. For example, if both adView and mapView were absent, the exception would
      // name adView.
      id = R.id.actionWrapper;
      // findChildViewById searches the children of the root rather than the root itself, so this
      // id, like every id below, must belong to a descendant view.
      ConstraintLayout actionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionWrapper == null) {
        break missingId;
      }

      id = R.id.adView;
      // The generic result is cast to BannerView at this assignment. A view of another class under
      // this id throws a ClassCastException here instead of reaching the missing-view branch.
      BannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.analogWrapper;
      ConstraintLayout analogWrapper = ViewBindings.findChildViewById(rootView, id);
      if (analogWrapper == null) {
        break missingId;
      }

      id = R.id.averageImageView;
      ImageView averageImageView = ViewBindings.findChildViewById(rootView, id);
      if (averageImageView == null) {
        break missingId;
      }

      id = R.id.averageLabel;
      TextView averageLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageLabel == null) {
        break missingId;
      }

      id = R.id.averageLabelWrapper;
      ConstraintLayout averageLabelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (averageLabelWrapper == null) {
        break missingId;
      }

      id = R.id.averageTitleLabel;
      TextView averageTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (averageTitleLabel == null) {
        break missingId;
      }

      id = R.id.averageWrapper;
      ConstraintLayout averageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (averageWrapper == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.currentTimeLabel;
      TextView currentTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeLabel == null) {
        break missingId;
      }

      id = R.id.currentTimeView;
      ConstraintLayout currentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeView == null) {
        break missingId;
      }

      id = R.id.digitalCurrentTimeLabel;
      // The same cast rule applies to the app's own widgets: the view found at this id must be a
      // DigitalTextView or a subclass.
      DigitalTextView digitalCurrentTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalCurrentTimeLabel == null) {
        break missingId;
      }

      id = R.id.digitalFontLabel;
      DigitalTextView digitalFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalFontLabel == null) {
        break missingId;
      }

      id = R.id.digitalFontUnitLabel;
      DigitalTextView digitalFontUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalFontUnitLabel == null) {
        break missingId;
      }

      id = R.id.digitalFontWrapper;
      ConstraintLayout digitalFontWrapper = ViewBindings.findChildViewById(rootView, id);
      if (digitalFontWrapper == null) {
        break missingId;
      }

      id = R.id.digitalLabel;
      TextView digitalLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalLabel == null) {
        break missingId;
      }

      id = R.id.digitalUnitLabel;
      TextView digitalUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalUnitLabel == null) {
        break missingId;
      }

      id = R.id.digitalWrapper;
      ConstraintLayout digitalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (digitalWrapper == null) {
        break missingId;
      }

      id = R.id.displayImageView;
      ImageView displayImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayImageView == null) {
        break missingId;
      }

      id = R.id.displayWrapper;
      ConstraintLayout displayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (displayWrapper == null) {
        break missingId;
      }

      id = R.id.distanceImageView;
      ImageView distanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (distanceImageView == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distanceLabelWrapper;
      ConstraintLayout distanceLabelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabelWrapper == null) {
        break missingId;
      }

      id = R.id.distanceTitleLabel;
      TextView distanceTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitleLabel == null) {
        break missingId;
      }

      id = R.id.distanceWrapper;
      ConstraintLayout distanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (distanceWrapper == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      // Guides are looked up like visible views, so a guide removed from the layout stops binding
      // at this point.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.gpsImageView;
      ImageView gpsImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpsImageView == null) {
        break missingId;
      }

      id = R.id.gpsLabel;
      TextView gpsLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpsLabel == null) {
        break missingId;
      }

      id = R.id.gpsReconnectingLabel;
      TextView gpsReconnectingLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpsReconnectingLabel == null) {
        break missingId;
      }

      id = R.id.gpsWrapper;
      ConstraintLayout gpsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gpsWrapper == null) {
        break missingId;
      }

      id = R.id.guideView;
      ConstraintLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.hudImageView;
      ImageView hudImageView = ViewBindings.findChildViewById(rootView, id);
      if (hudImageView == null) {
        break missingId;
      }

      id = R.id.hudWrapper;
      ConstraintLayout hudWrapper = ViewBindings.findChildViewById(rootView, id);
      if (hudWrapper == null) {
        break missingId;
      }

      id = R.id.infoEndGuideline;
      Guideline infoEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (infoEndGuideline == null) {
        break missingId;
      }

      id = R.id.infoMidGuideline;
      Guideline infoMidGuideline = ViewBindings.findChildViewById(rootView, id);
      if (infoMidGuideline == null) {
        break missingId;
      }

      id = R.id.infoStartGuideline;
      Guideline infoStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (infoStartGuideline == null) {
        break missingId;
      }

      id = R.id.informationWrapper;
      ConstraintLayout informationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (informationWrapper == null) {
        break missingId;
      }

      id = R.id.mapSpeedLabel;
      TextView mapSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapSpeedLabel == null) {
        break missingId;
      }

      id = R.id.mapSpeedUnitLabel;
      TextView mapSpeedUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapSpeedUnitLabel == null) {
        break missingId;
      }

      id = R.id.mapSpeedWrapper;
      ConstraintLayout mapSpeedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapSpeedWrapper == null) {
        break missingId;
      }

      id = R.id.mapSpeedingImageView;
      ImageView mapSpeedingImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapSpeedingImageView == null) {
        break missingId;
      }

      id = R.id.mapSpeedingLabel;
      TextView mapSpeedingLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapSpeedingLabel == null) {
        break missingId;
      }

      id = R.id.mapSpeedingWrapper;
      ConstraintLayout mapSpeedingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapSpeedingWrapper == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Lookups go by id across the whole tree under the root. This view can therefore move within
      // the layout's nesting without any change to bind, as long as its id and class stay the
      // same.
      CardView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.maximumImageView;
      ImageView maximumImageView = ViewBindings.findChildViewById(rootView, id);
      if (maximumImageView == null) {
        break missingId;
      }

      id = R.id.maximumLabel;
      TextView maximumLabel = ViewBindings.findChildViewById(rootView, id);
      if (maximumLabel == null) {
        break missingId;
      }

      id = R.id.maximumLabelWrapper;
      ConstraintLayout maximumLabelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (maximumLabelWrapper == null) {
        break missingId;
      }

      id = R.id.maximumTitleLabel;
      TextView maximumTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (maximumTitleLabel == null) {
        break missingId;
      }

      id = R.id.maximumWrapper;
      ConstraintLayout maximumWrapper = ViewBindings.findChildViewById(rootView, id);
      if (maximumWrapper == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.minimizeImageView;
      ImageView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeImageView == null) {
        break missingId;
      }

      id = R.id.minimizeWrapper;
      ConstraintLayout minimizeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minimizeWrapper == null) {
        break missingId;
      }

      id = R.id.modeImageView;
      ImageView modeImageView = ViewBindings.findChildViewById(rootView, id);
      if (modeImageView == null) {
        break missingId;
      }

      id = R.id.modeWrapper;
      ConstraintLayout modeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (modeWrapper == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.moreWrapper;
      ConstraintLayout moreWrapper = ViewBindings.findChildViewById(rootView, id);
      if (moreWrapper == null) {
        break missingId;
      }

      id = R.id.navigationImageButton;
      // Must be an ImageButton or a subclass. A plain ImageView at this id fails the cast, since
      // ImageButton extends ImageView and not the other way round.
      ImageButton navigationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationImageButton == null) {
        break missingId;
      }

      id = R.id.navigationView;
      ConstraintLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.playEndGuideline;
      Guideline playEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playEndGuideline == null) {
        break missingId;
      }

      id = R.id.playStartGuideline;
      Guideline playStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playStartGuideline == null) {
        break missingId;
      }

      id = R.id.playbackImageView;
      ImageView playbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (playbackImageView == null) {
        break missingId;
      }

      id = R.id.playbackWrapper;
      ConstraintLayout playbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (playbackWrapper == null) {
        break missingId;
      }

      id = R.id.pointerImageView;
      // Requires the app's RotateImageView; a plain ImageView declared here would throw a
      // ClassCastException at this assignment.
      RotateImageView pointerImageView = ViewBindings.findChildViewById(rootView, id);
      if (pointerImageView == null) {
        break missingId;
      }

      id = R.id.resetImageView;
      ImageView resetImageView = ViewBindings.findChildViewById(rootView, id);
      if (resetImageView == null) {
        break missingId;
      }

      id = R.id.resetWrapper;
      ConstraintLayout resetWrapper = ViewBindings.findChildViewById(rootView, id);
      if (resetWrapper == null) {
        break missingId;
      }

      id = R.id.rotateImageView;
      ImageView rotateImageView = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageView == null) {
        break missingId;
      }

      id = R.id.rotateWrapper;
      ConstraintLayout rotateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rotateWrapper == null) {
        break missingId;
      }

      id = R.id.speedLabel;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = R.id.speedUnitLabel;
      TextView speedUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitLabel == null) {
        break missingId;
      }

      id = R.id.speedWrapper;
      ConstraintLayout speedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (speedWrapper == null) {
        break missingId;
      }

      id = R.id.speedingImageView;
      ImageView speedingImageView = ViewBindings.findChildViewById(rootView, id);
      if (speedingImageView == null) {
        break missingId;
      }

      id = R.id.speedingLabel;
      TextView speedingLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedingLabel == null) {
        break missingId;
      }

      id = R.id.speedingWrapper;
      ConstraintLayout speedingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (speedingWrapper == null) {
        break missingId;
      }

      id = R.id.speedometerImageView;
      ImageView speedometerImageView = ViewBindings.findChildViewById(rootView, id);
      if (speedometerImageView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.startImageView;
      ImageView startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.startWrapper;
      ConstraintLayout startWrapper = ViewBindings.findChildViewById(rootView, id);
      if (startWrapper == null) {
        break missingId;
      }

      id = R.id.stopEndGuideline;
      Guideline stopEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (stopEndGuideline == null) {
        break missingId;
      }

      id = R.id.stopImageView;
      ImageView stopImageView = ViewBindings.findChildViewById(rootView, id);
      if (stopImageView == null) {
        break missingId;
      }

      id = R.id.stopLabel;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      id = R.id.stopStartGuideline;
      Guideline stopStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (stopStartGuideline == null) {
        break missingId;
      }

      id = R.id.stopWrapper;
      ConstraintLayout stopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (stopWrapper == null) {
        break missingId;
      }

      id = R.id.timeImageView;
      ImageView timeImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeImageView == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeLabelWrapper;
      ConstraintLayout timeLabelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelWrapper == null) {
        break missingId;
      }

      id = R.id.timeTitleLabel;
      TextView timeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleLabel == null) {
        break missingId;
      }

      id = R.id.timeWrapper;
      ConstraintLayout timeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeWrapper == null) {
        break missingId;
      }

      id = R.id.trialLabel;
      TextView trialLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialLabel == null) {
        break missingId;
      }

      // The last child lookup. Once it passes, every local is non-null, which is what the
      // constructor's @NonNull parameters rely on.
      id = R.id.trialWrapper;
      ConstraintLayout trialWrapper = ViewBindings.findChildViewById(rootView, id);
      if (trialWrapper == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for by id, because findChildViewById only
      // looks below it. A root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      // The root is cast again for the private rootView field, so rootView and wrapper end up as
      // one object. The argument list must stay in the constructor's parameter order.
      return new ActivityMainBinding((ConstraintLayout) rootView, actionWrapper, adView,
          analogWrapper, averageImageView, averageLabel, averageLabelWrapper, averageTitleLabel,
          averageWrapper, contentWrapper, currentTimeLabel, currentTimeView,
          digitalCurrentTimeLabel, digitalFontLabel, digitalFontUnitLabel, digitalFontWrapper,
          digitalLabel, digitalUnitLabel, digitalWrapper, displayImageView, displayWrapper,
          distanceImageView, distanceLabel, distanceLabelWrapper, distanceTitleLabel,
          distanceWrapper, endGuideline, gpsImageView, gpsLabel, gpsReconnectingLabel, gpsWrapper,
          guideView, hudImageView, hudWrapper, infoEndGuideline, infoMidGuideline,
          infoStartGuideline, informationWrapper, mapSpeedLabel, mapSpeedUnitLabel, mapSpeedWrapper,
          mapSpeedingImageView, mapSpeedingLabel, mapSpeedingWrapper, mapView, maximumImageView,
          maximumLabel, maximumLabelWrapper, maximumTitleLabel, maximumWrapper, midGuideline,
          minimizeImageView, minimizeWrapper, modeImageView, modeWrapper, moreImageView,
          moreWrapper, navigationImageButton, navigationView, playEndGuideline, playStartGuideline,
          playbackImageView, playbackWrapper, pointerImageView, resetImageView, resetWrapper,
          rotateImageView, rotateWrapper, speedLabel, speedUnitLabel, speedWrapper,
          speedingImageView, speedingLabel, speedingWrapper, speedometerImageView, startGuideline,
          startImageView, startLabel, startWrapper, stopEndGuideline, stopImageView, stopLabel,
          stopStartGuideline, stopWrapper, timeImageView, timeLabel, timeLabelWrapper,
          timeTitleLabel, timeWrapper, trialLabel, trialWrapper, wrapper);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns it into the full package:type/entry name, so the message identifies
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind never hand out a partly filled
    // binding. Callers therefore cannot detect failure through the return value and must catch the
    // exception if they need to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
