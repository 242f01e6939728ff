/*
 * Menu category entry that can nest child CategoryMenu entries through moreList, forming a tree.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class CategoryMenu {
    public int id;
    public String name;
    public String type;
    public String store_id;
    /**
     * Starts as an empty string, while the other strings start as null.
     */
    public String thumb = "";
    public String banner_image_url;
    public String banner_action;
    public String banner_action_value;
    public String moreString; //主分類下的 more 字串
    public ArrayList<CategoryMenu> moreList; //主分類下的更多小分類
}
