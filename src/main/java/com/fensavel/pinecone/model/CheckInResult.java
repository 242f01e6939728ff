/*
 * Bundles a button's text and action with a gift and a coupon, which start null.
 */
package com.fensavel.pinecone.model;

public class CheckInResult {
    public String button_text;
    public String button_action; //scratch_card, share, page_to
    public CheckInGifts gift;
    public CheckInCoupons coupon;
}
