// Stand-in for Google Analytics' ecommerce ProductAction (com.google.android.gms.analytics.ecommerce): what was done
// with the products of a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";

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

    public Map<String, String> build() {
        return new HashMap<>(values);
    }
}
