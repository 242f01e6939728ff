/*
 * Holds one step in an order's history: a step type, the buyer and receiver names and a timestamp
 * string.
 */
package com.fensavel.pinecone.model;

public class OrderFlow {
    public String type;
    public String buyer_name;
    public String receiver_name;
    public String time_stamp;
}
