/*
 * Holds a daily-sale group's start time, end time and status as strings, plus an adult flag that
 * starts false.
 */
package com.fensavel.pinecone.model;

public class DailySaleGroups {
    public String starttime, endtime, status;
    public boolean is_adult = false;
}
