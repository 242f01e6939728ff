// Stand-in for Google Analytics' HitBuilders (com.google.android.gms.analytics): build a hit, a map of named values,
// for Tracker.send.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> params = new HashMap<>();
        private int productCount;
        private int promotionCount;
        private int impressionCount;

        @SuppressWarnings("unchecked")
        protected T self() {
            return (T) this;
        }

        /**
         * Keys are readable names like category or product1.id, not the library's
         * ampersand-prefixed Measurement Protocol keys such as &ec.
         */
        protected T set(String key, String value) {
            params.put(key, value);
            return self();
        }

        public T setNonInteraction(boolean nonInteraction) {
            return set("nonInteraction", Boolean.toString(nonInteraction));
        }

        /**
         * The URL is stored whole; the library parses its utm campaign parameters into separate
         * fields.
         */
        public T setCampaignParamsFromUrl(String url) {
            return set("campaignUrl", url);
        }

        public T addProduct(Product product) {
            productCount++;
            putAll(product.build("product" + productCount + "."));
            return self();
        }

        public T setProductAction(ProductAction action) {
            putAll(action.build());
            return self();
        }

        /**
         * Each impression is numbered on its own; the library groups impressions by list name.
         */
        public T addImpression(Product product, String impressionList) {
            impressionCount++;
            set("impression" + impressionCount + ".list", impressionList);
            putAll(product.build("impression" + impressionCount + "."));
            return self();
        }

        public T addPromotion(Promotion promotion) {
            promotionCount++;
            putAll(promotion.build("promotion" + promotionCount + "."));
            return self();
        }

        public T setPromotionAction(String action) {
            return set("promotionAction", action);
        }

        private void putAll(Map<String, String> values) {
            params.putAll(values);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("hitType", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("hitType", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }

        public EventBuilder setValue(long value) {
            return set("value", Long.toString(value));
        }
    }
}
