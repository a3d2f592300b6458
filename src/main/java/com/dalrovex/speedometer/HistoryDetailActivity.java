/*
 * Shows one trip chosen by the id in TRACKING_ID. HistoryDetailViewModel is built through
 * ViewModelFactory with that id. Its trip fills the title and figures, and once the map is ready
 * its route points are drawn as polylines. The MapView is created in code and only works if it
 * gets the activity's onCreate, onResume, onPause and onDestroy calls, which the lifecycle
 * overrides pass on. Rename and delete write through the DAO on the database write executor.
 */
package com.dalrovex.speedometer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.speedometer.Database.AppDatabaseObject;
import com.dalrovex.speedometer.Database.Dao.TrackingDaoObject;
import com.dalrovex.speedometer.Database.Entity.Route;
import com.dalrovex.speedometer.Database.Entity.Tracking;
import com.dalrovex.speedometer.Database.ViewModel.HistoryDetailViewModel;
import com.dalrovex.speedometer.Database.ViewModel.ViewModelFactory;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.databinding.ActivityHistoryDetailBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One trip, opened with its id in TRACKING_ID: its figures and route, with rename and delete.
 */
public class HistoryDetailActivity extends AppCompatActivity {
    /**
     * Intent extra key for the trip id; HistoryActivity puts the id under this key.
     */
    public static final String TRACKING_ID = "tracking_id";

    private ActivityHistoryDetailBinding binding;
    private MapView mapView;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without the extra the id falls back to 0.
        id = getIntent().getIntExtra(TRACKING_ID, 0);
        HistoryDetailViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory(getApplication(), id)).get(HistoryDetailViewModel.class);
        viewModel.tracking.observe(this, this::showTracking);
        mapView = new MapView(this);
        binding.mapView.addView(mapView);
        // MapView needs its host's lifecycle calls, starting with onCreate and the saved state.
        mapView.onCreate(savedInstanceState);
        // The route observer is attached only after the map is ready, so showRoute always gets a
        // usable map.
        mapView.getMapAsync(map -> viewModel.routes.observe(this, routes -> showRoute(map, routes)));
    }

    private void showTracking(Tracking tracking) {
        // Null once the trip is deleted, while this screen closes.
        if (tracking == null)
            return;
        getSupportActionBar().setTitle(tracking.getTitle());
        binding.dateLabel.setText(ContentHelper.getFormattedDate(tracking.getStartDate()));
        // Distance and time lines come first, then the five lines shared with the history list.
        binding.detailLabel.setText(HistoryActivity.getFigure(this, R.string.distance, ContentHelper.getFormattedDistance(this, tracking.getDistance())) + "\n"
                + HistoryActivity.getFigure(this, R.string.time, ContentHelper.getFormattedDuration(tracking.getDuration())) + "\n"
                + HistoryActivity.getFigures(this, tracking));
    }

    /**
     * One polyline per segment, its points in saving (id) order; the camera fits the whole route.
     */
    private void showRoute(GoogleMap map, List<Route> routes) {
        // Sorts in place by row id, which follows the order the points were saved.
        Collections.sort(routes, (a, b) -> Integer.compare(a.getId(), b.getId()));
        // LinkedHashMap keeps segments in the order their first point appears. Points with
        // segments 0, 0, 1, 1 become two polylines: segment 0 first, then segment 1.
        Map<Integer, List<LatLng>> segments = new LinkedHashMap<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (Route route : routes) {
            LatLng point = new LatLng(route.getLatitude(), route.getLongitude());
            if (!segments.containsKey(route.getSegment()))
                segments.put(route.getSegment(), new ArrayList<>());
            segments.get(route.getSegment()).add(point);
            // The bounds take every point of every segment, so the camera fits the whole trip.
            bounds.include(point);
        }
        // Removes earlier polylines, since the observer can deliver the route again.
        map.clear();
        for (List<LatLng> segment : segments.values())
            map.addPolyline(new PolylineOptions().addAll(segment).color(ContextCompat.getColor(this, R.color.accent)));
        // LatLngBounds.Builder.build throws when no point was included, hence the empty check. 48
        // is the padding in pixels around the route.
        if (!routes.isEmpty())
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 48));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TrackingDaoObject dao = AppDatabaseObject.getInstance(this).trackingDaoObject();
        if (item.getItemId() == R.id.menu_edit) {
            showRenameDialog(dao);
        } else if (item.getItemId() == R.id.menu_delete) {
            AppDatabaseObject.databaseWriteExecutor.execute(() -> {
                dao.deleteTracking(id);
                // The trip row and its route points are removed together, both keyed by the same
                // id.
                dao.deleteRoutes(id);
            });
            // Finishes without waiting for the deletes; the trip observer may still fire with
            // null, which showTracking ignores.
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showRenameDialog(TrackingDaoObject dao) {
        EditText editText = new EditText(this);
        editText.setId(R.id.editText);
        // Prefilled with the title now shown in the toolbar.
        editText.setText(binding.toolbar.getTitle());
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.rename)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Set here rather than in the builder, so that an empty name keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Trimmed, so a name of only spaces counts as empty and is refused.
            String title = editText.getText().toString().trim();
            if (title.isEmpty()) {
                editText.setError(getString(R.string.empty_name));
                return;
            }
            // The database write runs on the executor, off the main thread; the dialog closes
            // right away.
            AppDatabaseObject.databaseWriteExecutor.execute(() -> dao.updateTitle(id, title));
            dialog.dismiss();
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view resumes and pauses with the activity; onDestroy below releases
        // it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
