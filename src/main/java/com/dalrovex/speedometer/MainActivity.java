/*
 * Shows the current speed from LocationHelper fixes on one of four faces (analog, digital, large
 * digital font, map), repainted by a main-thread Handler that ticks every 500 ms, plus a map loop
 * every 1000 ms while the map face is shown. Trip recording lives in LocationService: each tick
 * binds to it once it runs, and updateTrip turns the bound service into the start/stop/pause/reset
 * buttons and the trip figures. Recording, HUD and overlay each go through permission, then GPS
 * provider, then their own extra step, and the request code sent out decides which action resumes
 * when the answer comes back. Location updates are registered in onStart and dropped in onStop,
 * except while the floating window is showing.
 */
package com.dalrovex.speedometer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.dalrovex.speedometer.Model.ConfigInfo;
import com.dalrovex.speedometer.Model.Info;
import com.dalrovex.speedometer.Model.ServiceInfo;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.Utility.FloatingUtil;
import com.dalrovex.speedometer.Utility.LocationHelper;
import com.dalrovex.speedometer.Utility.RatingHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;
import com.dalrovex.speedometer.Utility.TrialHandlerHelper;
import com.dalrovex.speedometer.databinding.ActivityMainBinding;
import com.dalrovex.speedometer.databinding.DialogBatteryOptimizationBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Date;
import java.util.List;

/**
 * The live speedometer: GPS state, the four faces, the screen toggles and the running trip.
 */
public class MainActivity extends AppCompatActivity implements LocationHelper.LocationHelperListener,
        LocationService.LocationServiceListener, OnMapReadyCallback, TrialHandlerHelper.TrialListener {
    // Indexed by Constant.RESOLUTION_* - 1 and by Constant.GPS_SIGNAL_*.
    private static final int[] TOP_SPEEDS = {40, 80, 120, 160, 240, 320};
    /**
     * The printed scale of each dial must match TOP_SPEEDS at the same index, because the needle
     * angle is computed from TOP_SPEEDS. A resolution of 3 picks index 2: dial_120 and a top speed
     * of 120.
     */
    private static final int[] DIALS = {R.drawable.dial_40, R.drawable.dial_80, R.drawable.dial_120,
            R.drawable.dial_160, R.drawable.dial_240, R.drawable.dial_320};
    /**
     * Four entries, so configInfo.getSignal() must stay within 0..3.
     */
    private static final int[] SIGNALS = {R.drawable.gps_signal_none, R.drawable.gps_signal_bad,
            R.drawable.gps_signal_fair, R.drawable.gps_signal_good};
    /**
     * Milliseconds after the last user gesture on the map during which updateMap leaves the camera
     * where the user put it.
     */
    private static final long MAP_GESTURE_DELAY = 5000;

    private ActivityMainBinding binding;
    // The layout is portrait; in landscape the panel and buttons move beside the speed display.
    private final ConstraintSet portraitSet = new ConstraintSet(), landscapeSet = new ConstraintSet();
    private final ConfigInfo configInfo = new ConfigInfo();
    // The floating window's reading, fed by this screen's own fixes.
    private final Info floatingInfo = new Info();
    private LocationHelper locationHelper;
    private FloatingUtil floatingUtil;
    private TrialHandlerHelper trialHandler;
    private RatingHelper ratingHelper;
    private MapView mapView;
    private GoogleMap map;
    private LocationService locationService;
    /**
     * isBinding is true from an accepted bindService until unbind or disconnect. locationService
     * is set only between onServiceConnected and then. isFloating marks a shown floating window,
     * which keeps location updates alive through onStop.
     */
    private boolean isBinding, isFloating;

    /**
     * Two self-rescheduling loops share this handler. onPause removes every message, which stops
     * both loops. Sending a what again while one is already queued would run that loop twice as
     * often.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == Constant.HANDLER_MSG) {
                // The speed is recomputed from the stored fix on every tick, not when the fix
                // arrives, so an aging fix can be reflected between updates.
                configInfo.updateSpeed();
                updateScreen();
                sendEmptyMessageDelayed(Constant.HANDLER_MSG, 500);
            } else if (msg.what == Constant.HANDLER_MAP_MSG) {
                updateMap();
                sendEmptyMessageDelayed(Constant.HANDLER_MAP_MSG, 1000);
            }
        }
    };

    /**
     * The binding uses flags 0, so it never creates the service. It only connects to one that is
     * already running.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            locationService = ((LocationService.LocalBinder) service).getService();
            // From here the service reports state changes and its stop to this screen.
            locationService.setListener(MainActivity.this);
            updateTrip();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing isBinding lets the check in updateScreen try to bind again on a later tick.
            // updateTrip then hides the trip controls.
            locationService = null;
            isBinding = false;
            updateTrip();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night mode is set before super.onCreate, so the activity is built in the stored
        // theme rather than switched after creation.
        applyTheme();
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needs the content view in place, because the constraint sets are cloned from the
        // inflated root.
        setUpOrientations();
        locationHelper = new LocationHelper(this);
        locationHelper.setListener(this);
        floatingUtil = new FloatingUtil(getApplicationContext());
        trialHandler = new TrialHandlerHelper(this);
        trialHandler.setListener(this);
        ratingHelper = new RatingHelper(this);
        mapView = new MapView(this);
        // The embedded MapView gets the activity lifecycle forwarded by hand: onCreate here, then
        // onResume, onPause and onDestroy below.
        mapView.onCreate(savedInstanceState);
        binding.mapView.addView(mapView);
        mapView.getMapAsync(this);

        binding.navigationImageButton.setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        binding.moreWrapper.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        binding.displayWrapper.setOnClickListener(v -> {
            // Cycles through the faces 0, 1, 2, 3 and back to 0. The new value is stored first,
            // because showFace reads it back from preferences.
            SharePreferenceHelper.setDisplay(this, (configInfo.getDisplay() + 1) % 4);
            showFace();
        });
        binding.modeWrapper.setOnClickListener(v -> {
            SharePreferenceHelper.setTheme(this, configInfo.getTheme() == Constant.MODE_DARK ? Constant.MODE_LIGHT : Constant.MODE_DARK);
            applyTheme();
        });
        // Requests the opposite of the current orientation, which also locks the screen there
        // until the next tap.
        binding.rotateWrapper.setOnClickListener(v -> setRequestedOrientation(configInfo.isPortrait()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        binding.hudWrapper.setOnClickListener(v -> startHud());
        binding.minimizeWrapper.setOnClickListener(v -> startOverlay());
        binding.startWrapper.setOnClickListener(v -> startRecording());
        // Stop, pause and reset are visible only while updateTrip found a bound service, so
        // locationService is set whenever they can be tapped.
        binding.stopWrapper.setOnClickListener(v -> locationService.stopRecording());
        binding.playbackWrapper.setOnClickListener(v -> locationService.setPaused(!locationService.getServiceInfo().isPaused()));
        binding.resetWrapper.setOnClickListener(v -> locationService.resetInfo());

        // At launch, location permission is asked first. The GPS dialog comes here only when
        // permission already exists; otherwise the last branch of onRequestPermissionsResult shows
        // it after the grant.
        if (!locationHelper.isLocationPermissionGranted())
            locationHelper.requestForLocationPermission(this, Constant.LAUNCH_LOCATION_REQUEST);
        else if (!locationHelper.isProviderEnable())
            showGpsDialog(Constant.DEFAULT_GPS_REQUEST);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swaps in the constraint set for the new orientation without inflating the layout again.
        showOrientation(newConfig);
    }

    /**
     * Night mode for the whole app; a change recreates the open screens in the other theme.
     */
    private void applyTheme() {
        AppCompatDelegate.setDefaultNightMode(SharePreferenceHelper.getTheme(this) == Constant.MODE_DARK
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void setUpOrientations() {
        // Both sets start as copies of the inflated portrait layout; only the landscape one is
        // rewired afterwards.
        for (ConstraintSet set : new ConstraintSet[]{portraitSet, landscapeSet}) {
            set.clone(binding.getRoot());
            // Their visibility belongs to the banner and the faces.
            set.setVisibilityMode(R.id.adView, ConstraintSet.VISIBILITY_MODE_IGNORE);
            set.setVisibilityMode(R.id.currentTimeView, ConstraintSet.VISIBILITY_MODE_IGNORE);
        }
        // In landscape the left half of midGuideline holds the clock and the speed content above
        // the banner. The right half stacks the action row under the navigation view, with the
        // trip information below it.
        landscapeSet.connect(R.id.currentTimeView, ConstraintSet.END, R.id.midGuideline, ConstraintSet.START);
        landscapeSet.connect(R.id.contentWrapper, ConstraintSet.END, R.id.midGuideline, ConstraintSet.START);
        landscapeSet.connect(R.id.contentWrapper, ConstraintSet.BOTTOM, R.id.adView, ConstraintSet.TOP);
        for (int id : new int[]{R.id.actionWrapper, R.id.informationWrapper, R.id.guideView})
            landscapeSet.connect(id, ConstraintSet.START, R.id.midGuideline, ConstraintSet.END);
        landscapeSet.connect(R.id.actionWrapper, ConstraintSet.TOP, R.id.navigationView, ConstraintSet.BOTTOM);
        // The bottom constraints are cleared so the two right-hand blocks stack from the top
        // instead of being centered between top and bottom.
        landscapeSet.clear(R.id.actionWrapper, ConstraintSet.BOTTOM);
        landscapeSet.connect(R.id.informationWrapper, ConstraintSet.TOP, R.id.actionWrapper, ConstraintSet.BOTTOM);
        landscapeSet.clear(R.id.informationWrapper, ConstraintSet.BOTTOM);
        // Applied once for the orientation the activity was created in.
        showOrientation(getResources().getConfiguration());
    }

    private void showOrientation(Configuration configuration) {
        // Every orientation other than landscape, undefined included, is treated as portrait.
        configInfo.setPortrait(configuration.orientation != Configuration.ORIENTATION_LANDSCAPE);
        // The sets would write back the scale they were cloned with; the HUD mirror stays.
        float mirror = binding.contentWrapper.getScaleX();
        (configInfo.isPortrait() ? portraitSet : landscapeSet).applyTo(binding.getRoot());
        // A negative scaleX is the HUD mirror. A value of -1 read before the swap is put back, so
        // the display stays mirrored after rotating.
        binding.contentWrapper.setScaleX(mirror);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Coming back to this screen closes the floating window, so isFloating is cleared with it.
        floatingUtil.dismissFloatingWindow();
        isFloating = false;
        locationHelper.registerLocationService(1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Settings may have changed on another screen, so unit, resolution and theme are read
        // again on every resume. The resolution also picks the dial drawable.
        configInfo.setUnit(SharePreferenceHelper.getUnit(this));
        configInfo.setResolution(SharePreferenceHelper.getResolution(this));
        configInfo.setTheme(SharePreferenceHelper.getTheme(this));
        binding.modeImageView.setImageResource(configInfo.getTheme() == Constant.MODE_DARK ? R.drawable.ic_mode_dark : R.drawable.ic_mode_light);
        binding.speedometerImageView.setImageResource(DIALS[configInfo.getResolution() - 1]);
        showFace();

        // Subscribers get the banner hidden. Others initialize the ad SDK once, flagged in its
        // callback, which then shows the banner; later resumes only show it.
        int premium = SharePreferenceHelper.isPremium(this);
        if (premium == Constant.PREMIUM_SUBSCRIBE) {
            Appodeal.hide(this, Appodeal.BANNER_VIEW);
        } else if (!configInfo.isAppodealInitialize()) {
            Appodeal.setBannerViewId(R.id.adView);
            Appodeal.initialize(this, Appodeal.BANNER_VIEW | Appodeal.REWARDED_VIDEO, () -> {
                configInfo.setAppodealInitialize(true);
                Appodeal.show(this, Appodeal.BANNER_VIEW);
            });
        } else {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
        // The pending-purchase toast appears at most once for this activity instance.
        if (premium == Constant.PREMIUM_PENDING && !configInfo.isPendingToastShown()) {
            configInfo.setPendingToastShown(true);
            Toast.makeText(this, R.string.purchase_pending, Toast.LENGTH_LONG).show();
        }

        // The trial countdown and the tick loop start here and are both stopped in onPause.
        trialHandler.sendTrialMessage();
        handler.sendEmptyMessage(Constant.HANDLER_MSG);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        trialHandler.unRegisterTrial();
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Unbinds on every stop. The first tick after returning binds again if the service still
        // runs.
        unbind();
        // The floating window keeps showing this screen's fixes.
        if (!isFloating) locationHelper.unRegisterLocationService();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Repeats the cleanup skipped by onStop while the floating window was showing.
        floatingUtil.dismissFloatingWindow();
        locationHelper.unRegisterLocationService();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Each fix goes two ways: into the screen state, painted on the next tick, and straight to
        // the floating window through its own Info.
        configInfo.setLastLocation(location);
        floatingInfo.setLocation(location);
        floatingInfo.updateSpeed();
        floatingUtil.updateFloatingWindow(floatingInfo);
    }

    @Override
    public void onSatelliteUpdate(int satellite, int used) {
        configInfo.setNumberOfSatellites(satellite);
        configInfo.setNumberOfFixedSatellites(used);
    }

    @Override
    public void onLocationServiceUpdate(int type) {
        // A disabled provider shows the default GPS dialog, which showGpsDialog limits to once.
        // Any other type only refreshes the trip.
        if (type == Constant.LOCATION_DISABLED) showGpsDialog(Constant.DEFAULT_GPS_REQUEST);
        else updateTrip();
    }

    @Override
    public void onLocationServiceStopped(boolean isSaved) {
        // A stopped service is unbound and the start button comes back. Only saved trips count
        // toward the rating prompt.
        unbind();
        updateTrip();
        if (isSaved) {
            ratingHelper.increment();
            if (ratingHelper.shouldPrompt()) showRatingDialog();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Only user gestures are stamped. Camera moves started by updateMap's own animation report
        // another reason and do not hold the camera back.
        map.setOnCameraMoveStartedListener(reason -> {
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
                configInfo.setLastMapGesture(new Date().getTime());
        });
    }

    @Override
    public void trialCountDown(long countDown) {
        // A countdown of 0 or below hides the trial banner.
        binding.trialWrapper.setVisibility(countDown > 0 ? View.VISIBLE : View.GONE);
        binding.trialLabel.setText(getString(R.string.trial_left, ContentHelper.getFormattedDuration(countDown)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The notification answer is not checked; both outcomes go on to the battery step, which
        // starts recording.
        if (requestCode == Constant.NOTIFICATION_REQUEST) {
            // Recording goes on without the notification permission; the notification is hidden.
            confirmBatteryOptimization();
            return;
        }
        // A denial, or an empty result from a cancelled request, drops the pending HUD and overlay
        // flags so a later GPS-settings result does not resume them.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            configInfo.setStartFromHUD(false);
            configInfo.setStartFromOverlay(false);
            Toast.makeText(this, R.string.location_permission_needed, Toast.LENGTH_LONG).show();
            return;
        }
        // Registers for fixes again now that permission exists, then resumes the action whose
        // request code came back. LAUNCH_LOCATION_REQUEST falls through to the GPS check.
        locationHelper.registerLocationService(1000);
        if (requestCode == Constant.LOCATION_REQUEST) startRecording();
        else if (requestCode == Constant.HUD_LOCATION_REQUEST) startHud();
        else if (requestCode == Constant.OVERLAY_LOCATION_REQUEST) startOverlay();
        else if (!locationHelper.isProviderEnable()) showGpsDialog(Constant.DEFAULT_GPS_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay setting answers with OVERLAY_LOCATION_REQUEST, the GPS setting with *_GPS_REQUEST.
        if (requestCode == Constant.OVERLAY_LOCATION_REQUEST) {
            if (Settings.canDrawOverlays(this)) showFloatingWindow();
        } else if (locationHelper.isProviderEnable()) {
            if (requestCode == Constant.START_GPS_REQUEST) startRecording();
            else if (requestCode == Constant.HUD_GPS_REQUEST && configInfo.isStartFromHUD()) startHud();
            else if (requestCode == Constant.OVERLAY_GPS_REQUEST && configInfo.isStartFromOverlay()) startOverlay();
        }
    }

    /**
     * The HUD mirrors the speed display for reading off a windscreen; it needs a location.
     */
    private void startHud() {
        // The flag is set first so that a detour through permission or GPS settings can resume the
        // HUD; it is cleared once the HUD toggles. Negating scaleX switches the mirror on and off,
        // 1 to -1 and back to 1.
        configInfo.setStartFromHUD(true);
        if (!locationHelper.isLocationPermissionGranted()) {
            locationHelper.requestForLocationPermission(this, Constant.HUD_LOCATION_REQUEST);
        } else if (!locationHelper.isProviderEnable()) {
            showGpsDialog(Constant.HUD_GPS_REQUEST);
        } else {
            configInfo.setStartFromHUD(false);
            binding.contentWrapper.setScaleX(-binding.contentWrapper.getScaleX());
        }
    }

    private void startOverlay() {
        // Same chain as startHud, with one more step: without overlay permission, the system
        // overlay screen opens and onActivityResult checks it again under
        // OVERLAY_LOCATION_REQUEST.
        configInfo.setStartFromOverlay(true);
        if (!locationHelper.isLocationPermissionGranted()) {
            locationHelper.requestForLocationPermission(this, Constant.OVERLAY_LOCATION_REQUEST);
        } else if (!locationHelper.isProviderEnable()) {
            showGpsDialog(Constant.OVERLAY_GPS_REQUEST);
        } else {
            configInfo.setStartFromOverlay(false);
            if (Settings.canDrawOverlays(this)) showFloatingWindow();
            else startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), Constant.OVERLAY_LOCATION_REQUEST);
        }
    }

    private void showFloatingWindow() {
        // isFloating is set before the task goes to the back, so the following onStop keeps
        // location updates running for the window.
        isFloating = true;
        floatingUtil.showFloatingWindow();
        moveTaskToBack(true);
    }

    private void startRecording() {
        // Each missing prerequisite ends the call with a request whose answer re-enters this
        // chain. Only the last step, the battery check, starts the service.
        if (!locationHelper.isLocationPermissionGranted())
            locationHelper.requestForLocationPermission(this, Constant.LOCATION_REQUEST);
        else if (!locationHelper.isProviderEnable())
            showGpsDialog(Constant.START_GPS_REQUEST);
        else if (!locationHelper.checkForNotificationPermission())
            locationHelper.requestForNotificationPermission(this);
        else
            confirmBatteryOptimization();
    }

    /**
     * Asked once, before the first recording, while the app is not exempt.
     */
    private void confirmBatteryOptimization() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Once the dialog has been shown, a persisted flag, or once the app is exempt, the
        // foreground service starts at once.
        if (SharePreferenceHelper.isBatteryDialogShown(this) || powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
            ContextCompat.startForegroundService(this, new Intent(this, LocationService.class));
            return;
        }
        // The flag is saved before showing, so the dialog never appears a second time. The
        // negative button calls back in and therefore starts the service. The positive button only
        // opens the system exemption request.
        SharePreferenceHelper.setBatteryDialogShown(this, true);
        DialogBatteryOptimizationBinding dialogBinding = DialogBatteryOptimizationBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).show();
        dialogBinding.positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
        });
        dialogBinding.negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
            confirmBatteryOptimization();
        });
    }

    /**
     * Reports a disabled GPS provider and offers the location settings. At launch and while
     * recording it is shown once.
     */
    private void showGpsDialog(int requestCode) {
        // Only DEFAULT_GPS_REQUEST is limited to one showing per activity instance. The
        // action-specific codes show the dialog on every attempt.
        if (requestCode == Constant.DEFAULT_GPS_REQUEST) {
            if (configInfo.isToastShown()) return;
            configInfo.setToastShown(true);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.gps_disabled)
                .setMessage(R.string.gps_disabled_detail)
                .setPositiveButton(R.string.turn_on, (dialog, which) ->
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showRatingDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_detail)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    ratingHelper.disable();
                })
                .setNeutralButton(R.string.later, (dialog, which) -> ratingHelper.reset())
                .setNegativeButton(R.string.never, (dialog, which) -> ratingHelper.disable())
                .show();
    }

    private void showFace() {
        // The face is re-read from preferences into configInfo, where updateScreen's map check
        // reads it.
        configInfo.setDisplay(SharePreferenceHelper.getDisplay(this));
        int display = configInfo.getDisplay();
        binding.analogWrapper.setVisibility(display == Constant.FACE_ANALOG ? View.VISIBLE : View.GONE);
        binding.digitalWrapper.setVisibility(display == Constant.FACE_DIGITAL ? View.VISIBLE : View.GONE);
        binding.digitalFontWrapper.setVisibility(display == Constant.FACE_DIGITAL_FONT ? View.VISIBLE : View.GONE);
        // The separate clock is hidden only on the digital-font face.
        binding.currentTimeView.setVisibility(display == Constant.FACE_DIGITAL_FONT ? View.GONE : View.VISIBLE);
        binding.mapView.setVisibility(display == Constant.FACE_MAP ? View.VISIBLE : View.GONE);
        binding.mapSpeedWrapper.setVisibility(display == Constant.FACE_MAP ? View.VISIBLE : View.GONE);
        // Pending map messages are removed before sending, so repeated calls keep a single map
        // loop, and leaving the map face stops it.
        handler.removeMessages(Constant.HANDLER_MAP_MSG);
        if (display == Constant.FACE_MAP) handler.sendEmptyMessage(Constant.HANDLER_MAP_MSG);
        updateScreen();
    }

    /**
     * Runs on every tick: speed, needle, GPS state, clock, speeding and the trip.
     */
    private void updateScreen() {
        String speed = configInfo.getFormattedSpeed(this);
        String unit = ContentHelper.getUnit(this, configInfo.getUnit());
        binding.speedLabel.setText(speed);
        binding.digitalLabel.setText(speed);
        binding.digitalFontLabel.setText(speed);
        binding.mapSpeedLabel.setText(speed);
        binding.speedUnitLabel.setText(unit);
        binding.digitalUnitLabel.setText(unit);
        binding.digitalFontUnitLabel.setText(unit);
        binding.mapSpeedUnitLabel.setText(unit);

        // The needle sweeps 270 degrees, from -135 at 0 to 135 at the dial's top speed.
        float topSpeed = TOP_SPEEDS[configInfo.getResolution() - 1];
        // Example: resolution 2 gives a top speed of 80. A speed of 60 gives a ratio of 0.75 and
        // an angle of -135 + 202.5 = 67.5. Speeds above the top are clamped to a ratio of 1, which
        // gives 135.
        float ratio = Math.min(ContentHelper.getSpeed(configInfo.getUnit(), configInfo.getSpeed()) / topSpeed, 1f);
        binding.pointerImageView.rotateTo(-135 + 270 * ratio);

        binding.gpsLabel.setText(configInfo.getSatelliteInfo());
        binding.gpsImageView.setImageResource(SIGNALS[configInfo.getSignal()]);
        binding.gpsReconnectingLabel.setVisibility(configInfo.isLocationExpire() ? View.VISIBLE : View.GONE);

        String time = DateFormat.getTimeFormat(this).format(new Date());
        binding.currentTimeLabel.setText(time);
        binding.digitalCurrentTimeLabel.setText(time);

        boolean isSpeeding = configInfo.isSpeeding(this);
        boolean isMap = configInfo.getDisplay() == Constant.FACE_MAP;
        binding.speedingWrapper.setVisibility(isSpeeding && !isMap ? View.VISIBLE : View.GONE);
        binding.mapSpeedingWrapper.setVisibility(isSpeeding && isMap ? View.VISIBLE : View.GONE);

        // A trip started here or from the notification is joined once its service runs.
        if (!isBinding && ServiceInfo.isServiceRunning(this))
            isBinding = bindService(new Intent(this, LocationService.class), connection, 0);
        updateTrip();
    }

    /**
     * The listener is cleared before unbinding, so the service stops calling into a screen that is
     * no longer bound.
     */
    private void unbind() {
        if (!isBinding) return;
        if (locationService != null) locationService.setListener(null);
        unbindService(connection);
        isBinding = false;
        locationService = null;
    }

    private void updateTrip() {
        // Recording here means a connected service, not whether the service process exists.
        boolean isRecording = locationService != null;
        binding.startWrapper.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        binding.stopWrapper.setVisibility(isRecording ? View.VISIBLE : View.GONE);
        binding.playbackWrapper.setVisibility(isRecording ? View.VISIBLE : View.GONE);
        binding.resetWrapper.setVisibility(isRecording ? View.VISIBLE : View.GONE);
        if (!isRecording) return;

        Info info = locationService.getInfo();
        binding.distanceLabel.setText(info.getFormattedDistance(this));
        binding.timeLabel.setText(info.getFormattedDuration());
        binding.averageLabel.setText(info.getFormattedAverage(this));
        binding.maximumLabel.setText(info.getFormattedMaximum(this));
        binding.speedingLabel.setText(String.valueOf(info.getSpeeding()));
        binding.mapSpeedingLabel.setText(String.valueOf(info.getSpeeding()));
        binding.playbackImageView.setImageResource(locationService.getServiceInfo().isPaused() ? R.drawable.ic_play : R.drawable.ic_pause);
    }

    /**
     * The position, the trip's route and, unless the user moved the map in the last few seconds,
     * the camera on the position.
     */
    private void updateMap() {
        if (map == null) return;
        // Everything is cleared and redrawn once a second: one polyline per route segment, then
        // the marker.
        map.clear();
        if (locationService != null)
            for (List<LatLng> route : locationService.getInfo().getRoutes())
                map.addPolyline(new PolylineOptions().addAll(route).color(ContextCompat.getColor(this, R.color.accent)).width(8));
        Location location = configInfo.getLastLocation();
        if (location == null) return;
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        map.addMarker(new MarkerOptions().position(position));
        // Example: a gesture at time t with now t + 3000 leaves the camera alone. At t + 6000 the
        // camera animates to the position at zoom 16.
        if (new Date().getTime() - configInfo.getLastMapGesture() > MAP_GESTURE_DELAY)
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
    }
}
