package com.fensavel.pinecone.model;

import java.util.ArrayList;

/**
 * One merchant cart of the shopping cart page, keyed by name: its items, coupons, amounts and
 * shipping. Fields without an initialiser stay null, 0 or false until assigned.
 */
public class ShoppingCartItem {
    public String name;
    public String title;
    public int position;
    public ArrayList<ShopCartProductItems> items = new ArrayList<>();
    public Merchant merchant;
    public String coupon_code;
    public String coupon_tip;
    public boolean has_coupon_applied;
    public ArrayList<ShopCartCoupon> coupons;
    public int total_amount;
    public int cart_discount_amount;
    public int final_amount;
    public Shipping shipping;
    public boolean is_happygo_useable;
    public String happygo_disable_message;
    public boolean is_creditcard_only;
    public boolean is_creditcard_enabled;

    /**
     * The merchant a cart or a cart item belongs to.
     */
    public static class Merchant {
        public String id;
        public String name;
        public String logo;
        public String invoice_type;
        public boolean no_partial_refund;
    }

    /**
     * The cart's shipping summary; amount is display text and costs lists the delivery methods.
     */
    public static class Shipping {
        public String amount;
        public String best_cost;
        public String note;
        public String tip;
        public ArrayList<ShopCartCost> costs;
    }
}
