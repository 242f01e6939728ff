/*
 * A logo image with start and end times, all kept as strings.
 */
package com.fensavel.pinecone.model;

public class Logo {
    public String image, started_at, ended_at;
}
