/*
 * Holds one delivery option for display: an int icon value, a name and display name, two amounts,
 * highlight text, an enabled flag and a disable message. Every field is public and mutable, and
 * the constructor copies its arguments in parameter order with no checks.
 */
package com.fensavel.pinecone.adapter;

public class ShipmentItem {

    public int deliveryTypeIcon;

    public String name;

    public String displayName;

    public int originAmount;

    public int free_threshold;

    public String highlight;

    public boolean isThisDeliveryEnabled;

    public String disable_message;

    public ShipmentItem(int deliveryTypeIcon , String name , String displayName , int originAmount , int free_threshold , String highlight , boolean isThisDeliveryEnabled ,String disable_message ){
        this.deliveryTypeIcon = deliveryTypeIcon;
        this.name = name ;
        this.displayName = displayName ;
        this.originAmount = originAmount ;
        this.free_threshold = free_threshold ;
        this.highlight = highlight;
        this.isThisDeliveryEnabled = isThisDeliveryEnabled ;
        this.disable_message = disable_message ;
    }
}
