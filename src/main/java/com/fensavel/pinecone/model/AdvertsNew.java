/*
 * Holds one advert's image, action and action value, two text lines, type and start and end times,
 * all as strings.
 */
package com.fensavel.pinecone.model;

public class AdvertsNew {
    public String image;
    public String action;
    public String started_at;
    public String ended_at;
    public String action_value;
    public String text1;
    public String text2;
    public String type;
}
