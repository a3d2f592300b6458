/*
 * Base for the history tests. Before and after each test, it closes and clears the Room singleton
 * by reflection. Its helpers insert trips and routes and run counting queries as tasks on
 * AppDatabaseObject's write executor, waiting for each result. waitFor lets tests poll a condition
 * while advancing the main looper, because the screens receive query results from other threads.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.dalrovex.speedometer.Database.AppDatabaseObject;
import com.dalrovex.speedometer.Database.Entity.Route;
import com.dalrovex.speedometer.Database.Entity.Tracking;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * A fresh Room database per test, written through the app's write executor.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HistoryTestBase {
    AppDatabaseObject db;

    @Before
    public void openDatabase() throws Exception {
        // Clearing first also covers a singleton left open before this class ran.
        resetDatabase();
        db = AppDatabaseObject.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetDatabase() throws Exception {
        // The singleton is reached by reflection, closed if present and set to null, so no test is
        // handed an object that an earlier test closed.
        Field field = AppDatabaseObject.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        if (field.get(null) != null)
            ((AppDatabaseObject) field.get(null)).close();
        field.set(null, null);
    }

    <T> T onDatabase(Callable<T> task) throws Exception {
        // Blocks until the task has run; a failure inside the task comes back wrapped in an
        // ExecutionException.
        return AppDatabaseObject.databaseWriteExecutor.submit(task).get();
    }

    int insertTrip(String title, long startDate) throws Exception {
        // Every trip has the same figures and places; only the title and start differ, and each
        // trip ends 1,800,000 ms (30 minutes) after it starts.
        Tracking tracking = new Tracking(title, 1800000, 12.5f, 20f, 10f, 2, "Mill Lane", "High Street", startDate, startDate + 1800000);
        // The returned Long is unboxed first, then narrowed to int.
        return (int) (long) onDatabase(() -> db.trackingDaoObject().insertTracking(tracking));
    }

    void insertRoute(int trackingId, int segment, double latitude, double longitude) throws Exception {
        onDatabase(() -> db.trackingDaoObject().insertRoute(new Route(trackingId, segment, latitude, longitude)));
    }

    int count(String sql, Object... args) throws Exception {
        return onDatabase(() -> {
            try (Cursor cursor = db.query(sql, args)) {
                // Suited to single-value queries such as COUNT(*), since only column 0 of the
                // first row is read.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    /**
     * Runs the main looper (and frames) until the condition holds; Room queries on another thread.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows five seconds of real time; each round moves the main looper 20 ms ahead, checks,
        // then sleeps 10 ms so that work on other threads can progress.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out");
            Thread.sleep(10);
        }
    }
}
