/*
 * Plain holder for one product entry in a list: counters default to 0, best price and best
 * discount to -1, and every flag to false. msrp, lowest price and remaining count are ints, while
 * discount, collect count and ratings are kept as strings.
 */
package com.fensavel.pinecone.model;

public class ProductList {
    public int total_bought = 0;
    public int order_count = 0;
    public int hot = 0;
    public int price_secret = 0;
    public int best_price = -1;
    public int best_discount = -1;
    public int has_best_coupon = 0;
    public boolean has_coupon = false;
    public boolean isCheck = false;
    public boolean is_adult = false;

    public boolean is_pcone_selected = false;//特選
    public boolean is_star_product = false; //明星商品
    public boolean has_super_kill_coupon = false; //超殺券
    public boolean is_fast_shipping = false; //快速出貨
    public boolean isEmptyItem = false; //空商品佔位用

    public String display_id;
    public String name;
    public String store_name;
    public String effect_box_link;

    public String text1;
    public String text2;
    public String coupon_tag;

    /**
     * Coupon discount and code have no default, so they stay null until assigned.
     */
    public String coupon_discount;
    public String coupon_code;
    public String sell_endtime;
    public String starttime;
    public String endtime;
    public String limited_sale_starttime;
    public String image;
    public int msrp;
    public int lowest_price;
    public int total_remaining;
    public String discount;
    public String collect_count;
    public String rating_count;
    public String rating_avg;
    public String category;
    public String op_comment;
    public String youtube_id;

}
