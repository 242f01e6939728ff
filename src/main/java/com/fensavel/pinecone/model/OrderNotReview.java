/*
 * Holds one order still waiting for a review: display id, store name, product name and product
 * image.
 */
package com.fensavel.pinecone.model;

public class OrderNotReview {
    public String display_id, store_name, product_name, product_image;
}
