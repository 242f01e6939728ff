/*
 * Stores a favourited product as a Realm object keyed by display_id. It holds names, links,
 * ratings and counts as strings, and prices, coupon and buyable markers as ints, plus sync and
 * adult flags. The constructor injects the Realm context when the instance is a proxy, then seeds
 * defaults through the realmSet$ accessors. Every other realmGet$ and realmSet$ method implements
 * Realm's generated proxy interface and here reads or writes its public field unchanged.
 */
package com.fensavel.pinecone.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fensavel_pinecone_model_FavoriteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Favorite extends RealmObject implements com_fensavel_pinecone_model_FavoriteRealmProxyInterface {
    /**
     * String primary key: saving a second favourite with the same display_id targets the same
     * stored record rather than a new one.
     */
    @PrimaryKey
    public String display_id;
    public String contract_id;
    public String name;
    public String image;
    /**
     * discount, rating_avg, rating_count and collect_count are strings, so any arithmetic or
     * comparison on them needs parsing first.
     */
    public String discount;
    public String rating_avg;
    public String rating_count;
    public String collect_count;
    public String category;
    public String added_at;
    public String effect_box_link;
    public String fallback_link;
    /**
     * has_best_coupon and is_buyable are ints rather than booleans, so callers test them against
     * numbers.
     */
    public int has_best_coupon;
    public boolean sync;
    public boolean is_adult;
    public int is_buyable;
    /**
     * The price and total fields are whole ints; msrp, lowest_price and total_bought get no
     * constructor default and start at 0.
     */
    public int price_secret;
    public int msrp;
    public int lowest_price;
    public int total_bought;
    public int best_price;
    public int best_discount;

    /**
     * The injection step must come before the setters below. On a proxy instance those setter
     * calls are dispatched to the proxy's overriding accessors, which need the injected context.
     */
    public Favorite() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // price_secret, sync, is_adult and has_best_coupon are given their zero or false values.
        // best_price and best_discount start at -1 instead of 0.
        realmSet$price_secret(0);
        realmSet$sync(false);
        realmSet$is_adult(false);
        realmSet$best_price(-1);
        realmSet$best_discount(-1);
        realmSet$has_best_coupon(0);
    }

    /**
     * Getters follow alphabetical field order, one per persisted field; each returns its field
     * directly.
     */
    @Override
    public String realmGet$added_at() {
        return added_at;
    }

    @Override
    public int realmGet$best_discount() {
        return best_discount;
    }

    @Override
    public int realmGet$best_price() {
        return best_price;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$collect_count() {
        return collect_count;
    }

    @Override
    public String realmGet$contract_id() {
        return contract_id;
    }

    @Override
    public String realmGet$discount() {
        return discount;
    }

    @Override
    public String realmGet$display_id() {
        return display_id;
    }

    @Override
    public String realmGet$effect_box_link() {
        return effect_box_link;
    }

    @Override
    public String realmGet$fallback_link() {
        return fallback_link;
    }

    @Override
    public int realmGet$has_best_coupon() {
        return has_best_coupon;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public boolean realmGet$is_adult() {
        return is_adult;
    }

    @Override
    public int realmGet$is_buyable() {
        return is_buyable;
    }

    @Override
    public int realmGet$lowest_price() {
        return lowest_price;
    }

    @Override
    public int realmGet$msrp() {
        return msrp;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$price_secret() {
        return price_secret;
    }

    @Override
    public String realmGet$rating_avg() {
        return rating_avg;
    }

    @Override
    public String realmGet$rating_count() {
        return rating_count;
    }

    @Override
    public boolean realmGet$sync() {
        return sync;
    }

    @Override
    public int realmGet$total_bought() {
        return total_bought;
    }

    /**
     * Setters follow the same alphabetical order as the getters; each assigns its argument to the
     * field without any checks.
     */
    @Override
    public void realmSet$added_at(String added_at) {
        this.added_at = added_at;
    }

    @Override
    public void realmSet$best_discount(int best_discount) {
        this.best_discount = best_discount;
    }

    @Override
    public void realmSet$best_price(int best_price) {
        this.best_price = best_price;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$collect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    @Override
    public void realmSet$contract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    @Override
    public void realmSet$discount(String discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$display_id(String display_id) {
        this.display_id = display_id;
    }

    @Override
    public void realmSet$effect_box_link(String effect_box_link) {
        this.effect_box_link = effect_box_link;
    }

    @Override
    public void realmSet$fallback_link(String fallback_link) {
        this.fallback_link = fallback_link;
    }

    @Override
    public void realmSet$has_best_coupon(int has_best_coupon) {
        this.has_best_coupon = has_best_coupon;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$is_adult(boolean is_adult) {
        this.is_adult = is_adult;
    }

    @Override
    public void realmSet$is_buyable(int is_buyable) {
        this.is_buyable = is_buyable;
    }

    @Override
    public void realmSet$lowest_price(int lowest_price) {
        this.lowest_price = lowest_price;
    }

    @Override
    public void realmSet$msrp(int msrp) {
        this.msrp = msrp;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$price_secret(int price_secret) {
        this.price_secret = price_secret;
    }

    @Override
    public void realmSet$rating_avg(String rating_avg) {
        this.rating_avg = rating_avg;
    }

    @Override
    public void realmSet$rating_count(String rating_count) {
        this.rating_count = rating_count;
    }

    @Override
    public void realmSet$sync(boolean sync) {
        this.sync = sync;
    }

    @Override
    public void realmSet$total_bought(int total_bought) {
        this.total_bought = total_bought;
    }
}
