/*
 * Lists the settings in a RecyclerView whose rows come from the title array, each showing a value
 * read fresh from SharePreferenceHelper when bound. Tapping a row opens a single-choice dialog, a
 * number prompt, a toggle or another screen. The choice is written to preferences and the affected
 * rows are rebound. BillingHelper loads the premium offer, and each of its four callbacks re-runs
 * updatePro to show or hide the offer and set the price.
 */
package com.dalrovex.speedometer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.speedometer.Utility.BillingHelper;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;
import com.dalrovex.speedometer.Utility.SoundHelper;
import com.dalrovex.speedometer.databinding.ActivitySettingBinding;
import com.dalrovex.speedometer.databinding.ItemSettingBinding;

/**
 * One row per setting, in the order of R.array.setting_titles, and the premium offer above them.
 */
public class SettingActivity extends AppCompatActivity implements BillingHelper.BillingListener {
    /**
     * These indexes must match the positions in R.array.setting_titles. A position with no
     * constant gets an empty value and does nothing when tapped.
     */
    private static final int ROW_UNIT = 0;
    private static final int ROW_SPEED_LIMIT = 1;
    private static final int ROW_ALERT_SOUND = 2;
    private static final int ROW_VIBRATE = 3;
    private static final int ROW_RESOLUTION = 4;
    private static final int ROW_FLOATING = 5;
    private static final int ROW_POLICY = 6;

    private ActivitySettingBinding binding;
    private BillingHelper billingHelper;
    private SettingAdapter adapter;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titles = getResources().getStringArray(R.array.setting_titles);
        adapter = new SettingAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // The lambda reads billingHelper only on click, after the next lines have assigned it.
        binding.proButton.setOnClickListener(v -> billingHelper.launchBillingFlow());
        billingHelper = new BillingHelper(this);
        billingHelper.setListener(this);
        billingHelper.setUpBillingClient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every row is rebound on return, so values changed on other screens appear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private String getValue(int row) {
        // The unit is read up front because the speed-limit row shows its number in that unit.
        int unit = SharePreferenceHelper.getUnit(this);
        switch (row) {
            case ROW_UNIT:
                return ContentHelper.getUnit(this, unit);
            case ROW_SPEED_LIMIT:
                int limit = SharePreferenceHelper.getSpeedLimit(this);
                // A limit of 0 shows as off. Otherwise, 50 becomes "50 " followed by the unit
                // name.
                return limit == 0 ? getString(R.string.off) : limit + " " + ContentHelper.getUnit(this, unit);
            case ROW_ALERT_SOUND:
                // The stored alert sound is an index into R.array.alert_sounds.
                return getResources().getStringArray(R.array.alert_sounds)[SharePreferenceHelper.getAlertSound(this)];
            case ROW_VIBRATE:
                return getString(SharePreferenceHelper.isVibrate(this) ? R.string.on : R.string.off);
            case ROW_RESOLUTION:
                // Resolutions are stored counting from RESOLUTION_40, so subtracting it gives the
                // array index.
                return getResources().getStringArray(R.array.resolutions)[SharePreferenceHelper.getResolution(this) - Constant.RESOLUTION_40];
            default:
                // An empty value hides the detail label in onBindViewHolder.
                return "";
        }
    }

    private void onRowClicked(int row) {
        switch (row) {
            case ROW_UNIT:
                // The four units are consecutive constants from UNIT_MS. Dialog item 2 is stored
                // as UNIT_MS + 2, and the current unit minus UNIT_MS marks the checked item.
                String[] units = new String[4];
                for (int i = 0; i < units.length; i++)
                    units[i] = ContentHelper.getUnit(this, Constant.UNIT_MS + i);
                showChoice(row, units, SharePreferenceHelper.getUnit(this) - Constant.UNIT_MS,
                        (dialog, which) -> SharePreferenceHelper.setUnit(this, Constant.UNIT_MS + which));
                break;
            case ROW_SPEED_LIMIT:
                showSpeedLimitDialog();
                break;
            case ROW_ALERT_SOUND:
                showChoice(row, getResources().getStringArray(R.array.alert_sounds), SharePreferenceHelper.getAlertSound(this), (dialog, which) -> {
                    SharePreferenceHelper.setAlertSound(this, which);
                    // Plays the chosen sound as soon as it is picked, as a preview.
                    SoundHelper.getInstance(this).playSound(which);
                });
                break;
            case ROW_VIBRATE:
                SharePreferenceHelper.setVibrate(this, !SharePreferenceHelper.isVibrate(this));
                // A toggle with no dialog; only its own row needs rebinding.
                adapter.notifyItemChanged(row);
                break;
            case ROW_RESOLUTION:
                showChoice(row, getResources().getStringArray(R.array.resolutions), SharePreferenceHelper.getResolution(this) - Constant.RESOLUTION_40,
                        (dialog, which) -> SharePreferenceHelper.setResolution(this, Constant.RESOLUTION_40 + which));
                break;
            case ROW_FLOATING:
                startActivity(new Intent(this, CustomMinimizeActivity.class));
                break;
            case ROW_POLICY:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.POLICY_URL)));
                break;
        }
    }

    private void showChoice(int row, String[] items, int checked, DialogInterface.OnClickListener listener) {
        // After the caller's listener writes the choice, every row is rebound, because a unit
        // change also changes the speed-limit row.
        new AlertDialog.Builder(this)
                .setTitle(titles[row])
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    listener.onClick(dialog, which);
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                })
                .show();
    }

    private void showSpeedLimitDialog() {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(SharePreferenceHelper.getSpeedLimit(this)));
        new AlertDialog.Builder(this)
                .setTitle(titles[ROW_SPEED_LIMIT])
                .setMessage(getString(R.string.speed_limit_detail, ContentHelper.getUnit(this, SharePreferenceHelper.getUnit(this))))
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        // Empty or non-numeric text, and numbers beyond the int range, throw
                        // NumberFormatException and only show a toast. Entering 0 turns the limit
                        // off, as getValue shows.
                        SharePreferenceHelper.setSpeedLimit(this, Integer.parseInt(input.getText().toString().trim()));
                        adapter.notifyItemChanged(ROW_SPEED_LIMIT);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, R.string.speed_limit_invalid, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void updatePro() {
        // Only a full subscription hides the offer. A pending purchase keeps it visible.
        boolean premium = SharePreferenceHelper.isPremium(this) == Constant.PREMIUM_SUBSCRIBE;
        binding.proWrapper.setVisibility(premium ? View.GONE : View.VISIBLE);
        binding.proButton.setText(billingHelper.getSkuPrice());
    }

    @Override
    public void onSkuLoaded() {
        // All four billing callbacks run the same refresh, so the offer reflects whichever state
        // was reached last.
        updatePro();
    }

    @Override
    public void onPurchasedSucceed() {
        updatePro();
    }

    @Override
    public void onPurchasedPending() {
        updatePro();
    }

    @Override
    public void onLoaded() {
        updatePro();
    }

    private class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemSettingBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String value = getValue(position);
            holder.binding.titleLabel.setText(titles[position]);
            holder.binding.detailLabel.setText(value);
            holder.binding.detailLabel.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            // The position is read at click time rather than captured at bind time, so a rebound
            // holder reports its current row.
            holder.itemView.setOnClickListener(v -> onRowClicked(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemSettingBinding binding;

            ViewHolder(ItemSettingBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
