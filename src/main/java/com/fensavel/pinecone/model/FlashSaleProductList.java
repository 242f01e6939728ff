/*
 * Public-field record describing one flash sale product: its identifiers and display text, price
 * figures, limited-sale quantity and meter values, sale time window and status. The adult flag
 * stays false unless it is set.
 */
package com.fensavel.pinecone.model;

public class FlashSaleProductList {
    public String display_id;
    public int limited_sale_meter_bar_value;
    public int limited_sale_price_secret;
    public int limited_sale_quantity;
    public int limited_sale_quantity_sold;
    public String limited_sale_endtime;
    public String limited_sale_starttime;
    public String limited_sale_status;
    public int lowest_price;
    public int msrp;
    public String thumbnail;
    public String sale_title;
    public boolean is_adult = false;
}
