/*
 * Runs Play Billing for a single one-time in-app product and keeps the premium state in both
 * shared preferences and billingStatus. setUpBillingClient connects the client and registers this
 * object as its state and purchase listener. When setup finishes, queryPurchases reads the
 * existing purchase. If there is none, it also fetches product details, which getSkuPrice and
 * launchBillingFlow then use. onPurchasesUpdated handles the results of the purchase flow. Every
 * outcome reaches the BillingListener through runOnUiThread, so context must be an Activity and
 * the listener must be set before any callback arrives.
 */
package com.dalrovex.speedometer.Utility;

import static com.dalrovex.speedometer.Utility.Constant.PREMIUM_NOT_SUBSCRIBE;
import static com.dalrovex.speedometer.Utility.Constant.PREMIUM_PENDING;
import static com.dalrovex.speedometer.Utility.Constant.PREMIUM_SUBSCRIBE;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.dalrovex.speedometer.R;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper implements BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Every callback calls this without a null check, so setListener must run before
     * setUpBillingClient.
     */
    private BillingListener listener;

    public void setListener(BillingListener listener) {
        this.listener = listener;
    }

    /**
     * Several methods cast this to Activity, so it has to be one.
     */
    private Context context;

    public BillingHelper(Context context){
        this.context = context;
    }

    private BillingClient billingClient;
    /**
     * Stays null until a product-details query succeeds, and that query runs only when no purchase
     * exists.
     */
    private ProductDetails productDetail;

    /**
     * Set to -1 by setUpBillingClient, which equals PREMIUM_NOT_DETERMINE, and then to one of
     * Constant's PREMIUM_* values.
     */
    private int billingStatus;

    public int getBillingStatus() {
        return billingStatus;
    }

    /**
     * A stored pending state wins first, then the store's formatted price, and otherwise the
     * go_premium text, for example before details have loaded.
     */
    public String getSkuPrice(){
        if (SharePreferenceHelper.isPremium(context) == PREMIUM_PENDING) return context.getResources().getString(R.string.pending);
        else if (productDetail != null && productDetail.getOneTimePurchaseOfferDetails() != null) return productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
        else return  context.getResources().getString(R.string.go_premium);
    }

    public void launchBillingFlow(){
        // Does nothing until product details have loaded.
        if (productDetail == null) return;

        List<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
        params.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetail)
                .build());
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(params)
                .build();

        // Needs setUpBillingClient to have created billingClient first.
        billingClient.launchBillingFlow((Activity) context, flowParams);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // If premium is already stored, nothing changes; otherwise the UI is told the user is not
        // subscribed, so it stops waiting.
        if (SharePreferenceHelper.isPremium(context) == PREMIUM_SUBSCRIBE) return;
        billingStatus = PREMIUM_NOT_SUBSCRIBE;
        ((Activity) context).runOnUiThread(() -> listener.onLoaded());
    }

    /**
     * Lets queryPurchases tell apart a client that never finished setup from one that finished and
     * then stopped being ready.
     */
    private boolean isSetupFinished;
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Set whatever the response code is; queryPurchases then decides based on isReady().
        isSetupFinished = true;
        queryPurchases();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // A successful flow can deliver a null list, and in that case nothing is reported.
            if (purchases == null) return;

            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Item already owned

            SharePreferenceHelper.setPremium(context, PREMIUM_SUBSCRIBE);
            ((Activity) context).runOnUiThread(() -> listener.onLoaded());

        }

    }

    public void queryPurchases(){
        if (billingClient.isReady()){
            // Asks only for INAPP purchases, which matches the one-time product requested below.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, list) -> {
                int state = SharePreferenceHelper.isPremium(context);
                // Only the first purchase is checked, because just one product is sold.
                if (list.size() > 0){
                    Purchase purchase = list.get(0);
                    // Any other state changes neither preferences nor billingStatus, and no
                    // onLoaded is posted.
                    if (purchase.getPurchaseState() == 1){ // Paid
                        // Preferences are written only when the stored value differs.
                        if (state != PREMIUM_SUBSCRIBE)
                            SharePreferenceHelper.setPremium(context, PREMIUM_SUBSCRIBE);
                        billingStatus = PREMIUM_SUBSCRIBE;
                        ((Activity) context).runOnUiThread(() -> listener.onLoaded());
                    }else if (purchase.getPurchaseState() == 2){  // pending
                        if (state != PREMIUM_PENDING)
                            SharePreferenceHelper.setPremium(context, PREMIUM_PENDING);
                        billingStatus = PREMIUM_PENDING;
                        ((Activity) context).runOnUiThread(() -> listener.onLoaded());
                    }

                }else if (list.size() == 0){
                    if (state != PREMIUM_NOT_SUBSCRIBE)
                        SharePreferenceHelper.setPremium(context, PREMIUM_NOT_SUBSCRIBE);

                    // This id has to match the product id set up for the app in the store.
                    List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("premium_upgrade")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());

                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();

                    // This runs asynchronously, and the onLoaded posted below goes out without
                    // waiting for it, so the listener can receive onLoaded before onSkuLoaded.
                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, (productDetailsResult, productDetailList) -> {
                        // An error or an empty list leaves productDetail null, so
                        // launchBillingFlow stays a no-op.
                        if (productDetailsResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailList.size() > 0) {
                            productDetail = productDetailList.get(0);
                            ((Activity) context).runOnUiThread(() -> listener.onSkuLoaded());
                        }
                    });

                    ((Activity) context).runOnUiThread(() -> listener.onLoaded());

                }
            });
        }
        else {
            // Before setup has finished this does nothing, and onBillingSetupFinished calls again
            // later. After setup, a client that is not ready is reported as not subscribed unless
            // premium is already stored.
            if (SharePreferenceHelper.isPremium(context) != PREMIUM_SUBSCRIBE && isSetupFinished){
                billingStatus = PREMIUM_NOT_SUBSCRIBE;
                ((Activity) context).runOnUiThread(() -> listener.onLoaded());
            }
        }
    }

    public void setUpBillingClient(){
        // Marks the state as undetermined until a billing callback sets it.
        billingStatus = -1;
        // enablePendingPurchases lets PENDING purchases be delivered, and setListener(this) routes
        // them to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        // Connecting is asynchronous; the result arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient.startConnection(this);
    }

    private void handlePurchase(Purchase purchase) {
        // A purchased item that is already acknowledged causes no update and no callback here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Acknowledge purchase and grant the item to the user
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                // Premium is stored and onPurchasedSucceed is posted only inside this callback,
                // once the client replies.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    SharePreferenceHelper.setPremium(context, PREMIUM_SUBSCRIBE);
                    billingStatus = PREMIUM_SUBSCRIBE;
                    ((Activity) context).runOnUiThread(() -> listener.onPurchasedSucceed());
                });
            }
        }else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING){
            // Pending is written to preferences only if it is not already stored, but
            // billingStatus and the callback are updated every time.
            if (SharePreferenceHelper.isPremium(context) != PREMIUM_PENDING)
                SharePreferenceHelper.setPremium(context, PREMIUM_PENDING);
            billingStatus = PREMIUM_PENDING;
            ((Activity) context).runOnUiThread(() -> listener.onPurchasedPending());
        }
    }

    /**
     * Every method is invoked on the UI thread. onLoaded means the premium state has been decided,
     * and onSkuLoaded means a price and purchase flow are now available.
     */
    public interface BillingListener{
        void onSkuLoaded();
        void onPurchasedSucceed();
        void onPurchasedPending();

        void onLoaded();
    }
}
