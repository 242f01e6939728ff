package com.fensavel.pinecone.model;

/**
 * One option (volume) of a package: its id and text, the stock left and the quantity picked.
 * The ints start at 0 and option at null.
 */
public class Volumes {
    public int volume_id;
    public String option;
    public int volume_remaining;
    public int volume_quantity;
}
