/*
 * Plain holder for one review image with its author, comment and rating; likes_count defaults to 0
 * and both flags to false.
 */
package com.fensavel.pinecone.model;

public class ReviewImages {
    public boolean product_is_adult = false;
    public String image_small;
    public String image_large;
    public String user_img;
    public String username;
    public String comment;
    public String rating;
    public int likes_count = 0;
    public boolean is_like = false;

    public int id;
    public long review_id;
}
