// Stand-in for Google Play Billing, which no registry here serves; see BillingClient.
package com.android.billingclient.api;

public class QueryPurchasesParams {

    public static final class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
