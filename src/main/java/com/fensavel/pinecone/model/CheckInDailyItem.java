/*
 * One day's check-in slot with two flags, both false by default, and three icon strings.
 */
package com.fensavel.pinecone.model;

public class CheckInDailyItem {
    public String label;
    public boolean check_in = false;
    public boolean gift = false;
    public String checkin_default_icon;
    public String gift_default_icon;
    public String gift_open_icon;
}
