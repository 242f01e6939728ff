/*
 * Pairs a list of gifts with a list of coupons; both lists start null.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class CheckInGiftCouponList {
    public ArrayList<CheckInGifts> gifts;
    public ArrayList<CheckInCoupons> coupons;

}
