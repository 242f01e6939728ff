/*
 * A filter category node with an id, a name, a count and a sub-item flag. Because categories holds
 * further nodes of the same type, the categories form a tree.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class MerchantProductFilterCategory {
    public int id, count;
    public String name;
    public boolean isSubItem;
    public ArrayList<MerchantProductFilterCategory> categories;

    /**
     * Only count is set here; categories stays null and isSubItem false until assigned.
     */
    public MerchantProductFilterCategory() {
        count = 0;
    }

    public MerchantProductFilterCategory(int id, String name, int count, boolean isSubItem, ArrayList<MerchantProductFilterCategory> categories) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.isSubItem = isSubItem;
        this.categories = categories;
    }
}
