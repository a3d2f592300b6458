/*
 * Runs trips end to end: start builds MainActivity after host.grant, and startTrip also marks the
 * battery dialog as shown, so a click on the start button reaches LocationService at once. drive
 * then feeds fixes through host and idles a second after each one. Tests read the panel labels,
 * the foreground notification and the saved preferences, and they read the rows written on
 * stopping through the base class's onDatabase and count. The latitude field carries over between
 * drive calls in one test, so each call continues the route north.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.RatingHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;
import com.dalrovex.speedometer.Utility.SoundHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Trips recorded through the main screen and the real LocationService.
 */
public class RecordingTest extends HistoryTestBase {
    private final AppHost host = new AppHost();
    private ActivityController<MainActivity> controller;
    /**
     * Each fix adds 0.001 degree of latitude, about 111 m. The value is never reset within a test,
     * so a later drive starts one step past the last fix.
     */
    private double latitude = 52.5;

    private MainActivity start() {
        host.grant();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host.pump();
        return controller.get();
    }

    private LocationService startTrip() {
        // With the flag set, the battery-optimisation prompt met in the first test is skipped, so
        // the start click reaches the service and host.service can be read after half a second.
        SharePreferenceHelper.setBatteryDialogShown(host.app, true);
        start();
        click(R.id.startWrapper);
        host.idle(0.5);
        return host.service.get();
    }

    /**
     * Fixes one second apart, each about 111 m north of the last.
     */
    private void drive(int fixes, float speed) {
        for (int i = 0; i < fixes; i++) {
            latitude += 0.001;
            // Longitude stays at 13.4, so every stretch runs due north. Speed is in metres per
            // second, as the labels show: 10 m/s reads 36 km/h.
            host.fix(latitude, 13.4, speed, 8, 10);
            host.idle(1);
        }
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        host.pump();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /**
     * GONE and INVISIBLE both count as not shown.
     */
    private boolean shown(int id) {
        return controller.get().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startRecordsInTheForegroundAndThePanelShowsTheTrip() {
        start();
        click(R.id.startWrapper);
        // Not exempt from battery optimisation: asked once, and "later" goes on.
        assertNull(host.service);
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        host.idle(0.5);
        LocationService service = host.service.get();
        // The service runs in the foreground under the app's notification id and channel, with
        // Stop as its first action, which a later test sends.
        assertEquals(Constant.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(Constant.NOTIFICATION_CHANNEL_ID, notification.getChannelId());
        assertEquals("Stop", notification.actions[0].title.toString());
        assertTrue(shown(R.id.stopWrapper));
        assertFalse(shown(R.id.startWrapper));

        // Three fixes give two stretches, since the first fix has none before it: 2 × 111 m reads
        // 0.22 km.
        drive(3, 10);
        // Two stretches of 111 m; the service smooths the speed a quarter a fix: 2.5, 4.4, 5.8 m/s.
        assertEquals("0.22 km", text(R.id.distanceLabel));
        // The maximum is the highest smoothed speed: 5.8 m/s × 3.6 ≈ 20.9, shown as 21 km/h.
        assertEquals("21 km/h", text(R.id.maximumLabel));
        // 15 km/h matches the mean of the three smoothed speeds: (2.5 + 4.4 + 5.8) / 3 ≈ 4.2 m/s ≈
        // 15.2 km/h.
        assertEquals("15 km/h", text(R.id.averageLabel));
        assertTrue(text(R.id.timeLabel).matches("00:00:\\d\\d"));
        // The notification shows 36 km/h, which is the raw 10 m/s of the last fix, not the
        // smoothed 5.8 m/s.
        assertEquals("36 km/h", shadowOf(service.getSystemService(android.app.NotificationManager.class))
                .getNotification(Constant.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TEXT));
        // While a trip runs, its session is saved as text containing a quoted startDate key.
        assertTrue(SharePreferenceHelper.getSessionInfo(host.app).contains("\"startDate\""));
        // Choosing later still records the dialog as shown.
        assertTrue(SharePreferenceHelper.isBatteryDialogShown(host.app));
    }

    @Test
    public void aPauseAddsNoDistanceAndResumingStartsANewSegment() {
        LocationService service = startTrip();
        drive(2, 10);
        // The stretch into a stop counts; drift while standing still does not.
        drive(3, 0.2f);
        // The first three fixes give two counted stretches, 222 m. The stretches between the three
        // slow fixes add nothing.
        assertEquals("0.22 km", text(R.id.distanceLabel));

        // The playback button toggles pause: the first click pauses and the next one resumes.
        click(R.id.playbackWrapper);
        assertTrue(service.getServiceInfo().isPaused());
        drive(2, 10);
        // Fixes taken while paused add no distance.
        assertEquals("0.22 km", text(R.id.distanceLabel));

        click(R.id.playbackWrapper);
        drive(2, 10);
        // The stretch from the last paused fix counts again: four stretches of 111 m in all.
        assertEquals(0.445, service.getInfo().getDistance(), 0.002);
        // Resuming opened a second route segment, and it holds only the two fixes after resuming,
        // not the paused ones.
        assertEquals(2, service.getInfo().getRoutes().size());
        assertEquals(2, service.getInfo().getRoutes().get(1).size());

        // Reset zeroes the panel and leaves a single route segment, while the same service keeps
        // running.
        click(R.id.resetWrapper);
        assertEquals("0.00 km", text(R.id.distanceLabel));
        assertEquals(1, service.getInfo().getRoutes().size());
        // The new session measures from its own first fix: one stretch of 111 m.
        drive(2, 10);
        assertEquals("0.11 km", text(R.id.distanceLabel));
    }

    @Test
    public void theNotificationsStopSavesTheTripWithItsRouteAndClearsTheSession() throws Exception {
        LocationService service = startTrip();
        // Pausing and resuming before any fix opens segment 1 and leaves segment 0 empty.
        click(R.id.playbackWrapper);
        click(R.id.playbackWrapper);
        drive(3, 10);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Sends the Stop action's PendingIntent, as a tap on it would.
        notification.actions[0].actionIntent.send();
        host.idle(0.5);

        // Stopping releases the service, shows the start button again and clears the saved session
        // to an empty string.
        assertNull(host.service);
        assertTrue(shown(R.id.startWrapper));
        assertEquals("", SharePreferenceHelper.getSessionInfo(host.app));
        // The rows are written on the database's single write thread: wait for it.
        onDatabase(() -> null);
        // One route row per fix: three.
        assertEquals(3, count("SELECT COUNT(*) FROM route"));
        // Distance is stored in kilometres, so 0.222 passes the check against 0.2.
        assertEquals(1, count("SELECT COUNT(*) FROM tracking WHERE title LIKE 'Trip %' AND distance > 0.2"));
        // The first, empty segment is kept as segment 0, so the points are in segment 1.
        assertEquals(3, count("SELECT COUNT(*) FROM route WHERE segment = 1 AND tracking_id = (SELECT id FROM tracking)"));
        // The fixes were at 52.501, 52.502 and 52.503, so only the last lies above 52.5025; the
        // coordinates are stored per fix.
        assertEquals(1, count("SELECT COUNT(*) FROM route WHERE latitude > 52.5025"));
    }

    @Test
    public void anEmptyTripIsNotSavedAndDoesNotAskForARating() throws Exception {
        startTrip();
        click(R.id.stopWrapper);
        host.idle(0.5);
        assertNull(host.service);
        onDatabase(() -> null);
        // With no fixes, no tracking row is written and no rating dialog opens.
        assertEquals(0, count("SELECT COUNT(*) FROM tracking"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachStretchAboveTheLimitCountsOnceAndAlerts() throws Exception {
        // A limit of 30 km/h is about 8.33 m/s, and alert sound 2 plays R.raw.alert_2.
        SharePreferenceHelper.setSpeedLimit(host.app, 30);
        SharePreferenceHelper.setAlertSound(host.app, 2);
        startTrip();
        // 15 m/s smooths past 30 km/h at the third fix.
        drive(2, 15);
        // After two fixes the smoothed speed is about 3.75 and then 6.6 m/s, still under the
        // limit.
        assertEquals(0, host.service.get().getInfo().getSpeeding());
        // The three fixes here smooth to about 8.7, 10.3 and 11.4 m/s, all over the limit, yet
        // they count as one.
        drive(3, 15);
        assertEquals("1", text(R.id.speedingLabel));
        assertTrue(shown(R.id.speedingWrapper));
        // soundPool is private in SoundHelper, so it is read by reflection to count the plays.
        Field soundPool = SoundHelper.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        SoundPool pool = (SoundPool) soundPool.get(SoundHelper.getInstance(host.app));
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.alert_2).size());
        assertEquals(7, shadowOf((Vibrator) host.app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern().length);

        // Zero-speed fixes pull the smoothed speed from about 11.4 m/s to below 8.33 m/s within
        // two fixes, which ends the stretch and hides the badge.
        drive(6, 0);
        assertFalse(shown(R.id.speedingWrapper));
        // Starting near 2 m/s, the 15 m/s fixes pass the limit again at the third (about 5.3, 7.7,
        // 9.5 m/s). That is a new stretch: count 2 and a second alert.
        drive(6, 15);
        assertEquals("2", text(R.id.speedingLabel));
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.alert_2).size());
    }

    @Test
    public void afterASavedTripRateOpensTheStoreAndLaterAsksAgainLater() {
        startTrip();
        drive(2, 10);
        click(R.id.stopWrapper);
        // Stopping a trip that has distance opens the rating dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rate opens the store listing and stops further prompts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.pump();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.dalrovex.speedometer", store.getDataString());
        assertFalse(new RatingHelper(host.app).shouldPrompt());

        // After setPreference(2), the next saved trip shows the dialog again.
        new RatingHelper(host.app).setPreference(2);
        click(R.id.startWrapper);
        host.idle(0.5);
        drive(2, 10);
        click(R.id.stopWrapper);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button, later, leaves the preference at 0.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        host.pump();
        assertEquals(0, new RatingHelper(host.app).getPreference());
    }
}
