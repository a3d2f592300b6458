/*
 * Observes the trip list from HistoryViewModel. showHistories flattens it into items, a mixed list
 * of day-header strings and Tracking rows that HistoryAdapter renders with two view types. Row
 * state lives in two places: each Tracking's expanded flag, and selectedIds, which setMode clears
 * on every mode switch. In delete mode, the toolbar action copies the selected ids and deletes
 * both the trips and their route points on the database write executor, then returns to the
 * default mode.
 */
package com.dalrovex.speedometer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.speedometer.Database.AppDatabaseObject;
import com.dalrovex.speedometer.Database.Dao.TrackingDaoObject;
import com.dalrovex.speedometer.Database.Entity.Tracking;
import com.dalrovex.speedometer.Database.ViewModel.HistoryViewModel;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.databinding.ActivityHistoryBinding;
import com.dalrovex.speedometer.databinding.ItemHistoryHeaderBinding;
import com.dalrovex.speedometer.databinding.ItemHistoryTrackingBinding;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the recorded trips under a header per day. A tap expands a trip; a long press enters the
 * delete mode, where taps select trips for the toolbar's delete action.
 */
public class HistoryActivity extends AppCompatActivity {
    private ActivityHistoryBinding binding;
    private final HistoryAdapter adapter = new HistoryAdapter();
    // Day headers (String) and trips (Tracking), in the order shown.
    private final List<Object> items = new ArrayList<>();
    /**
     * Ids of trips checked in delete mode; as a set, a second tap on the same trip unchecks it.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    /**
     * SETTING_MODE_DEFAULT or SETTING_MODE_DELETE. It decides the delete menu item, the checkbox
     * visibility, and whether a tap expands or selects.
     */
    private int mode = Constant.SETTING_MODE_DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The activity's default factory (androidx.activity 1.2) needs a class that lifecycle 2.6 no longer has.
        new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(HistoryViewModel.class).getHistoryList().observe(this, this::showHistories);
    }

    /**
     * Trips come newest first; a trip belongs to the day it started on.
     */
    private void showHistories(List<Tracking> trackings) {
        // Rebuilt from scratch on every emission, so notifyDataSetChanged below is the only change
        // notice needed.
        items.clear();
        // FULL gives the locale's longest date form, with weekday and month spelled out, used as
        // the header text.
        DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.FULL);
        String lastDay = null;
        for (Tracking tracking : trackings) {
            String day = dayFormat.format(new Date(tracking.getStartDate()));
            // A header is added only when the day differs from the previous trip's. Trips on days
            // A, A, B give [A, t1, t2, B, t3]. Because only the neighbour is compared, an unsorted
            // list would repeat a day's header.
            if (!day.equals(lastDay))
                items.add(day);
            items.add(tracking);
            lastDay = day;
        }
        adapter.notifyDataSetChanged();
        // The empty label follows the trip count, not items, though both are empty together.
        binding.emptyLabel.setVisibility(trackings.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the selection on every switch, rebuilds the menu so the delete action shows or hides,
     * and rebinds every row so checkboxes appear or vanish.
     */
    private void setMode(int mode) {
        this.mode = mode;
        selectedIds.clear();
        invalidateOptionsMenu();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        menu.findItem(R.id.menu_delete).setVisible(mode == Constant.SETTING_MODE_DELETE);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than delete, such as the home button, go to the default handling.
        if (item.getItemId() != R.id.menu_delete)
            return super.onOptionsItemSelected(item);
        // Copied because the lambda runs later on the executor, after setMode below has already
        // cleared selectedIds.
        List<Integer> ids = new ArrayList<>(selectedIds);
        TrackingDaoObject dao = AppDatabaseObject.getInstance(this).trackingDaoObject();
        AppDatabaseObject.databaseWriteExecutor.execute(() -> {
            dao.deleteTrackingWithIds(ids);
            // Route rows are keyed by tracking_id, so the same ids remove each trip's points along
            // with the trip.
            dao.deleteRoutesWithIds(ids);
        });
        setMode(Constant.SETTING_MODE_DEFAULT);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed, so in delete mode it leaves the mode instead of closing
        // the screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves delete mode, dropping the selection; only a back press in the default
        // mode closes the activity.
        if (mode == Constant.SETTING_MODE_DELETE)
            setMode(Constant.SETTING_MODE_DEFAULT);
        else
            super.onBackPressed();
    }

    /**
     * The figures shown when a trip is expanded, one a line; the detail screen shows them too.
     */
    static String getFigures(Context context, Tracking tracking) {
        return getFigure(context, R.string.maximum, ContentHelper.getFormattedSpeed(context, tracking.getMaximum())) + "\n"
                + getFigure(context, R.string.average, ContentHelper.getFormattedSpeed(context, tracking.getAverage())) + "\n"
                + getFigure(context, R.string.speeding, String.valueOf(tracking.getSpeeding())) + "\n"
                + getFigure(context, R.string.from, tracking.getStartAddress()) + "\n"
                + getFigure(context, R.string.to, tracking.getEndAddress());
    }

    static String getFigure(Context context, int name, String value) {
        // The figure format gets the resolved label text and the value as its two arguments.
        return context.getString(R.string.figure, context.getString(name), value);
    }

    /**
     * Exactly one of header and row is non-null, set by onCreateViewHolder from the view type;
     * onBindViewHolder branches on that.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHistoryHeaderBinding header;
        final ItemHistoryTrackingBinding row;

        ViewHolder(View view, ItemHistoryHeaderBinding header, ItemHistoryTrackingBinding row) {
            super(view);
            this.header = header;
            this.row = row;
        }
    }

    private class HistoryAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Anything that is not a Tracking is a day-header string.
            return items.get(position) instanceof Tracking ? Constant.HISTORY_TYPE_TRACKING : Constant.HISTORY_TYPE_HEADER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == Constant.HISTORY_TYPE_HEADER) {
                ItemHistoryHeaderBinding header = ItemHistoryHeaderBinding.inflate(inflater, parent, false);
                return new ViewHolder(header.getRoot(), header, null);
            }
            ItemHistoryTrackingBinding row = ItemHistoryTrackingBinding.inflate(inflater, parent, false);
            return new ViewHolder(row.getRoot(), null, row);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A header holder only needs its date string.
            if (holder.header != null) {
                holder.header.dateLabel.setText((String) items.get(position));
                return;
            }
            Tracking tracking = (Tracking) items.get(position);
            ItemHistoryTrackingBinding row = holder.row;
            row.titleLabel.setText(tracking.getTitle());
            row.dateLabel.setText(ContentHelper.getFormattedDate(tracking.getStartDate()));
            row.distanceLabel.setText(ContentHelper.getFormattedDistance(HistoryActivity.this, tracking.getDistance()));
            row.durationLabel.setText(ContentHelper.getFormattedDuration(tracking.getDuration()));
            // Checkbox state is set on every bind, because recycled rows would otherwise keep
            // another trip's visibility and check.
            row.checkBox.setVisibility(mode == Constant.SETTING_MODE_DELETE ? View.VISIBLE : View.GONE);
            row.checkBox.setChecked(selectedIds.contains(tracking.getId()));
            row.detailLabel.setText(getFigures(HistoryActivity.this, tracking));
            // The detail text and the open button show together, only while the trip is expanded.
            row.detailLabel.setVisibility(tracking.isExpand() ? View.VISIBLE : View.GONE);
            row.detailButton.setVisibility(tracking.isExpand() ? View.VISIBLE : View.GONE);
            row.detailButton.setOnClickListener(v -> startActivity(new Intent(HistoryActivity.this, HistoryDetailActivity.class)
                    .putExtra(HistoryDetailActivity.TRACKING_ID, tracking.getId())));
            // In the default mode a tap toggles expansion. In delete mode, remove returns false
            // for an unselected id, which is then added, so each tap flips the selection.
            row.getRoot().setOnClickListener(v -> {
                if (mode == Constant.SETTING_MODE_DEFAULT)
                    tracking.toggleExpand();
                else if (!selectedIds.remove(tracking.getId()))
                    selectedIds.add(tracking.getId());
                // The holder's current position is used rather than the bound position, since rows
                // may have moved since binding.
                notifyItemChanged(holder.getAdapterPosition());
            });
            // setMode runs first because it clears selectedIds; adding the id afterwards keeps the
            // pressed trip selected. Returning true consumes the press so no tap follows.
            row.getRoot().setOnLongClickListener(v -> {
                if (mode == Constant.SETTING_MODE_DEFAULT) {
                    setMode(Constant.SETTING_MODE_DELETE);
                    selectedIds.add(tracking.getId());
                }
                return true;
            });
        }
    }
}
