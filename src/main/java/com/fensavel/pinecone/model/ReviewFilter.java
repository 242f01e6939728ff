/*
 * Groups review filter choices, option types with counts and volume strings; both lists start
 * empty rather than null.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class ReviewFilter {
    public ArrayList<ReviewFilterOptions> optionsArrayList = new ArrayList<>();
    public ArrayList<String> volumes = new ArrayList<>();
}
