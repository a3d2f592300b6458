/*
 * Robolectric tests of the floating-window customisation screen and its premium gate. With a
 * running trial, the size seek bar and both colour pickers save the choice and update the preview.
 * With no trial or an expired one, a change is refused, the seek bar springs back and a dialog
 * holding premiumButton shows. Each test sets the trial start through start() before the activity
 * is built. The gate lifts after a finished rewarded ad or a delivered purchase.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.FloatingHelper;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CustomMinimizeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CustomMinimizeActivity activity;

    /**
     * Runs after every test, since each test writes trial, size or colour values through
     * SharePreferenceHelper.
     */
    @After
    public void tearDown() throws Exception {
        SettingActivityTest.clearStore();
    }

    /**
     * The trial start is written first because the screen reads it while being set up; the tests
     * that expect the gate pass 0, meaning no trial was ever started.
     */
    private void start(long trialMilli) {
        SharePreferenceHelper.setTrialMilli(context, trialMilli);
        activity = Robolectric.buildActivity(CustomMinimizeActivity.class).setup().get();
    }

    private void setSize(int size) {
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(size);
    }

    /**
     * Only the newest dialog is checked, and it counts as the gate only while it is showing and
     * holds premiumButton, so a closed gate or a colour list gives null.
     */
    private Dialog gate() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.premiumButton) != null ? dialog : null;
    }

    /**
     * Tries to move the size to 8 while locked: both the stored size and the seek bar must stay at
     * 5, and the gate must have appeared.
     */
    private void assertGateClosed() {
        setSize(8);
        assertEquals(5, SharePreferenceHelper.getFloatingSize(context));
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        assertTrue(gate() != null);
    }

    @Test
    public void runningTrialChangesSizeAndColoursWithThePreview() {
        // A start one minute ago lies inside the trial, so nothing is gated and every change goes
        // through.
        start(new Date().getTime() - 60000);
        setSize(8);
        assertEquals(8, SharePreferenceHelper.getFloatingSize(context));
        assertEquals(FloatingHelper.getFloatingSize(context, 8), activity.findViewById(R.id.floatingWrapper).getLayoutParams().width);
        activity.findViewById(R.id.normalColorWrapper).performClick();
        // Item 5 of the normal-colour list must be saved as "#FFEB3B" and applied at once to the
        // preview's reading.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("#FFEB3B", SharePreferenceHelper.getFloatingTextColor(context));
        assertEquals(Color.parseColor("#FFEB3B"), ((TextView) activity.findViewById(R.id.floatingReading)).getCurrentTextColor());
        activity.findViewById(R.id.speedingColorWrapper).performClick();
        // Item 7 of the speeding list goes to the warning colour and to the background of the
        // swatch.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        assertEquals("#2196F3", SharePreferenceHelper.getFloatingWarningColor(context));
        assertEquals(Color.parseColor("#2196F3"), ((ColorDrawable) activity.findViewById(R.id.speedingColor).getBackground()).getColor());
        assertTrue(gate() == null);
    }

    @Test
    public void withoutPremiumOrTrialTheGateShowsAndNoAdIsSaid() {
        start(0);
        activity.findViewById(R.id.backgroundColorWrapper).performClick();
        // Tapping the background colour while locked brings up the gate, with its premium button
        // labelled BillingClient.PRICE.
        assertEquals(BillingClient.PRICE, ((TextView) gate().findViewById(R.id.premiumButton)).getText().toString());
        // With no ad to show, the ad button only toasts no_ad: the trial stays at 0 and the
        // background keeps "#212121".
        gate().findViewById(R.id.adButton).performClick();
        assertEquals(context.getString(R.string.no_ad), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SharePreferenceHelper.getTrialMilli(context));
        assertEquals("#212121", SharePreferenceHelper.getFloatingBackgroundColor(context));
    }

    @Test
    public void expiredTrialKeepsTheGateClosed() {
        // One second past the trial length counts as expired, and it is gated the same way as no
        // trial at all.
        start(new Date().getTime() - Constant.TRIAL_EXPIRE_MILLI - 1000);
        assertGateClosed();
    }

    @Test
    public void finishedRewardedAdStartsTheTrial() {
        start(0);
        assertGateClosed();
        long before = new Date().getTime();
        // Calling the reward callback directly stamps the trial with the current time, so it can
        // be no earlier than before, and the gate closes.
        activity.onRewardedVideoFinished(1, "trial");
        assertTrue(SharePreferenceHelper.getTrialMilli(context) >= before);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        setSize(8);
        assertEquals(8, SharePreferenceHelper.getFloatingSize(context));
    }

    @Test
    public void deliveredPurchaseOpensTheGate() {
        start(0);
        assertGateClosed();
        // A purchase in state PURCHASED, pushed through BillingClient, must mark the user premium
        // and dismiss the gate, after which size changes are saved.
        BillingClient.deliverPurchase(new Purchase(Purchase.PurchaseState.PURCHASED, "token"));
        assertEquals(Constant.PREMIUM_SUBSCRIBE, SharePreferenceHelper.isPremium(context));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        setSize(8);
        assertEquals(8, SharePreferenceHelper.getFloatingSize(context));
    }
}
