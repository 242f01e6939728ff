/*
 * Holds one product coupon's description, value, code, expiry, type, device and daily sale figure
 * as plain fields.
 */
package com.fensavel.pinecone.model;

public class ProductCoupon {
    public String desc;
    public String value;
    public String code;
    public String expire_date;
    public String type;
    public String device;
    public int daily_sale;
}
