/*
 * Public-field holder for a flash sale group's time window and status; is_adult defaults to false.
 */
package com.fensavel.pinecone.model;

public class FlashSaleGroups {
    public String endtime;
    public String starttime;
    public String status;
    public boolean is_adult = false;
}
