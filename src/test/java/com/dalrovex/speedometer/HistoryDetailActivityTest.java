/*
 * Robolectric tests of the single-trip screen, opened with a TRACKING_ID extra. The screen shows
 * the trip's title in the toolbar with its figures and draws one map line per route segment. The
 * title can be renamed through a dialog that refuses blank names, and delete removes the trip and
 * its routes and then finishes. open() inserts the trip first and waits for the title, since the
 * screen loads it off the main thread.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class HistoryDetailActivityTest extends HistoryTestBase {
    private HistoryDetailActivity activity;
    private int id;

    private void open() throws Exception {
        // The trip id is kept both for the intent and for inserting routes later.
        id = insertTrip("Commute", 1715331600000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity.class)
                .putExtra(HistoryDetailActivity.TRACKING_ID, id);
        activity = Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
        waitFor(() -> "Commute".contentEquals(title()));
    }

    private CharSequence title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    /**
     * Opens the edit dialog from the menu, types the name and presses the positive button,
     * returning the dialog so the caller can check whether it stayed open.
     */
    private AlertDialog rename(String name) {
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void showsTripAndOneLinePerSegment() throws Exception {
        open();
        // Routes added after the screen opened must still reach the map, which is why the test
        // waits; segments 0 and 1 each get two points.
        insertRoute(id, 0, 1, 1);
        insertRoute(id, 0, 1, 2);
        insertRoute(id, 1, 2, 2);
        insertRoute(id, 1, 3, 3);
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) ((FrameLayout) activity.findViewById(R.id.mapView)).getChildAt(0)).getMapAsync(m -> map[0] = m);
        // The wait ends only when both lines exist and the second holds both of its points.
        waitFor(() -> map[0].getPolylines().size() == 2 && map[0].getPolylines().get(1).getPoints().size() == 2);
        assertEquals(Arrays.asList(new LatLng(1, 1), new LatLng(1, 2)), map[0].getPolylines().get(0).getPoints());
        assertEquals(Arrays.asList(new LatLng(2, 2), new LatLng(3, 3)), map[0].getPolylines().get(1).getPoints());
        // The camera target matches the middle of the points' bounds: latitudes 1 to 3 and
        // longitudes 1 to 3 both centre on 2.
        assertEquals(new LatLng(2, 2), map[0].getCameraPosition().target);
        // The 12.5 km, 1,800,000 ms and 20 m/s from insertTrip give the distance, 00:30:00 and 72
        // km/h.
        assertTrue(((TextView) activity.findViewById(R.id.detailLabel)).getText().toString()
                .startsWith("Distance: 12.50 km\nTime: 00:30:00\nMaximum: 72 km/h"));
    }

    @Test
    public void renameSavesTheNewTitle() throws Exception {
        open();
        // Spaces around the name are trimmed before saving, and the dialog closes.
        AlertDialog dialog = rename(" Work ");
        assertFalse(dialog.isShowing());
        waitFor(() -> "Work".contentEquals(title()));
    }

    @Test
    public void renameRefusesAnEmptyName() throws Exception {
        open();
        // A name made only of spaces keeps the dialog open with an error on the field and leaves
        // the stored title unchanged.
        AlertDialog dialog = rename("  ");
        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(R.id.editText)).getError());
        assertEquals(1, count("SELECT COUNT(*) FROM tracking WHERE title = 'Commute'"));
    }

    @Test
    public void deleteRemovesTheTripWithItsRoutesAndCloses() throws Exception {
        open();
        insertRoute(id, 0, 1, 1);
        insertRoute(id, 1, 1, 2);
        // A second trip with its own route must survive the delete, so the route count ends at 1.
        int other = insertTrip("Other", 1715331600000L);
        insertRoute(other, 0, 5, 5);
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        // The menu delete finishes the screen at once; onDatabase then waits before the rows are
        // counted.
        assertTrue(activity.isFinishing());
        onDatabase(() -> null);
        assertEquals(0, count("SELECT COUNT(*) FROM tracking WHERE id = ?", id));
        assertEquals(0, count("SELECT COUNT(*) FROM route WHERE tracking_id = ?", id));
        assertEquals(1, count("SELECT COUNT(*) FROM route"));
    }
}
