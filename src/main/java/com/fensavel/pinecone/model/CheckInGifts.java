/*
 * Plain text and thumbnail fields describing one check-in gift.
 */
package com.fensavel.pinecone.model;

public class CheckInGifts {
    public String title;
    public String subtitle;
    public String notes; //可兌換的注意事項
    public String gift_info;
    public String thumbnail;
}
