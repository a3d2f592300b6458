/*
 * Collects every view of the speedometer screen into one object of final fields, so callers reach
 * each widget by field instead of by searching for it each time. Control runs from inflate, which
 * builds the view tree from R.layout.speedometer, to bind, which looks up each child by id and
 * passes the results to the private constructor. bind can also be called on its own with a tree
 * built elsewhere. Required views stop the lookup at the first one not found and raise an
 * exception naming its id. Ten views are optional and may be stored as null. The fields are fixed
 * once built, so a newly inflated tree needs a new binding.
 */
package app.speedometer.binding;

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
import com.dalrovex.speedometer.Widget.GaugeView;

/**
 * Implements ViewBinding, so getRoot is the only member that the shared interface promises. Every
 * public field points at a view inside the tree that getRoot returns, and each is set once in the
 * constructor.
 */
public final class SpeedometerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the view it was given, so
   * the root of the layout must be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * First required lookup in bind. If the layout lacks this id, bind stops here and the exception
   * names the banner's id, before any other view is searched for.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Nullable because bind looks it up without checking the result, so a layout without this id
   * leaves it null rather than failing. Callers must test for null before use. It is a separate
   * view from unitPanel, which is required.
   */
  @Nullable
  public final ConstraintLayout unitLayout;

  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final ConstraintLayout dialLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout maxLayout;

  @NonNull
  public final TextView minText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout signalLayout;

  @NonNull
  public final TextView signalText;

  @NonNull
  public final ImageView signalImage;

  @NonNull
  public final TextView signalValueText;

  @NonNull
  public final ConstraintLayout batteryLayout;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final ConstraintLayout satelliteLayout;

  @NonNull
  public final ImageView satelliteImage;

  @NonNull
  public final ConstraintLayout altitudeLayout;

  @NonNull
  public final ImageView altitudeImage;

  @NonNull
  public final TextView altitudeText;

  @NonNull
  public final TextView altitudeUnitText;

  /**
   * Optional like unitLayout: null when the inflated layout has no view with this id.
   */
  @Nullable
  public final ConstraintLayout headingLayout;

  @NonNull
  public final ConstraintLayout compassLayout;

  /**
   * Optional guideline; null when absent, and nothing in bind depends on it being found.
   */
  @Nullable
  public final Guideline topGuideline;

  /**
   * A custom view type from the app's widget package. The generic lookup casts to the field's
   * type, so a view of another class under this id fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final ImageView needleImage;

  @NonNull
  public final TextView needleText;

  @NonNull
  public final TextView needleValueText;

  @NonNull
  public final ConstraintLayout tripLayout;

  @NonNull
  public final ConstraintLayout tripInnerLayout;

  @NonNull
  public final ImageView tripImage;

  @NonNull
  public final ConstraintLayout tripPanel;

  /**
   * guidelineStart and guidelineEnd are optional while guidelineCenter between them is required. A
   * layout may drop the outer two, but it still needs the center one or bind throws.
   */
  @Nullable
  public final Guideline guidelineStart;

  /**
   * Required: a layout without this guideline fails in bind even though the guidelines on either
   * side of it may be absent.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @Nullable
  public final Guideline guidelineEnd;

  @NonNull
  public final ConstraintLayout odometerLayout;

  @NonNull
  public final TextView odometerText;

  @NonNull
  public final TextView odometerUnitText;

  @NonNull
  public final ConstraintLayout odometerPanel;

  @NonNull
  public final ImageView odometerImage;

  @NonNull
  public final TextView odometerValueText;

  @NonNull
  public final ConstraintLayout speedPanel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardSubtitleText;

  /**
   * Optional, unlike cardPanel and cardView next to it, which are both required.
   */
  @Nullable
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout cardPanel;

  @Nullable
  public final Guideline cardGuideline;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardLabelText;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final ConstraintLayout settingsPanel;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ConstraintLayout settingsRowLayout;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ConstraintLayout settingsContainer;

  /**
   * Unlike most guidelines in this class, both settings guidelines are required, so a layout
   * without either one makes bind throw.
   */
  @NonNull
  public final Guideline settingsGuidelineStart;

  @NonNull
  public final Guideline settingsGuidelineEnd;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final ConstraintLayout resetLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final ConstraintLayout exitLayout;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ConstraintLayout historyPanel;

  @NonNull
  public final ImageView unitImage;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ConstraintLayout unitPanel;

  /**
   * guidelineLeft and guidelineRight are both optional and may each be null on their own.
   */
  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout modeLayout;

  /**
   * The mode guidelines are required, unlike guidelineLeft and guidelineRight just before them.
   */
  @NonNull
  public final Guideline modeGuideline;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final Guideline modeGuidelineEnd;

  @NonNull
  public final ConstraintLayout themeLayout;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView themeValueText;

  /**
   * Last optional view; null when the layout has no view with this id, while lockPanel below must
   * be present.
   */
  @Nullable
  public final ConstraintLayout lockLayout;

  /**
   * Last field and last lookup in bind, so a layout that passes every earlier check can still fail
   * on this id alone.
   */
  @NonNull
  public final ConstraintLayout lockPanel;

  /**
   * Private, so bind is the only way to build a binding. Arguments are matched by position, and
   * many next to each other share a type (for example TextView or ConstraintLayout). A swapped
   * argument in bind's call therefore still compiles but wires a field to the wrong view, so the
   * order here and in bind must stay aligned.
   */
  private SpeedometerBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView bannerView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView valueText, @Nullable ConstraintLayout unitLayout,
      @NonNull ConstraintLayout speedLayout, @NonNull ConstraintLayout dialLayout,
      @NonNull TextView labelText, @NonNull ConstraintLayout maxLayout, @NonNull TextView minText,
      @NonNull ImageView thumbImage, @NonNull TextView hintText,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText,
      @NonNull ConstraintLayout signalLayout, @NonNull TextView signalText,
      @NonNull ImageView signalImage, @NonNull TextView signalValueText,
      @NonNull ConstraintLayout batteryLayout, @NonNull TextView batteryText,
      @NonNull ConstraintLayout satelliteLayout, @NonNull ImageView satelliteImage,
      @NonNull ConstraintLayout altitudeLayout, @NonNull ImageView altitudeImage,
      @NonNull TextView altitudeText, @NonNull TextView altitudeUnitText,
      @Nullable ConstraintLayout headingLayout, @NonNull ConstraintLayout compassLayout,
      @Nullable Guideline topGuideline, @NonNull GaugeView gaugeView, @NonNull ImageView needleImage,
      @NonNull TextView needleText, @NonNull TextView needleValueText,
      @NonNull ConstraintLayout tripLayout, @NonNull ConstraintLayout tripInnerLayout,
      @NonNull ImageView tripImage, @NonNull ConstraintLayout tripPanel,
      @Nullable Guideline guidelineStart, @NonNull Guideline guidelineCenter,
      @Nullable Guideline guidelineEnd, @NonNull ConstraintLayout odometerLayout,
      @NonNull TextView odometerText, @NonNull TextView odometerUnitText,
      @NonNull ConstraintLayout odometerPanel, @NonNull ImageView odometerImage,
      @NonNull TextView odometerValueText, @NonNull ConstraintLayout speedPanel,
      @NonNull CardView cardView, @NonNull ImageView cardImage, @NonNull TextView cardText,
      @NonNull TextView cardSubtitleText, @Nullable ConstraintLayout cardLayout,
      @NonNull ConstraintLayout cardPanel, @Nullable Guideline cardGuideline,
      @NonNull ImageView cardIcon, @NonNull TextView cardLabelText,
      @NonNull ConstraintLayout settingsLayout, @NonNull ConstraintLayout settingsPanel,
      @NonNull ImageView settingsImage, @NonNull ConstraintLayout settingsRowLayout,
      @NonNull ImageButton settingsButton, @NonNull ConstraintLayout settingsContainer,
      @NonNull Guideline settingsGuidelineStart, @NonNull Guideline settingsGuidelineEnd,
      @NonNull ImageView resetImage, @NonNull ConstraintLayout resetLayout,
      @NonNull ImageView shareImage, @NonNull ConstraintLayout shareLayout,
      @NonNull ImageView exitImage, @NonNull ConstraintLayout exitLayout, @NonNull TextView exitText,
      @NonNull ImageView menuImage, @NonNull ConstraintLayout menuLayout, @NonNull TextView menuText,
      @NonNull ImageView historyImage, @NonNull TextView historyText,
      @NonNull ConstraintLayout historyLayout, @NonNull ConstraintLayout historyPanel,
      @NonNull ImageView unitImage, @NonNull TextView unitText, @NonNull ConstraintLayout unitPanel,
      @Nullable Guideline guidelineLeft, @Nullable Guideline guidelineRight,
      @NonNull ConstraintLayout modeLayout, @NonNull Guideline modeGuideline,
      @NonNull ImageView modeImage, @NonNull TextView modeText,
      @NonNull Guideline modeGuidelineEnd, @NonNull ConstraintLayout themeLayout,
      @NonNull ImageView themeImage, @NonNull TextView themeText, @NonNull TextView themeValueText,
      @Nullable ConstraintLayout lockLayout, @NonNull ConstraintLayout lockPanel) {
    // The root parameter is stored under a different name than its field; it is the same view that
    // bind cast to ConstraintLayout.
    this.rootLayout = rootView;
    this.bannerView = bannerView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitLayout = unitLayout;
    this.speedLayout = speedLayout;
    this.dialLayout = dialLayout;
    this.labelText = labelText;
    this.maxLayout = maxLayout;
    this.minText = minText;
    this.thumbImage = thumbImage;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.signalLayout = signalLayout;
    this.signalText = signalText;
    this.signalImage = signalImage;
    this.signalValueText = signalValueText;
    this.batteryLayout = batteryLayout;
    this.batteryText = batteryText;
    this.satelliteLayout = satelliteLayout;
    this.satelliteImage = satelliteImage;
    this.altitudeLayout = altitudeLayout;
    this.altitudeImage = altitudeImage;
    this.altitudeText = altitudeText;
    this.altitudeUnitText = altitudeUnitText;
    this.headingLayout = headingLayout;
    this.compassLayout = compassLayout;
    this.topGuideline = topGuideline;
    this.gaugeView = gaugeView;
    this.needleImage = needleImage;
    this.needleText = needleText;
    this.needleValueText = needleValueText;
    this.tripLayout = tripLayout;
    this.tripInnerLayout = tripInnerLayout;
    this.tripImage = tripImage;
    this.tripPanel = tripPanel;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.odometerLayout = odometerLayout;
    this.odometerText = odometerText;
    this.odometerUnitText = odometerUnitText;
    this.odometerPanel = odometerPanel;
    this.odometerImage = odometerImage;
    this.odometerValueText = odometerValueText;
    this.speedPanel = speedPanel;
    this.cardView = cardView;
    this.cardImage = cardImage;
    this.cardText = cardText;
    this.cardSubtitleText = cardSubtitleText;
    this.cardLayout = cardLayout;
    this.cardPanel = cardPanel;
    this.cardGuideline = cardGuideline;
    this.cardIcon = cardIcon;
    this.cardLabelText = cardLabelText;
    this.settingsLayout = settingsLayout;
    this.settingsPanel = settingsPanel;
    this.settingsImage = settingsImage;
    this.settingsRowLayout = settingsRowLayout;
    this.settingsButton = settingsButton;
    this.settingsContainer = settingsContainer;
    this.settingsGuidelineStart = settingsGuidelineStart;
    this.settingsGuidelineEnd = settingsGuidelineEnd;
    this.resetImage = resetImage;
    this.resetLayout = resetLayout;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.exitImage = exitImage;
    this.exitLayout = exitLayout;
    this.exitText = exitText;
    this.menuImage = menuImage;
    this.menuLayout = menuLayout;
    this.menuText = menuText;
    this.historyImage = historyImage;
    this.historyText = historyText;
    this.historyLayout = historyLayout;
    this.historyPanel = historyPanel;
    this.unitImage = unitImage;
    this.unitText = unitText;
    this.unitPanel = unitPanel;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.modeLayout = modeLayout;
    this.modeGuideline = modeGuideline;
    this.modeImage = modeImage;
    this.modeText = modeText;
    this.modeGuidelineEnd = modeGuidelineEnd;
    this.themeLayout = themeLayout;
    this.themeImage = themeImage;
    this.themeText = themeText;
    this.themeValueText = themeValueText;
    this.lockLayout = lockLayout;
    this.lockPanel = lockPanel;
  }

  /**
   * Returns the view passed to bind, which is what an activity or fragment shows or adds to its
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent LayoutInflater cannot build
   * layout params for the root, so the caller must set them or rely on whatever container later
   * receives the view.
   */
  @NonNull
  public static SpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Choose this overload to give the root layout params that match a parent. Set attachToParent to
   * add the root at once, or leave it unset when the parent adds children itself, as a list
   * adapter does.
   */
  @NonNull
  public static SpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.speedometer, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // ends in a NullPointerException on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has just been inflated from the layout that bind expects, so a failure from bind
    // here means the layout and this class disagree on ids.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, for example one built by setContentView, as long as it
   * came from the same layout. The layout's own views are not created here; bind only finds them
   * and keeps references.
   */
  @NonNull
  public static SpeedometerBinding bind(@NonNull View rootView) {
    // Views that only exist in some layout variants are looked up without a null check.
    int id;
    // The labeled block carries the error path. Each required lookup that returns null breaks out,
    // skipping the return, and falls through to the throw below. id always holds the last required
    // id tried, so the message names the one that failed. Example: if every view through valueText
    // is found but speedLayout is not, id is R.id.speedLayout at the break and the exception
    // reports that name. Only the first missing required view is reported, even if several are
    // missing.
    missingId: {
      // id is set before each required lookup, not after, so at a break it already holds the id of
      // the view that was not found.
      id = R.id.bannerView;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself, and returns null when nothing has the id. The generic return is cast to the
      // declared local type at this assignment.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Optional lookups pass the id straight in and leave the tracked id alone. A later failure
      // therefore never reports an optional view, and a null result here lets binding go on.
      ConstraintLayout unitLayout = ViewBindings.findChildViewById(rootView, R.id.unitLayout);

      id = R.id.speedLayout;
      ConstraintLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.dialLayout;
      ConstraintLayout dialLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.maxLayout;
      ConstraintLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = R.id.minText;
      TextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.signalLayout;
      ConstraintLayout signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }

      id = R.id.signalText;
      TextView signalText = ViewBindings.findChildViewById(rootView, id);
      if (signalText == null) {
        break missingId;
      }

      id = R.id.signalImage;
      ImageView signalImage = ViewBindings.findChildViewById(rootView, id);
      if (signalImage == null) {
        break missingId;
      }

      id = R.id.signalValueText;
      TextView signalValueText = ViewBindings.findChildViewById(rootView, id);
      if (signalValueText == null) {
        break missingId;
      }

      id = R.id.batteryLayout;
      ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.batteryText;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.satelliteLayout;
      ConstraintLayout satelliteLayout = ViewBindings.findChildViewById(rootView, id);
      if (satelliteLayout == null) {
        break missingId;
      }

      id = R.id.satelliteImage;
      ImageView satelliteImage = ViewBindings.findChildViewById(rootView, id);
      if (satelliteImage == null) {
        break missingId;
      }

      id = R.id.altitudeLayout;
      ConstraintLayout altitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (altitudeLayout == null) {
        break missingId;
      }

      id = R.id.altitudeImage;
      ImageView altitudeImage = ViewBindings.findChildViewById(rootView, id);
      if (altitudeImage == null) {
        break missingId;
      }

      id = R.id.altitudeText;
      TextView altitudeText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeText == null) {
        break missingId;
      }

      id = R.id.altitudeUnitText;
      TextView altitudeUnitText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeUnitText == null) {
        break missingId;
      }

      // Same optional pattern: null is stored and the scan continues to compassLayout.
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, R.id.headingLayout);

      id = R.id.compassLayout;
      ConstraintLayout compassLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLayout == null) {
        break missingId;
      }

      Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.topGuideline);

      // Required lookup of the custom gauge; a null result jumps to the throw with id set to
      // R.id.gaugeView.
      id = R.id.gaugeView;
      GaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.needleImage;
      ImageView needleImage = ViewBindings.findChildViewById(rootView, id);
      if (needleImage == null) {
        break missingId;
      }

      id = R.id.needleText;
      TextView needleText = ViewBindings.findChildViewById(rootView, id);
      if (needleText == null) {
        break missingId;
      }

      id = R.id.needleValueText;
      TextView needleValueText = ViewBindings.findChildViewById(rootView, id);
      if (needleValueText == null) {
        break missingId;
      }

      id = R.id.tripLayout;
      ConstraintLayout tripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.tripInnerLayout;
      ConstraintLayout tripInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripInnerLayout == null) {
        break missingId;
      }

      id = R.id.tripImage;
      ImageView tripImage = ViewBindings.findChildViewById(rootView, id);
      if (tripImage == null) {
        break missingId;
      }

      id = R.id.tripPanel;
      ConstraintLayout tripPanel = ViewBindings.findChildViewById(rootView, id);
      if (tripPanel == null) {
        break missingId;
      }

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);

      // Between two optional guideline lookups; only this center one can stop binding.
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);

      id = R.id.odometerLayout;
      ConstraintLayout odometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (odometerLayout == null) {
        break missingId;
      }

      id = R.id.odometerText;
      TextView odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.odometerUnitText;
      TextView odometerUnitText = ViewBindings.findChildViewById(rootView, id);
      if (odometerUnitText == null) {
        break missingId;
      }

      id = R.id.odometerPanel;
      ConstraintLayout odometerPanel = ViewBindings.findChildViewById(rootView, id);
      if (odometerPanel == null) {
        break missingId;
      }

      id = R.id.odometerImage;
      ImageView odometerImage = ViewBindings.findChildViewById(rootView, id);
      if (odometerImage == null) {
        break missingId;
      }

      id = R.id.odometerValueText;
      TextView odometerValueText = ViewBindings.findChildViewById(rootView, id);
      if (odometerValueText == null) {
        break missingId;
      }

      id = R.id.speedPanel;
      ConstraintLayout speedPanel = ViewBindings.findChildViewById(rootView, id);
      if (speedPanel == null) {
        break missingId;
      }

      // Typed as CardView, so the view under this id must be that class or a subclass.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      TextView cardSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitleText == null) {
        break missingId;
      }

      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);

      id = R.id.cardPanel;
      ConstraintLayout cardPanel = ViewBindings.findChildViewById(rootView, id);
      if (cardPanel == null) {
        break missingId;
      }

      Guideline cardGuideline = ViewBindings.findChildViewById(rootView, R.id.cardGuideline);

      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardLabelText;
      TextView cardLabelText = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelText == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.settingsPanel;
      ConstraintLayout settingsPanel = ViewBindings.findChildViewById(rootView, id);
      if (settingsPanel == null) {
        break missingId;
      }

      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.settingsRowLayout;
      ConstraintLayout settingsRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowLayout == null) {
        break missingId;
      }

      // The only ImageButton in the binding; its type is checked by the cast at this assignment,
      // not by the null test.
      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settingsGuidelineStart;
      Guideline settingsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (settingsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.settingsGuidelineEnd;
      Guideline settingsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (settingsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.resetImage;
      ImageView resetImage = ViewBindings.findChildViewById(rootView, id);
      if (resetImage == null) {
        break missingId;
      }

      id = R.id.resetLayout;
      ConstraintLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.exitImage;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      id = R.id.exitLayout;
      ConstraintLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.exitText;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.historyImage;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.historyText;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyPanel;
      ConstraintLayout historyPanel = ViewBindings.findChildViewById(rootView, id);
      if (historyPanel == null) {
        break missingId;
      }

      id = R.id.unitImage;
      ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.unitPanel;
      ConstraintLayout unitPanel = ViewBindings.findChildViewById(rootView, id);
      if (unitPanel == null) {
        break missingId;
      }

      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);

      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guidelineRight);

      id = R.id.modeLayout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      // Guideline lookups count as required here; failure reports R.id.modeGuideline.
      id = R.id.modeGuideline;
      Guideline modeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (modeGuideline == null) {
        break missingId;
      }

      id = R.id.modeImage;
      ImageView modeImage = ViewBindings.findChildViewById(rootView, id);
      if (modeImage == null) {
        break missingId;
      }

      id = R.id.modeText;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.modeGuidelineEnd;
      Guideline modeGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (modeGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      ConstraintLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.themeImage;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.themeText;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.themeValueText;
      TextView themeValueText = ViewBindings.findChildViewById(rootView, id);
      if (themeValueText == null) {
        break missingId;
      }

      // Tenth and last optional lookup; it does not change id, so a failure at lockPanel still
      // names lockPanel.
      ConstraintLayout lockLayout = ViewBindings.findChildViewById(rootView, R.id.lockLayout);

      // Final required check. Reaching the return below means every required view was found and
      // every local passed to the constructor is set.
      id = R.id.lockPanel;
      ConstraintLayout lockPanel = ViewBindings.findChildViewById(rootView, id);
      if (lockPanel == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups, so a root of the wrong class is detected only
      // once every child has been found. Arguments follow the constructor's parameter order one
      // for one.
      return new SpeedometerBinding((ConstraintLayout) rootView, bannerView, contentLayout,
          iconImage, titleText, valueText, unitLayout, speedLayout, dialLayout, labelText,
          maxLayout, minText, thumbImage, hintText, footerLayout, footerText, signalLayout,
          signalText, signalImage, signalValueText, batteryLayout, batteryText, satelliteLayout,
          satelliteImage, altitudeLayout, altitudeImage, altitudeText, altitudeUnitText,
          headingLayout, compassLayout, topGuideline, gaugeView, needleImage, needleText,
          needleValueText, tripLayout, tripInnerLayout, tripImage, tripPanel, guidelineStart,
          guidelineCenter, guidelineEnd, odometerLayout, odometerText, odometerUnitText,
          odometerPanel, odometerImage, odometerValueText, speedPanel, cardView, cardImage,
          cardText, cardSubtitleText, cardLayout, cardPanel, cardGuideline, cardIcon, cardLabelText,
          settingsLayout, settingsPanel, settingsImage, settingsRowLayout, settingsButton,
          settingsContainer, settingsGuidelineStart, settingsGuidelineEnd, resetImage, resetLayout,
          shareImage, shareLayout, exitImage, exitLayout, exitText, menuImage, menuLayout, menuText,
          historyImage, historyText, historyLayout, historyPanel, unitImage, unitText, unitPanel,
          guidelineLeft, guidelineRight, modeLayout, modeGuideline, modeImage, modeText,
          modeGuidelineEnd, themeLayout, themeImage, themeText, themeValueText, lockLayout,
          lockPanel);
    }
    // Reached only through a break from the labeled block, since the block ends in a return.
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException that carries the missing id's name, not a null field
    // later on, so no required field of a built binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
