/*
 * Drives SettingActivity under Robolectric. row finds a laid-out RecyclerView row by adapter
 * position, choose clicks a row and then an item of the dialog it opens, and each test checks both
 * the stored preference and the row's detail text. JUnit builds a new instance, and so a new
 * activity, for each test method, but the billing client's purchase list is static, so tearDown
 * empties it. The pro area follows the billing client's listener: a cancelled flow leaves it
 * shown, and a pending or bought purchase changes its button or hides it.
 */
package com.dalrovex.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dalrovex.speedometer.Utility.Constant;
import com.dalrovex.speedometer.Utility.SharePreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The screen is 800dp tall so that rows up to position 6 are laid out;
 * findViewHolderForAdapterPosition returns null for rows that are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SettingActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

    /** The billing stand-in keeps delivered purchases in a static list; empty it for the next test. */
    static void clearStore() throws Exception {
        Field purchases = BillingClient.class.getDeclaredField("purchases");
        // The field is private and static, hence setAccessible and get(null).
        purchases.setAccessible(true);
        ((List<?>) purchases.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        clearStore();
    }

    private View row(int position) {
        // Runs posted work first, so the row text shows the latest setting.
        ShadowLooper.idleMainLooper();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String value(int position) {
        return ((TextView) row(position).findViewById(R.id.detailLabel)).getText().toString();
    }

    private void choose(int position, int item) {
        row(position).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void rowsChangeTheSettingsAndShowThem() {
        assertEquals("km/h", value(0));
        // Item 2 of the unit list is mph.
        choose(0, 2);
        assertEquals(Constant.UNIT_MPH, SharePreferenceHelper.getUnit(context));
        assertEquals("mph", value(0));
        // Alert sound values count from 0 while labels count from 1, so 3 shows as Alert 4.
        choose(2, 3);
        assertEquals(3, SharePreferenceHelper.getAlertSound(context));
        assertEquals("Alert 4", value(2));
        // The vibrate row opens no dialog: one click stores false and shows Off.
        row(3).performClick();
        assertFalse(SharePreferenceHelper.isVibrate(context));
        assertEquals("Off", value(3));
        choose(4, 0);
        assertEquals(Constant.RESOLUTION_40, SharePreferenceHelper.getResolution(context));
        assertEquals("40", value(4));
    }

    @Test
    public void rowsOpenTheCustomisationAndThePolicy() {
        // Row 5 opens CustomMinimizeActivity and row 6 views the policy URL.
        row(5).performClick();
        assertEquals(CustomMinimizeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(6).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Constant.POLICY_URL, policy.getDataString());
    }

    private void enterSpeedLimit(String text) {
        row(1).performClick();
        // The dialog's view is a single EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void speedLimitTakesANumberAndRefusesOtherText() {
        assertEquals("Off", value(1));
        enterSpeedLimit("90");
        assertEquals(90, SharePreferenceHelper.getSpeedLimit(context));
        assertEquals("90 km/h", value(1));
        // Empty text is refused: the stored 90 stays and a toast explains why.
        enterSpeedLimit("");
        assertEquals(90, SharePreferenceHelper.getSpeedLimit(context));
        assertEquals(context.getString(R.string.speed_limit_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidShowsThePriceAFlowLeavesUnpaidAndAPurchaseMakesPremium() {
        TextView proButton = activity.findViewById(R.id.proButton);
        assertEquals(BillingClient.PRICE, proButton.getText().toString());
        proButton.performClick();
        // The flow ends with USER_CANCELED from the billing client, so the app stays unpaid and
        // the pro area stays visible.
        ShadowLooper.idleMainLooper();
        assertEquals(Constant.PREMIUM_NOT_SUBSCRIBE, SharePreferenceHelper.isPremium(context));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proWrapper).getVisibility());
        // deliverPurchase hands a purchased item to the listener of the last connected client,
        // which makes the app premium and hides the pro area.
        BillingClient.deliverPurchase(new Purchase(Purchase.PurchaseState.PURCHASED, "token"));
        assertEquals(Constant.PREMIUM_SUBSCRIBE, SharePreferenceHelper.isPremium(context));
        assertEquals(View.GONE, activity.findViewById(R.id.proWrapper).getVisibility());
    }

    @Test
    public void pendingPurchaseShowsPending() {
        // A pending purchase sets PREMIUM_PENDING and keeps the pro area, with its button reading
        // Pending.
        BillingClient.deliverPurchase(new Purchase(Purchase.PurchaseState.PENDING, "token"));
        assertEquals(Constant.PREMIUM_PENDING, SharePreferenceHelper.isPremium(context));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proWrapper).getVisibility());
        assertEquals("Pending", ((TextView) activity.findViewById(R.id.proButton)).getText().toString());
    }
}
