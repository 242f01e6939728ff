/*
 * Search tag made of a keyword, a display name and an image, all strings.
 */
package com.fensavel.pinecone.model;

public class HotSearchTag {
    public String kw;
    public String name;
    public String image;
}
