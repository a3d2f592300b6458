package com.dalrovex.speedometer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command (see README): runs the app in Robolectric as a phone would, with the location,
 * notification and overlay permissions granted, and plays the lines of the file given as -Dfixes:
 * "latitude,longitude,speed m/s,satellites used,seen,seconds" is a GPS fix that comes that many
 * real seconds after the line before it; "wait <seconds>" lets time pass with no fix; "tap <view
 * id>" taps a view of the showing dialog or the screen; "back" presses back; "shot <name>" writes
 * target/<name>.png. target/screen.png is written at the end. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private final AppHost host = new AppHost();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        host.grant();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        host.pump();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("fixes", "stubs/fixes.txt")))) {
            String[] words = line.trim().split("\\s+", 2);
            if (line.isBlank() || line.startsWith("#")) continue;
            if (words[0].equals("tap")) tap(words[1]);
            else if (words[0].equals("back")) back();
            else if (words[0].equals("shot")) shot(words[1]);
            else if (words[0].equals("wait")) wait(Double.parseDouble(words[1]));
            else {
                String[] value = line.split(",");
                wait(Double.parseDouble(value[5].trim()));
                host.fix(Double.parseDouble(value[0].trim()), Double.parseDouble(value[1].trim()), Float.parseFloat(value[2].trim()),
                        Integer.parseInt(value[3].trim()), Integer.parseInt(value[4].trim()));
            }
            System.out.println(line);
        }
        shot("screen");
    }

    /**
     * Waits in real time too, since the app dates fixes by the wall clock.
     */
    private void wait(double seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 1000));
        host.idle(seconds);
    }

    private Activity current() {
        return screens.peek().get();
    }

    private void tap(String name) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) id = activity.getResources().getIdentifier(name, "id", "android");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        view.performClick();
        host.pump();
        // The device turns the display when the screen asks for the other orientation. A turn leaves
        // the night mode as it is; in Robolectric, AppCompat's theme shows in the application's
        // configuration, and a screen it recreated holds its old theme's, which would count as a
        // change of night mode and recreate the screen.
        int orientation = current().getRequestedOrientation();
        Configuration device = new Configuration(host.app.getResources().getConfiguration());
        int wanted = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : device.orientation;
        if (wanted != device.orientation) {
            RuntimeEnvironment.setQualifiers(wanted == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
            Configuration turned = host.app.getResources().getConfiguration();
            screens.peek().configurationChange(turned, current().getResources().getDisplayMetrics(), device.diff(turned) & ~ActivityInfo.CONFIG_UI_MODE);
        }
        // A screen of this app that the tap started comes to the front.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        host.pump();
    }

    private void back() {
        current().onBackPressed();
        host.pump();
        if (current().isFinishing() && screens.size() > 1) {
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
        }
        host.pump();
    }

    /**
     * The screen, the showing dialog over its middle, and the floating window at its place.
     */
    private void shot(String name) throws Exception {
        // One tick of the screen, so that it shows the last fix.
        host.idle(0.5);
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(host.app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            canvas.save();
            canvas.translate(params.x, params.y);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + name + ".png");
    }
}
