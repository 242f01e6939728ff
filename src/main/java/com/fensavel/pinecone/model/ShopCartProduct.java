package com.fensavel.pinecone.model;

import java.util.ArrayList;

/**
 * The product of one line in the older shopping cart (ShopCartProductItems.product): what the
 * older cart lists and view model read.
 */
public class ShopCartProduct {
    public String id;
    public String name;
    public String image;
    public boolean is_cashbackable;
    public Packages pkg;
    public int package_num;
    public ArrayList<Volumes> volumes = new ArrayList<>();
}
