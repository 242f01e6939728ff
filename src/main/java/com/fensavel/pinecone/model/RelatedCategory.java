/*
 * Holds a related category's id, name and thumbnail reference.
 */
package com.fensavel.pinecone.model;

public class RelatedCategory {
    public String name;
    public String thumb;
    public int id;
}
