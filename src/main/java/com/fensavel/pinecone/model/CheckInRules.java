/*
 * Holds rule text lines as a string list plus one detail address.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class CheckInRules {
    public ArrayList<String> results;
    public String detail_url;
}
