/*
 * Holds a coupon's code, title, type, discount, validity, web and app links, status, thumbnail and
 * description, all strings.
 */
package com.fensavel.pinecone.model;

public class Coupon {
    public String code;
    public String title;
    public String type;
    public String discount;
    public String validity_time;
    public String web_link;
    public String app_link;
    public String status;
    public String thumbnail;
    public String description;
}
