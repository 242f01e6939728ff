/*
 * Holds a single text body in a public field and has no behavior.
 */
package com.fensavel.pinecone.model;

public class AmountNoticeItem {
    public String body;
}
