// Stand-in for Google Analytics' ecommerce Product (com.google.android.gms.analytics.ecommerce): a product's
// values.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> values = new HashMap<>();

    public Product setId(String id) {
        values.put("id", id);
        return this;
    }

    public Product setName(String name) {
        values.put("name", name);
        return this;
    }

    public Product setBrand(String brand) {
        values.put("brand", brand);
        return this;
    }

    public Product setCategory(String category) {
        values.put("category", category);
        return this;
    }

    public Product setPrice(double price) {
        values.put("price", Double.toString(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        values.put("quantity", Integer.toString(quantity));
        return this;
    }

    public Product setPosition(int position) {
        values.put("position", Integer.toString(position));
        return this;
    }

    public Product setCouponCode(String couponCode) {
        values.put("couponCode", couponCode);
        return this;
    }

    public Product setCustomDimension(int index, String value) {
        values.put("dimension" + index, value);
        return this;
    }

    /** The parameters, each key starting with prefix. */
    public Map<String, String> build(String prefix) {
        // Keys are readable names such as price or dimension2; the library uses short Measurement
        // Protocol codes such as pr and cd2.
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            out.put(prefix + entry.getKey(), entry.getValue());
        }
        return out;
    }
}
