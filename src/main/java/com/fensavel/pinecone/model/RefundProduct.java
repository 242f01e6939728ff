/*
 * Holds one product in a refund: ids, name and image, refunded count and amount, and chosen option
 * volumes. The package fields are ints here, unlike the string pkg of OrderProduct.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class RefundProduct {
    public String product_id;
    public String product_name;
    public String product_image;
    public String contract_id;
    public int refund_count;
    public int refund_amount;
    public int pkg;
    public int pkg_num;
    public int pkg_price;
    public ArrayList<Volumes> volumes;
    public String order_product_package_id;
}
