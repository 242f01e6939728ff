/*
 * Integer point and amount figures for a product: units, the user's point balance, and maximum and
 * product discounts.
 */
package com.fensavel.pinecone.model;

public class HGProduct {
    public int happygo_point_unit;
    public int happygo_amount_unit;
    public int user_happygo_point;
    public int max_discount_point;
    public int max_discount_amount;
    public int product_discount_point;
    public int product_discount_amount;
}
