// Stand-in for Google Analytics' ecommerce ProductAction (com.google.android.gms.analytics.ecommerce): what was done
// with the products of a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_REMOVE = "remove";
    public static final String ACTION_PURCHASE = "purchase";

    /**
     * Keys are readable names such as transactionRevenue, not the library's codes such as &tr; its
     * tax, shipping and checkout-step setters are absent here.
     */
    private final Map<String, String> values = new HashMap<>();

    public ProductAction(String action) {
        values.put("productAction", action);
    }

    public ProductAction setProductActionList(String productActionList) {
        values.put("productActionList", productActionList);
        return this;
    }

    public ProductAction setProductListSource(String productListSource) {
        values.put("productListSource", productListSource);
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        values.put("transactionId", transactionId);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        values.put("transactionRevenue", Double.toString(revenue));
        return this;
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        values.put("transactionCouponCode", couponCode);
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        values.put("checkoutOptions", options);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(values);
    }
}
