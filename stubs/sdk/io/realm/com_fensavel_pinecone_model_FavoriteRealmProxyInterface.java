// Stand-in for the interface that Realm's annotation processor generates for the Realm model
// com.fensavel.pinecone.model.Favorite (the processor is not served): its realmGet$/realmSet$ accessors, as the model declares them.
package io.realm;


public interface com_fensavel_pinecone_model_FavoriteRealmProxyInterface {
    String realmGet$added_at();
    int realmGet$best_discount();
    int realmGet$best_price();
    String realmGet$category();
    String realmGet$collect_count();
    String realmGet$contract_id();
    String realmGet$discount();
    String realmGet$display_id();
    String realmGet$effect_box_link();
    String realmGet$fallback_link();
    int realmGet$has_best_coupon();
    String realmGet$image();
    boolean realmGet$is_adult();
    int realmGet$is_buyable();
    int realmGet$lowest_price();
    int realmGet$msrp();
    String realmGet$name();
    int realmGet$price_secret();
    String realmGet$rating_avg();
    String realmGet$rating_count();
    boolean realmGet$sync();
    int realmGet$total_bought();
    void realmSet$added_at(String added_at);
    void realmSet$best_discount(int best_discount);
    void realmSet$best_price(int best_price);
    void realmSet$category(String category);
    void realmSet$collect_count(String collect_count);
    void realmSet$contract_id(String contract_id);
    void realmSet$discount(String discount);
    void realmSet$display_id(String display_id);
    void realmSet$effect_box_link(String effect_box_link);
    void realmSet$fallback_link(String fallback_link);
    void realmSet$has_best_coupon(int has_best_coupon);
    void realmSet$image(String image);
    void realmSet$is_adult(boolean is_adult);
    void realmSet$is_buyable(int is_buyable);
    void realmSet$lowest_price(int lowest_price);
    void realmSet$msrp(int msrp);
    void realmSet$name(String name);
    void realmSet$price_secret(int price_secret);
    void realmSet$rating_avg(String rating_avg);
    void realmSet$rating_count(String rating_count);
    void realmSet$sync(boolean sync);
    void realmSet$total_bought(int total_bought);
}
