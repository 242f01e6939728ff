/*
 * Holds one search suggestion: the keyword and how many results it yields.
 */
package com.fensavel.pinecone.model;

public class SearchAutoComplete {
    public String keyword;
    public int search_result_count;
}
