// Stand-in for Google Play Billing, which no registry here serves; see BillingClient.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static final class Product {
        final String productType;

        private Product(String productType) {
            this.productType = productType;
        }

        public static final class Builder {
            private String productType;

            /**
             * The id is dropped here and only the product type is kept, unlike Play Billing, which
             * keeps the id so that the query names each product.
             */
            public Builder setProductId(String productId) {
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                return new Product(productType);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private final List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            products.addAll(productList);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
