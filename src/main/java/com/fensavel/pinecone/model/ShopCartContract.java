/*
 * Wraps a single contract id string.
 */
package com.fensavel.pinecone.model;

public class ShopCartContract {
    public String id;
}
