// Stand-in for Google Play Billing, which no registry here serves. It connects at once, offers
// each in-app product asked for at PRICE and takes no payment: a purchase flow ends with the user
// not having paid, and nothing is owned. Only deliverPurchase, which the real library does not
// have and which only tests call, hands a purchase to the app.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final String PRICE = "$1.99";

    private static final List<Purchase> purchases = new ArrayList<>();
    private static BillingClient connected;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test-only: the store reports a purchase to the last connected client, as after a payment.
     */
    public static void deliverPurchase(Purchase purchase) {
        purchases.add(purchase);
        connected.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), new ArrayList<>(purchases));
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        connected = this;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> offered = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products)
            if (product.productType.equals(ProductType.INAPP)) offered.add(new ProductDetails(PRICE));
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), offered);
    }

    /**
     * The flow opens, and the user leaves it without paying: no purchase is made.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : purchases)
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) purchase.acknowledged = true;
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }
}
