/*
 * Plain holder of banner image strings plus an action and its value.
 */
package com.fensavel.pinecone.model;

public class CategoryBanner {
    public String image_url;
    public String img_mobile;
    public String img_web;
    public String action;
    public String action_value;
}
