/*
 * Plain holder of one order's review: rating is an int, images are a list that starts null, and
 * can_edit defaults to false.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class OrderReview {
    public String display_id;
    public String product_name;
    public String merchant_title;
    public int rating;
    public String comment;
    public String updated_at;
    public String product_image;
    public ArrayList<Images> imagesArrayList;
    public String review_endtime;
    public boolean can_edit;
    public String status; //pending,canceled,success,refund,etc,need_review (未評論)
}
