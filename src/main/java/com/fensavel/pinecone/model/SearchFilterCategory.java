/*
 * Holds one category choice in the search filter; count starts at 0 and isCheck starts unselected.
 */
package com.fensavel.pinecone.model;

public class SearchFilterCategory {
    public int id;
    public String name;
    public int count = 0;
    public boolean isCheck = false;
}
