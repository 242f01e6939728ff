package com.fensavel.pinecone.model;

import java.util.ArrayList;

/**
 * One item of a merchant cart. status is "buyable" or why it cannot be bought; non-buyable items
 * are listed apart, sorted by notBuyableLevel. Fields without an initialiser stay null, 0 or false
 * until assigned.
 */
public class ShopCartProductItems {
    public String id;
    public String cartName;
    public String status;
    public int notBuyableLevel;
    public String fallback_link;
    public ShopCartProduct product;
    public ShoppingCartItem.Merchant merchant;
    public String coupon_code;
    public String coupon_tip;
    public boolean has_coupon_applied;
    public ArrayList<ShopCartCoupon> coupons;
    public int amount;
    public int discount_amount;
    public int final_amount;
}
