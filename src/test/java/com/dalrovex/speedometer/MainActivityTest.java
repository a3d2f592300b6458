/*
 * Robolectric tests of the main speedometer screen, driven through AppHost, which grants
 * permissions, delivers GPS fixes and lets time pass. They cover the location permission and
 * disabled-GPS handling, and the smoothed speed in the chosen unit with satellite counts and
 * signal icon. They also cover stale fixes, the four display faces, the needle angle, map
 * following, and the theme, orientation and mirrored-HUD toggles. The last tests check the banner
 * and the trial countdown. start() builds the activity and pumps the host, and click() lets 0.1 s
 * pass so each check sees the screen after its update.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalrovex.speedometer.Model.ConfigInfo;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppHost host = new AppHost();
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host.pump();
        return controller.get();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return controller.get().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Compares icons by the drawable resource they were created from.
     */
    private int image(int id) {
        return shadowOf(((ImageView) controller.get().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        host.idle(0.1);
    }

    @Test
    public void asksForLocationAtLaunchAndListensOnceGranted() {
        MainActivity activity = start();
        // Without a grant before start, the screen asks for fine location at launch under
        // LAUNCH_LOCATION_REQUEST.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Constant.LAUNCH_LOCATION_REQUEST, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        host.grant();
        // The result is fed in by hand after the grant; the screen must then listen, so a fix with
        // 6 of 9 satellites reads "6/9" after a tick.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        host.fix(52.5, 13.4, 10, 6, 9);
        host.idle(0.5);
        assertEquals("6/9", text(R.id.gpsLabel));
    }

    @Test
    public void reportsADisabledGpsAndOffersItsSettings() {
        host.grant();
        // With GPS turned off before launch, the screen shows a dialog whose positive button opens
        // the location settings under DEFAULT_GPS_REQUEST.
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = start();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.pump();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(Constant.DEFAULT_GPS_REQUEST, settings.requestCode);
    }

    @Test
    public void showsTheSmoothedSpeedInTheChosenUnitWithSatellitesAndClock() {
        host.grant();
        SharePreferenceHelper.setUnit(host.app, Constant.UNIT_MPH);
        start();
        // Before any fix, the speed shows "-".
        assertEquals("-", text(R.id.speedLabel));

        host.fix(52.5, 13.4, 20, 8, 10);
        host.idle(0.5);
        // One tick closes a quarter of the gap: 5 m/s is 11 mph.
        assertEquals("11", text(R.id.speedLabel));
        // The digital face shows the same value, the unit label follows the setting, and 8 of 10
        // satellites count as a good signal.
        assertEquals("11", text(R.id.digitalLabel));
        assertEquals("mph", text(R.id.speedUnitLabel));
        assertEquals("8/10", text(R.id.gpsLabel));
        assertEquals(R.drawable.gps_signal_good, image(R.id.gpsImageView));
        assertTrue(text(R.id.currentTimeLabel).length() > 0);
    }

    @Test
    public void signalBarsFollowTheShareOfSatellitesUsed() {
        host.grant();
        start();
        // Each row holds satellites used, satellites seen and the expected icon. 3/4 = 75% is
        // good, 4/10 = 40% is fair and 3/10 = 30% is bad, so the boundaries lie between those
        // shares.
        int[][] cases = {{3, 4, R.drawable.gps_signal_good}, {4, 10, R.drawable.gps_signal_fair}, {3, 10, R.drawable.gps_signal_bad}};
        for (int[] c : cases) {
            host.fix(52.5, 13.4, 10, c[0], c[1]);
            host.idle(0.5);
            assertEquals(c[2], image(R.id.gpsImageView));
        }
        // No satellite in use shows no signal and also hides the speed, even though the fix
        // carries 10 m/s.
        host.fix(52.5, 13.4, 10, 0, 10);
        host.idle(0.5);
        assertEquals(R.drawable.gps_signal_none, image(R.id.gpsImageView));
        assertEquals("-", text(R.id.speedLabel));
    }

    @Test
    public void aFixOlderThanTenSecondsShowsNoSpeedAndReconnecting() throws Exception {
        host.grant();
        start();
        host.fix(52.5, 13.4, 10, 8, 10);
        host.idle(0.5);
        assertEquals(false, shown(R.id.gpsReconnectingLabel));

        // Reflection sets lastUpdateTime inside the screen's configInfo to 10,001 ms ago, one
        // millisecond past the ten-second limit, without waiting in real time.
        Field configField = MainActivity.class.getDeclaredField("configInfo");
        configField.setAccessible(true);
        Field updateField = ConfigInfo.class.getDeclaredField("lastUpdateTime");
        updateField.setAccessible(true);
        updateField.set(configField.get(controller.get()), new Date().getTime() - 10_001);
        host.idle(0.5);
        assertEquals("-", text(R.id.speedLabel));
        assertTrue(shown(R.id.gpsReconnectingLabel));
    }

    @Test
    public void theDisplayButtonCyclesTheFacesAndKeepsTheChoice() {
        host.grant();
        start();
        // Display values 1, 2, 3 and 0 show these faces in turn, so 0 is the analog face; after
        // each click exactly one of the four is visible.
        int[] wrappers = {R.id.digitalWrapper, R.id.digitalFontWrapper, R.id.mapView, R.id.analogWrapper};
        for (int i = 0; i < wrappers.length; i++) {
            click(R.id.displayWrapper);
            assertEquals((i + 1) % 4, SharePreferenceHelper.getDisplay(host.app));
            for (int wrapper : wrappers) assertEquals(wrapper == wrappers[i], shown(wrapper));
        }
        // A fifth click leaves display 1, and a newly built screen must start on the digital face
        // again.
        click(R.id.displayWrapper);
        controller.pause().stop().destroy();
        start();
        assertTrue(shown(R.id.digitalWrapper));
        assertEquals(false, shown(R.id.analogWrapper));
    }

    @Test
    public void theNeedleTurnsInProportionToSpeedOverTheDial() {
        host.grant();
        SharePreferenceHelper.setResolution(host.app, Constant.RESOLUTION_120);
        start();
        assertEquals(R.drawable.dial_120, image(R.id.speedometerImageView));
        // 60 km/h is half of the 120 km/h dial: the needle points straight up.
        for (int i = 0; i < 10; i++) {
            // 60 / 3.6 ≈ 16.67 m/s; ten fixes a second apart let the smoothing settle on 60 before
            // the rotation is read to within half a degree.
            host.fix(52.5, 13.4, 60 / 3.6f, 8, 10);
            host.idle(1);
        }
        host.idle(1);
        assertEquals("60", text(R.id.speedLabel));
        assertEquals(0f, controller.get().findViewById(R.id.pointerImageView).getRotation(), 0.5f);
    }

    @Test
    public void theMapFollowsThePositionUnlessTheUserMovedIt() {
        host.grant();
        SharePreferenceHelper.setDisplay(host.app, Constant.FACE_MAP);
        start();
        GoogleMap[] map = new GoogleMap[1];
        MapView mapView = (MapView) ((ViewGroup) controller.get().findViewById(R.id.mapView)).getChildAt(0);
        mapView.getMapAsync(googleMap -> map[0] = googleMap);

        host.fix(52.5, 13.4, 10, 8, 10);
        host.idle(1);
        assertEquals(new LatLng(52.5, 13.4), map[0].getMarkers().get(0).getPosition());
        assertEquals(new LatLng(52.5, 13.4), map[0].getCameraPosition().target);
        assertTrue(shown(R.id.mapSpeedWrapper));

        // A touch on the map counts as the user moving it: afterwards the marker still follows the
        // fix, but the camera stays on the first position.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.fix(52.6, 13.5, 10, 8, 10);
        host.idle(1);
        assertEquals(new LatLng(52.6, 13.5), map[0].getMarkers().get(0).getPosition());
        assertEquals(new LatLng(52.5, 13.4), map[0].getCameraPosition().target);
    }

    @Test
    public void theTogglesSwitchThemeOrientationAndHud() {
        host.grant();
        start();
        // Switching to light sets both the stored theme and AppCompat's default night mode, and
        // changes the icon.
        click(R.id.modeWrapper);
        assertEquals(Constant.MODE_LIGHT, SharePreferenceHelper.getTheme(host.app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.ic_mode_light, image(R.id.modeImageView));

        click(R.id.rotateWrapper);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());

        // The HUD mirrors the content horizontally with a scaleX of -1; a second click sets it
        // back to 1.
        click(R.id.hudWrapper);
        assertEquals(-1f, controller.get().findViewById(R.id.contentWrapper).getScaleX(), 0f);
        click(R.id.hudWrapper);
        assertEquals(1f, controller.get().findViewById(R.id.contentWrapper).getScaleX(), 0f);
    }

    @Test
    public void theHudMirrorStaysWhenTheDisplayTurns() {
        host.grant();
        start();
        click(R.id.hudWrapper);
        // A turn to landscape rebuilds the screen, and the mirror must still be on afterwards.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(-1f, controller.get().findViewById(R.id.contentWrapper).getScaleX(), 0f);
    }

    @Test
    public void theHudAsksForLocationAndGoesOnOnceGranted() {
        // Without a grant, the HUD first asks for location under HUD_LOCATION_REQUEST and stays
        // unmirrored until the result reports the grant.
        MainActivity activity = start();
        click(R.id.hudWrapper);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Constant.HUD_LOCATION_REQUEST, request.requestCode);
        assertEquals(1f, activity.findViewById(R.id.contentWrapper).getScaleX(), 0f);

        host.grant();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(-1f, activity.findViewById(R.id.contentWrapper).getScaleX(), 0f);
    }

    @Test
    public void theBannerShowsOnlyWithoutPremium() {
        host.grant();
        start();
        assertTrue(shown(R.id.adView));

        SharePreferenceHelper.setPremium(host.app, Constant.PREMIUM_SUBSCRIBE);
        // Premium is read again on resume, so a pause and resume are enough to hide the banner.
        controller.pause().resume();
        assertEquals(false, shown(R.id.adView));
    }

    @Test
    public void aRunningTrialCountsDownAndAnExpiredOneIsCleared() {
        host.grant();
        // Ten minutes into the trial, the countdown must read 49 minutes and some seconds.
        SharePreferenceHelper.setTrialMilli(host.app, new Date().getTime() - 10 * 60 * 1000);
        start();
        assertTrue(shown(R.id.trialWrapper));
        assertTrue(text(R.id.trialLabel).startsWith("Trial 00:49:"));

        // An expired start is noticed on resume; after a tick the countdown is hidden and the
        // stored start is reset to 0.
        SharePreferenceHelper.setTrialMilli(host.app, new Date().getTime() - Constant.TRIAL_EXPIRE_MILLI - 1000);
        controller.pause().resume();
        host.idle(1);
        assertEquals(false, shown(R.id.trialWrapper));
        assertEquals(0, SharePreferenceHelper.getTrialMilli(host.app));
    }
}
