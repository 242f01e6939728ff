/*
 * Holds one daily-sale product row: ids, titles, times, prices and status as strings, and
 * quantities and a meter value as ints.
 */
package com.fensavel.pinecone.model;

public class DailySaleProductList {
    /**
     * Explicitly starts at 0, the same value an int field would have anyway.
     */
    public int prefix = 0;
    public String display_id, sale_title, thumbnail, daily_sale_status, daily_sale_starttime, daily_sale_endtime, lowest_price, selling_status, coupon_text, msrp;
    public int contract_quantity, quantity_sold, daily_sale_quantity_sold, daily_sale_quantity, daily_sale_price_secret, daily_sale_meter_bar_value;
    /**
     * Only is_adult is given an initializer here; is_limited still defaults to false under Java's
     * rules.
     */
    public boolean is_limited, is_adult = false;
}
