/*
 * Holds one purchase package's prices and sales counts; the three best fields start at -1, the
 * rest at 0.
 */
package com.fensavel.pinecone.model;

public class Packages {
    public int package_id;
    public int pkg;
    public int price;
    public int discount_price;
    public int cvs_max;
    public int dollars_saved;
    public int total_sold;
    public String discount;
    public int best_price = -1;
    public int best_discount = -1;
    public int best_discount_price = -1;
}
