/*
 * A brand's id, name, two logo images and store id, with its product count.
 */
package com.fensavel.pinecone.model;

public class Brands {
    public String id, name, logo_square, logo_small, store_id;
    public int products_count;
}
