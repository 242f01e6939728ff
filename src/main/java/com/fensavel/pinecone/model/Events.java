package com.fensavel.pinecone.model;

/**
 * Every field is a string, including started_at and ended_at, and starts null.
 */
public class Events {
    public String id;
    public String title;
    public String ended_at;
    public String started_at;
    public String desc; //for announcement
    public String note; //for announcement
    public String web_link;
    public String app_link;
    public String img_pc;
    public String img_mobile;
    public String btn_text; //for banner
    public String device; //for popup window
}
