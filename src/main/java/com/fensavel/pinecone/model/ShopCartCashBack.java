/*
 * Holds whether the cart cash-back is enabled and a warning message to show.
 */
package com.fensavel.pinecone.model;

public class ShopCartCashBack {
    public boolean enable;
    public String warning_message;
}
