package com.fensavel.pinecone.model;

import java.util.ArrayList;

/**
 * Holds the search filter state: a list of category choices plus boolean toggles for selection,
 * star products, coupons, family-mart shipping and product and merchant ratings.
 */
public class SearchFilterOptions {
    public ArrayList<SearchFilterCategory> categoriesArrayList;
    public boolean is_pcone_selected;
    public boolean is_star_product;
    public boolean has_coupon;
    public boolean cvs_fami_shipping;
    public boolean product_rating;
    public boolean merchant_rating;
}
