/*
 * Lets the user set the floating window's size with a seek bar and pick its background, text and
 * speeding colours from a fixed palette. Each choice is saved to preferences, and updatePreview
 * then redraws a preview from the stored values. Every change first passes canCustomise. If it
 * fails, the seek bar snaps back and showGate opens a dialog offering the purchase or a rewarded
 * video. All billing and ad callbacks funnel into updateGate, which closes that dialog once
 * canCustomise turns true, or else refreshes the price it shows.
 */
package com.dalrovex.speedometer;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.dalrovex.speedometer.Utility.BillingHelper;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.ContentHelper;
import com.dalrovex.speedometer.Utility.FloatingHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;
import com.dalrovex.speedometer.databinding.ActivityCustomMinimizeBinding;
import com.dalrovex.speedometer.databinding.DialogFloatingCustomiseBinding;

import java.util.Date;

/**
 * Size and colours of the floating window with a live preview. Changing them needs premium or a
 * running trial; otherwise the dialog_floating_customise gate offers the purchase or a rewarded ad.
 */
public class CustomMinimizeActivity extends AppCompatActivity implements BillingHelper.BillingListener,
        RewardedVideoCallbacks, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    // In the order of R.array.color_names.
    private static final int[] COLORS = {0xFFFFFFFF, 0xFF212121, 0xFF9E9E9E, 0xFFFF454A, 0xFFFF9800,
            0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};

    private ActivityCustomMinimizeBinding binding;
    private BillingHelper billingHelper;
    /**
     * Kept so that showGate never stacks a second gate and updateGate can reach the open one; null
     * until the first showGate.
     */
    private AlertDialog gateDialog;
    /**
     * Binding of the gate currently built by showGate, replaced on each new gate; updateGate
     * writes the refreshed price into it.
     */
    private DialogFloatingCustomiseBinding gateBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomMinimizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Progress is set before the listener is attached, so this initial value never reaches
        // onProgressChanged while billingHelper is still null.
        binding.seekBar.setProgress(SharePreferenceHelper.getFloatingSize(this));
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.backgroundColorWrapper.setOnClickListener(this);
        binding.normalColorWrapper.setOnClickListener(this);
        binding.speedingColorWrapper.setOnClickListener(this);
        // The unit text is set once here; updatePreview only restyles it.
        binding.floatingUnit.setText(ContentHelper.getUnit(this, SharePreferenceHelper.getUnit(this)));
        updatePreview();

        // Routes rewarded-video events to this activity, so that finishing an ad can start the
        // trial in onRewardedVideoFinished.
        Appodeal.setRewardedVideoCallbacks(this);
        billingHelper = new BillingHelper(this);
        billingHelper.setListener(this);
        // Once the client connects, the BillingListener callbacks below call updateGate, which
        // refreshes an open gate.
        billingHelper.setUpBillingClient();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Allowed under a premium subscription, or while a trial runs: a stored start of 0 means no
     * trial was ever started, and a start time T allows changes until now reaches T +
     * TRIAL_EXPIRE_MILLI.
     */
    private boolean canCustomise() {
        if (SharePreferenceHelper.isPremium(this) == Constant.PREMIUM_SUBSCRIBE) return true;
        long trialMilli = SharePreferenceHelper.getTrialMilli(this);
        return trialMilli != 0 && new Date().getTime() < trialMilli + Constant.TRIAL_EXPIRE_MILLI;
    }

    /**
     * Styles the preview the way FloatingUtil.configureFloatingWindow styles the overlay.
     */
    private void updatePreview() {
        // size is the raw seek bar value; the FloatingHelper calls below turn it into pixel and sp
        // sizes.
        int size = SharePreferenceHelper.getFloatingSize(this);
        // Colours are stored as strings (setColor writes them with colorToHex); Color.parseColor
        // throws on a string it cannot parse.
        int background = Color.parseColor(SharePreferenceHelper.getFloatingBackgroundColor(this));
        int text = Color.parseColor(SharePreferenceHelper.getFloatingTextColor(this));
        int warning = Color.parseColor(SharePreferenceHelper.getFloatingWarningColor(this));

        // A new drawable on each call, so the fill colour and the size-dependent corner radius
        // always match the stored values.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(FloatingHelper.getFloatingRadius(this, size));
        binding.floatingWrapper.setBackground(shape);
        ViewGroup.LayoutParams wrapperParams = binding.floatingWrapper.getLayoutParams();
        // The preview is square: width and height get the same pixel size.
        wrapperParams.width = wrapperParams.height = FloatingHelper.getFloatingSize(this, size);
        binding.floatingWrapper.setLayoutParams(wrapperParams);

        binding.floatingReading.setTextColor(text);
        binding.floatingUnit.setTextColor(text);
        // SRC_IN keeps the icon's shape but paints it entirely in the text colour.
        binding.floatingCancel.setColorFilter(text, PorterDuff.Mode.SRC_IN);
        binding.floatingReading.setTextSize(TypedValue.COMPLEX_UNIT_SP, FloatingHelper.getFloatingReadingSize(size));
        binding.floatingUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, FloatingHelper.getFloatingUnitSize(size));

        // The cast needs the cancel and unit views to sit directly in a ConstraintLayout, or it
        // throws ClassCastException.
        ConstraintLayout.LayoutParams cancelParams = (ConstraintLayout.LayoutParams) binding.floatingCancel.getLayoutParams();
        cancelParams.width = cancelParams.height = FloatingHelper.getFloatingCancelSize(this, size);
        binding.floatingCancel.setLayoutParams(cancelParams);
        ConstraintLayout.LayoutParams unitParams = (ConstraintLayout.LayoutParams) binding.floatingUnit.getLayoutParams();
        unitParams.topMargin = FloatingHelper.getFloatingUnitMargin(this, size);
        binding.floatingUnit.setLayoutParams(unitParams);

        // The swatches beside each picker row show the colours now stored.
        binding.backgroundColor.setBackgroundColor(background);
        binding.normalColor.setBackgroundColor(text);
        binding.speedingColor.setBackgroundColor(warning);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Compares against the stored size rather than the previous progress. The
        // setProgress(size) in the else branch fires this callback again, and that call returns
        // here, so the gate is not opened twice.
        int size = SharePreferenceHelper.getFloatingSize(this);
        if (progress == size) return;
        if (canCustomise()) {
            SharePreferenceHelper.setFloatingSize(this, progress);
            updatePreview();
        } else {
            // Snaps the bar back to the saved value, so a refused drag leaves nothing changed.
            seekBar.setProgress(size);
            showGate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View view) {
        // The gate check comes before the picker, so no colour dialog opens without access.
        if (!canCustomise()) {
            showGate();
            return;
        }
        int type;
        int title;
        // Only three wrappers have this listener, so any view other than the first two is the
        // speeding wrapper.
        if (view == binding.backgroundColorWrapper) {
            type = Constant.CUSTOMIZE_FLOATING_BACKGROUND;
            title = R.string.background_color;
        } else if (view == binding.normalColorWrapper) {
            type = Constant.CUSTOMIZE_FLOATING_TEXT;
            title = R.string.text_color;
        } else {
            type = Constant.CUSTOMIZE_FLOATING_WARNING;
            title = R.string.speeding_color;
        }
        // The picked index selects from COLORS, so R.array.color_names must list the same nine
        // colours in the same order. A longer array would throw ArrayIndexOutOfBoundsException.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(R.array.color_names, (dialog, which) -> setColor(type, FloatingHelper.colorToHex(COLORS[which])))
                .show();
    }

    /**
     * An unknown type saves nothing, but the preview is still redrawn.
     */
    private void setColor(int type, String color) {
        switch (type) {
            case Constant.CUSTOMIZE_FLOATING_BACKGROUND:
                SharePreferenceHelper.setFloatingBackgroundColor(this, color);
                break;
            case Constant.CUSTOMIZE_FLOATING_TEXT:
                SharePreferenceHelper.setFloatingTextColor(this, color);
                break;
            case Constant.CUSTOMIZE_FLOATING_WARNING:
                SharePreferenceHelper.setFloatingWarningColor(this, color);
                break;
        }
        updatePreview();
    }

    private void showGate() {
        // A visible gate is left as is, so repeated refusals while dragging don't stack dialogs.
        if (gateDialog != null && gateDialog.isShowing()) return;
        gateBinding = DialogFloatingCustomiseBinding.inflate(getLayoutInflater());
        // The price known now; updateGate rewrites it when onSkuLoaded or another billing callback
        // arrives.
        gateBinding.premiumButton.setText(billingHelper.getSkuPrice());
        gateBinding.premiumButton.setOnClickListener(v -> billingHelper.launchBillingFlow());
        gateBinding.adButton.setOnClickListener(v -> {
            // show is attempted only when a video is loaded; a missing ad or a failed show both
            // fall to the toast.
            if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) || !Appodeal.show(this, Appodeal.REWARDED_VIDEO))
                Toast.makeText(this, R.string.no_ad, Toast.LENGTH_SHORT).show();
        });
        // The dialog is stored so the guard above and updateGate can find it.
        gateDialog = new AlertDialog.Builder(this).setView(gateBinding.getRoot()).show();
    }

    /**
     * Closes the gate once customising is allowed, otherwise shows the current price or pending.
     */
    private void updateGate() {
        // Billing and ad events that arrive with no gate on screen change nothing here.
        if (gateDialog == null || !gateDialog.isShowing()) return;
        if (canCustomise()) gateDialog.dismiss();
        else gateBinding.premiumButton.setText(billingHelper.getSkuPrice());
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // Starting the trial now makes canCustomise true for the next TRIAL_EXPIRE_MILLI, so
        // updateGate closes the gate.
        SharePreferenceHelper.setTrialMilli(this, new Date().getTime());
        updateGate();
    }

    /**
     * Each billing callback only re-evaluates the gate; the premium state itself is read from
     * preferences by canCustomise.
     */
    @Override
    public void onSkuLoaded() {
        updateGate();
    }

    @Override
    public void onPurchasedSucceed() {
        updateGate();
    }

    @Override
    public void onPurchasedPending() {
        updateGate();
    }

    @Override
    public void onLoaded() {
        updateGate();
    }
}
