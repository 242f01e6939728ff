/*
 * Plain holder of a store's profile: its counts are ints, while rating, reply rate and reply speed
 * are kept as strings. The subscribe-button flag defaults to false.
 */
package com.fensavel.pinecone.model;

public class Merchant {
    public String store_name;
    public String store_id;
    public String logo;
    public String cover_image;
    public String rating;//店家評價
    public int rating_count;
    public String ticket_reply_rate; //店家回覆率
    public String ticket_reply_speed; //平均回覆時間
    public int products_count;
    public int products_sale_count;
    public int reviews_count;
    public String shipping_days;
    public String joined_at_str;//注冊時間
    public String enabled_date;
    public boolean isShowSubscribeButton;
}
