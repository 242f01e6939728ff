package com.fensavel.pinecone.model;

/**
 * Holds one service choice in the search filter by name; isCheck starts false.
 */
public class SearchFilterService {
    public String name;
    public boolean isCheck = false;
}
