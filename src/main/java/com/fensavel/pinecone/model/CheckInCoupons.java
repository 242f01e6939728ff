/*
 * Plain string fields describing one check-in coupon, including its code, status and validity
 * date.
 */
package com.fensavel.pinecone.model;

public class CheckInCoupons {
    public String title;
    public String text1;
    public String text2;
    public String cash;
    public String type; //cash, discount
    public String discount;
    public String coupon_info;
    public String thumbnail;
    public String code;
    public String status;
    public String validity_date;
    public String app_link;
}
