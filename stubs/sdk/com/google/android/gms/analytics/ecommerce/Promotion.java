// Stand-in for Google Analytics' ecommerce Promotion (com.google.android.gms.analytics.ecommerce): an internal
// promotion shown or clicked.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Promotion {

    /**
     * Only the click action is defined here; the library also has ACTION_VIEW.
     */
    public static final String ACTION_CLICK = "click";

    private final Map<String, String> values = new HashMap<>();

    public Promotion setId(String id) {
        values.put("id", id);
        return this;
    }

    public Promotion setName(String name) {
        values.put("name", name);
        return this;
    }

    public Promotion setCreative(String creative) {
        values.put("creative", creative);
        return this;
    }

    public Promotion setPosition(String position) {
        values.put("position", position);
        return this;
    }

    /** The parameters, each key starting with prefix. */
    public Map<String, String> build(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            out.put(prefix + entry.getKey(), entry.getValue());
        }
        return out;
    }
}
