/*
 * Builds one product line of an order from a JSON object, copying scalar fields and turning the
 * volumes and amount_notices arrays into lists. The org.json opt getters give empty strings or 0
 * for absent keys, so missing scalar data does not throw. Both lists are always created, and they
 * stay empty when their array is absent. packageIntval() later turns the package string into a
 * number for callers.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderProduct {
    public String product_id;
    public String product_name;
    public String contract_id;
    public String contract_status;
    public String product_image;
    public int pkg_num;
    public int final_amount;
    public String pkg;
    public int pkg_price;
    public String review_status;
    public ArrayList<Volumes> volumes;
    public int discount_amount;
    public String order_product_package_id;
    public ArrayList<AmountNoticeItem> amount_notices;

    /**
     * Parses pkg as an int. An empty, null or non-numeric value such as "abc" throws, the
     * exception is swallowed and 1 is returned, so an unreadable package counts as one.
     */
    public int packageIntval() {
        try {
            return Integer.parseInt(pkg);
        } catch (Exception e) {
            return 1;
        }
    }

    public OrderProduct(JSONObject jo) {
        product_id = jo.optString("product_id");
        product_name = jo.optString("product_name");
        contract_id = jo.optString("contract_id");
        contract_status = jo.optString("contract_status");
        product_image = jo.optString("product_image");
        // The JSON key package is stored under pkg as a string so that packageIntval() can parse
        // it on demand.
        pkg = jo.optString("package");
        pkg_num = jo.optInt("package_num");
        pkg_price = jo.optInt("package_price");
        final_amount = jo.optInt("final_amount");
        review_status = jo.optString("review_status");

        // The list is created before the null check, so volumes is empty rather than null when the
        // array is missing.
        volumes = new ArrayList<>();
        JSONArray js = jo.optJSONArray("volumes");
        if (js != null) {
            for (int i = 0; i < js.length(); i++) {
                Volumes vs = new Volumes();
                JSONObject jot = js.optJSONObject(i);
                vs.option = jot.optString("option");
                // The JSON key quantity lands in volume_quantity; a missing key reads as 0.
                vs.volume_quantity = jot.optInt("quantity");
                volumes.add(vs);
            }
        }

        // add amount_notices
        amount_notices = new ArrayList<>();
        // These two scalars are read here, among the list parsing, and behave like the other opt
        // reads: 0 or an empty string when absent.
        discount_amount = jo.optInt("discount_amount");
        order_product_package_id = jo.optString("order_product_package_id");
        JSONArray ja = jo.optJSONArray("amount_notices");
        if (ja != null) {
            for (int i = 0; i < ja.length(); i++) {
                AmountNoticeItem amountNoticeItem = new AmountNoticeItem();
                JSONObject subObj = ja.optJSONObject(i);
                // Only the body key of each notice is kept; any other keys in the object are
                // dropped.
                amountNoticeItem.body = subObj.optString("body");
                amount_notices.add(amountNoticeItem);
            }
        }
    }
}
