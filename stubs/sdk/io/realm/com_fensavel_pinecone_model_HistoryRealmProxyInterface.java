// Stand-in for the interface that Realm's annotation processor generates for the Realm model
// com.fensavel.pinecone.model.History (the processor is not served): the realmGet$/realmSet$ accessors the older
// classes call, as the model declares them.
package io.realm;


public interface com_fensavel_pinecone_model_HistoryRealmProxyInterface {
    String realmGet$display_id();
    String realmGet$contract_id();
    String realmGet$image();
    String realmGet$discount();
    String realmGet$name();
    int realmGet$total_bought();
    int realmGet$msrp();
    int realmGet$lowest_price();
    int realmGet$is_buyable();
    String realmGet$rating_avg();
    String realmGet$rating_count();
    String realmGet$collect_count();
    String realmGet$userGUID();
    String realmGet$userID();
    String realmGet$added_at();
    long realmGet$ended_at();
    String realmGet$delete_at();
    String realmGet$category();
    int realmGet$price_secret();
    boolean realmGet$isDelete();
    boolean realmGet$isCheck();
    boolean realmGet$is_adult();
    int realmGet$best_price();
    int realmGet$best_discount();
    int realmGet$has_best_coupon();
    String realmGet$fallback_link();
    String realmGet$effect_box_link();
    void realmSet$display_id(String value);
    void realmSet$contract_id(String value);
    void realmSet$image(String value);
    void realmSet$discount(String value);
    void realmSet$name(String value);
    void realmSet$total_bought(int value);
    void realmSet$msrp(int value);
    void realmSet$lowest_price(int value);
    void realmSet$is_buyable(int value);
    void realmSet$rating_avg(String value);
    void realmSet$rating_count(String value);
    void realmSet$collect_count(String value);
    void realmSet$userGUID(String value);
    void realmSet$userID(String value);
    void realmSet$added_at(String value);
    void realmSet$ended_at(long value);
    void realmSet$delete_at(String value);
    void realmSet$category(String value);
    void realmSet$price_secret(int value);
    void realmSet$isDelete(boolean value);
    void realmSet$isCheck(boolean value);
    void realmSet$is_adult(boolean value);
    void realmSet$best_price(int value);
    void realmSet$best_discount(int value);
    void realmSet$has_best_coupon(int value);
    void realmSet$fallback_link(String value);
    void realmSet$effect_box_link(String value);
}
