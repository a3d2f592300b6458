/*
 * Robolectric tests of the trip history list, filled from a fresh database through
 * HistoryTestBase. Rows come newest first under a date header for each day a trip started. Tapping
 * a trip expands its details and offers the detail screen. A long click enters a delete mode that
 * removes the selected trips together with their routes. Because the list loads off the main
 * thread, open() and the checks go through waitFor until the adapter count and the laid-out rows
 * agree.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class HistoryActivityTest extends HistoryTestBase {
    /**
     * A local 09:00 start, so eleven hours earlier falls on the day before and nine hours later on
     * the same evening.
     */
    private final long may10 = new GregorianCalendar(2024, Calendar.MAY, 10, 9, 0).getTimeInMillis();
    private HistoryActivity activity;
    private RecyclerView list;

    /**
     * The item count includes the date headers, and the wait also needs that many rows laid out,
     * because row() needs a bound view holder.
     */
    private void open(int itemCount) throws InterruptedException {
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == itemCount && list.getChildCount() == itemCount);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, and reading
     * itemView then throws.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View view(int position, int id) {
        return row(position).findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    /**
     * Uses the default locale's full date style, the form the headers are expected to show.
     */
    private static String day(long time) {
        return DateFormat.getDateInstance(DateFormat.FULL).format(new Date(time));
    }

    @Test
    public void tripsShowNewestFirstUnderTheDayTheyStarted() throws Exception {
        SharePreferenceHelper.setUnit(RuntimeEnvironment.getApplication(), Constant.UNIT_MPH);
        insertTrip("Morning", may10);
        insertTrip("Late", may10 - 11 * 3600000L); // the day before, 22:00, ending 22:30
        insertTrip("Evening", may10 + 9 * 3600000L);
        // Three trips on two days make five rows: header, Evening, Morning, header, Late.
        open(5);
        assertEquals(day(may10), text(0, R.id.dateLabel));
        assertEquals("Evening", text(1, R.id.titleLabel));
        assertEquals("Morning", text(2, R.id.titleLabel));
        assertEquals(day(may10 - 11 * 3600000L), text(3, R.id.dateLabel));
        assertEquals("Late", text(4, R.id.titleLabel));
        // 12.5 km is 12.5 / 1.609344 ≈ 7.767 miles, shown with two decimals as 7.77, and the
        // 1,800,000 ms duration reads 00:30:00.
        assertEquals("7.77 mi", text(1, R.id.distanceLabel));
        assertEquals("00:30:00", text(1, R.id.durationLabel));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLabel).getVisibility());
    }

    @Test
    public void emptyLabelShowsWithNoTrip() throws Exception {
        // With no trip the list never fills, so only the empty label is waited for.
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.emptyLabel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapExpandsTripAndOpensItsDetail() throws Exception {
        int id = insertTrip("Morning", may10);
        // Position 0 is the date header, so the only trip sits at 1.
        open(2);
        assertEquals(View.GONE, view(1, R.id.detailLabel).getVisibility());
        row(1).performClick();
        waitFor(() -> view(1, R.id.detailLabel).getVisibility() == View.VISIBLE);
        // The 20 and 10 passed by insertTrip show as 72 and 36 km/h, a factor of 3.6, followed by
        // the speeding count 2 and the start place.
        assertTrue(text(1, R.id.detailLabel).startsWith("Maximum: 72 km/h\nAverage: 36 km/h\nSpeeding: 2\nFrom: Mill Lane"));
        view(1, R.id.detailButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent must carry the trip's database id under TRACKING_ID.
        assertEquals(id, intent.getIntExtra(HistoryDetailActivity.TRACKING_ID, 0));
    }

    @Test
    public void deleteModeDeletesSelectedTripsWithTheirRoutes() throws Exception {
        int first = insertTrip("First", may10);
        int second = insertTrip("Second", may10 + 3600000L);
        int third = insertTrip("Third", may10 + 7200000L);
        // Each trip gets one route point in segment 0 with a longitude equal to its id.
        for (int id : new int[]{first, second, third})
            insertRoute(id, 0, 1, id);
        open(4);
        row(1).performLongClick(); // Third, selected
        waitFor(() -> view(1, R.id.checkBox).getVisibility() == View.VISIBLE);
        row(2).performClick(); // Second, selected
        row(1).performClick(); // Third, unselected
        row(3).performClick(); // First, selected
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        // Waits for an empty task on the write executor; the counts below expect the delete to be
        // done by then.
        onDatabase(() -> null);
        // Only Third, which was toggled off again, survives, together with its single route.
        assertEquals(1, count("SELECT COUNT(*) FROM tracking"));
        assertEquals(1, count("SELECT COUNT(*) FROM tracking WHERE id = ?", third));
        assertEquals(1, count("SELECT COUNT(*) FROM route"));
        assertEquals(1, count("SELECT COUNT(*) FROM route WHERE tracking_id = ?", third));
        // Afterwards the list shrinks to the header and Third, and the checkboxes are hidden
        // because delete mode has ended.
        waitFor(() -> list.getChildCount() == 2 && view(1, R.id.checkBox).getVisibility() == View.GONE);
    }

    @Test
    public void backLeavesDeleteModeThenTheScreen() throws Exception {
        insertTrip("Morning", may10);
        open(2);
        row(1).performLongClick();
        waitFor(() -> view(1, R.id.checkBox).getVisibility() == View.VISIBLE);
        // The first back only leaves delete mode without finishing the screen; the second back
        // finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        waitFor(() -> view(1, R.id.checkBox).getVisibility() == View.GONE);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
