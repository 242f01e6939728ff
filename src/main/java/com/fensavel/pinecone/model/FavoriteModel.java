/*
 * Plain holder of one favorited product's display data; best price and best discount start at -1,
 * the coupon marker and price_secret at 0.
 */
package com.fensavel.pinecone.model;

public class FavoriteModel {
    public int price_secret = 0;
    /**
     * Unlike the other flags, this one starts true.
     */
    public boolean is_check = true;
    public boolean is_adult = false;
    public int best_price = -1;
    public int best_discount = -1;
    public int has_best_coupon = 0;        //1:代表有折價券

    public String contract_id;
    public String display_id;
    public String name;
    public String image;
    public String category;
    public String collect_count;
    public String discount;
    public int msrp;
    public int lowest_price;
    public int total_bought;
    public String rating_avg;
    public String rating_count;
    public String effect_box_link;
    public int is_buyable;
    public String added_at;
    public String fallback_link;
}
