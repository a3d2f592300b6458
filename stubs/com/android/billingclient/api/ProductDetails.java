// Stand-in for Google Play Billing, which no registry here serves; see BillingClient.
package com.android.billingclient.api;

public class ProductDetails {
    private final String formattedPrice;

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    ProductDetails(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    /**
     * This always returns an offer, unlike Play Billing, which gives null when a product has no
     * one-time offer.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails(formattedPrice);
    }
}
