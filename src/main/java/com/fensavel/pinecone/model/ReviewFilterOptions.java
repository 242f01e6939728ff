/*
 * Holds one review filter option: its type string and a count.
 */
package com.fensavel.pinecone.model;

public class ReviewFilterOptions {
    public String type;
    public int count;

}
