// Stand-in for Google Play Billing, which no registry here serves; see BillingClient.
package com.android.billingclient.api;

import java.util.List;

/**
 * The builder setters ignore their arguments and build() returns an empty object, unlike Play
 * Billing, which keeps the product details.
 */
public class BillingFlowParams {

    public static final class ProductDetailsParams {

        public static final class Builder {
            public Builder setProductDetails(ProductDetails productDetails) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> params) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
