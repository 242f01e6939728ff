/*
 * A checkout notice made of a message, a highlight and a condition, all strings.
 */
package com.fensavel.pinecone.model;

public class CheckoutAnnounce {
    public String msg;
    public String highlight;
    public String condition;
}
