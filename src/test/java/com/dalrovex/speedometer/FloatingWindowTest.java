/*
 * Robolectric tests of the floating speed window that MainActivity's minimize button adds to the
 * window manager. The window appears only with the overlay permission and keeps showing the
 * smoothed speed while the app is stopped. It is removed when the app comes back, moves when
 * dragged, opens the app on a tap and closes on cancel. AppHost supplies the application,
 * permissions, GPS fixes and the passing of time. overlays() picks the floating windows out of
 * every view the shadow window manager holds.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    private final AppHost host = new AppHost();
    private ActivityController<MainActivity> controller;

    /**
     * The floating windows among the windows shown.
     */
    private List<View> overlays() {
        // A view counts as floating when it contains R.id.reading, which keeps activity and dialog
        // windows out of the count.
        return ((ShadowWindowManagerImpl) Shadow.extract(host.app.getSystemService(Context.WINDOW_SERVICE))).getViews()
                .stream().filter(view -> view.findViewById(R.id.reading) != null).collect(Collectors.toList());
    }

    /**
     * Permission first, then the screen, one fix of 10 m/s with 8 of 10 satellites, and the click,
     * so the window exists with a reading to show.
     */
    private void minimize() {
        host.grant();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host.fix(52.5, 13.4, 10, 8, 10);
        controller.get().findViewById(R.id.minimizeWrapper).performClick();
        host.pump();
    }

    private void touch(View view, int action, float x, float y) {
        // Both event times are 0, and the host is pumped after each event so that its effects,
        // such as a saved position, are visible to the next step.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        host.pump();
    }

    @Test
    public void minimizeShowsTheLiveSpeedWhileTheAppIsAway() {
        minimize();
        assertEquals(1, overlays().size());
        controller.pause().stop();
        host.idle(1);
        // The fix given before minimizing also counts: 10 m/s closed by a quarter twice gives 2.5,
        // then 4.375 m/s, and 4.375 × 3.6 = 15.75 km/h rounds to 16.
        host.fix(52.5, 13.4, 10, 8, 10);
        // Two fixes smoothed a quarter each: 4.4 m/s.
        assertEquals("16", ((TextView) overlays().get(0).findViewById(R.id.reading)).getText().toString());

        // Bringing the app back to the front removes the floating window.
        controller.restart().start().resume();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void withoutTheOverlayPermissionTheSystemSettingComesFirst() {
        host.grant();
        // Without the permission, the click must not add a window but ask the system settings for
        // it, under OVERLAY_LOCATION_REQUEST.
        ShadowSettings.setCanDrawOverlays(false);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.minimizeWrapper).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(Constant.OVERLAY_LOCATION_REQUEST, request.requestCode);
        assertTrue(overlays().isEmpty());

        ShadowSettings.setCanDrawOverlays(true);
        // Once the permission is granted, the returned result alone makes the window appear,
        // without a second click.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, overlays().size());
    }

    @Test
    public void dragMovesItATapOpensTheAppAndCancelClosesIt() {
        minimize();
        View window = overlays().get(0);
        // The saved point must equal the offset of (30, 50) between the down point and the last
        // move, and no activity may start after a drag.
        touch(window, MotionEvent.ACTION_DOWN, 100, 100);
        touch(window, MotionEvent.ACTION_MOVE, 130, 150);
        touch(window, MotionEvent.ACTION_UP, 130, 150);
        assertEquals(new Point(30, 50), SharePreferenceHelper.getFloatingPoint(host.app));
        assertTrue(shadowOf(host.app).getNextStartedActivity() == null);

        // A down and an up at the same spot make a tap, which starts MainActivity.
        touch(window, MotionEvent.ACTION_DOWN, 10, 10);
        touch(window, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(MainActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());

        // The cancel button removes the window from the window manager.
        window.findViewById(R.id.cancel).performClick();
        assertTrue(overlays().isEmpty());
    }
}
