/*
 * Check-in progress: the streak count and today flag default to 0 and false, and the daily items
 * list starts null.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class CheckInStatus {
    public int consecutive_days = 0;
    public boolean is_today_check = false;
    public String title;
    public ArrayList<CheckInDailyItem> daily_items;
}
