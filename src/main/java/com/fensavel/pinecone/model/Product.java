/*
 * Detail model of a product, mostly public fields, plus helpers that read a countdown JSON object
 * and a parser that builds ShippingInfo from a shipping JSON object. Every countdown helper reads
 * countdownJSONObject, which starts null and must be assigned first; until then each returns its
 * fallback through a caught exception. parseShippingInfo replaces shippingInfo on every call and
 * fills its strings, icon list and cost list from the nested information object. CounterBackground
 * and ShippingInfo are non-static inner classes, so each instance belongs to an enclosing Product.
 */
package com.fensavel.pinecone.model;

import com.fensavel.pinecone.util.JsonParserUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product {
    public int total_bought = 0;
    public int order_count = 0;
    public int products_count = 0;
    public int merchant_reviews_count = 0;
    public int has_best_coupon = 0;
    public int product_ticket_count = 0;
    public boolean cannot_use_coupon = false;

    public String display_id;
    public String product_name;

    public String coupon_code;
    public String coupon_discount;
    public ArrayList<String> couponDiscountArrayList;
    public String best_discount_code;
    public String best_coupon_expired;
    public ArrayList<KTProductCoupon> couponArrayList;
    public String discount;
    public int msrp;
    public String delivery_days;
    public int lowest_price;
    public int best_humanize_discount;
    public int best_price = -1;
    public int total_remaining;
    public int sold_count;
    public int collect_count;
    public String rating_avg;
    public String rating_count;
    public String contract_id;
    public String image;
    public String product_description;
    public String logo;
    public String store_name;

    public String starttime;
    public String endtime;

    public String main_image_url_large;
    public String main_image_url_small;

    public String op_comment;
    public String lowest_discount;
    public String merchant_id;
    public String merchant_rating;
    public String category;
    public boolean is_adult = false;
    public boolean is_app_only = false;
    public boolean is_creditcard_only = false;
    public boolean creditcard_enabled = true;
    public boolean is_cashbackable = true;
    public String meta_app_share_message;
    public String ticket_reply_rate;
    public String meta_description;
    public int total_items;
    public String packages;

    public boolean is_happygo_useable = false;
    public String breadcrumbs;
    public String effect_box_link;
    public String shipment_days;
    public String preorder_ended_at;
    public String shipping_type;
    public String shipping_warranty; //如何保固
    public String shipping_recycle; //如何回收空瓶
    public String shipping_notice; //注意事項
    public String shipping_material; //產品成份
    public String shipping_size; //尺寸
    public String shipping_days; //出貨天數

    public boolean is_limited_sale;
    public String limited_sale_status;
    public int limited_sale_quantity;
    public String limited_sale_starttime;
    public String limited_sale_endtime;
    public String limited_sale_sale_title;
    public String limited_sale_thumbnail;
    public int limited_sale_quantity_sold;
    public int limited_sale_price_secret = 0;

    public boolean is_daily_sale;
    public String daily_sale_status;
    public int daily_sale_quantity;
    public String daily_sale_starttime;
    public String daily_sale_endtime;
    public int daily_sale_contract_quantity;
    public int daily_sale_meter_bar_value;
    public int daily_sale_quantity_sold;
    public String daily_sale_selling_status;
    public boolean daily_sale_is_limited;
    public int daily_sale_price_secret = 0;

    public String ship_started_at;
    public String ship_ended_at;
    public boolean is_kd_product;

    public String highlight_deal_starttime;
    public String highlight_deal_endtime;
    public boolean is_highlight_deal;

    public int min_days;
    public int max_days;

    public double best_discount;

    public int ticket_count;

    public String invoice_type;

    public ArrayList<Packages> packagesArrayList;
    public ArrayList<Tags> tagsArrayList;
    public ArrayList<Reviews> reviewsArrayList;
    public ArrayList<String> cvsShippingArrayList;
    public ArrayList<SubImages> subImagesArrayList;
    public ArrayList<String> youTubeIdArrayList;
    public ArrayList<KTVolumes> KTVolumesArrayList;
    public ArrayList<Volumes> volumesArrayList;


    /**
     * Leaves every field at its declared default; nothing is parsed here.
     */
    public Product() {

    }

    /**
     * Reads config.text. A null countdown object or a missing config throws NullPointerException,
     * which is caught so the result is the empty string; a config without text also gives empty,
     * from optString.
     */
    public String countdownTitle() {
        try {
            return countdownJSONObject.optJSONObject("config").optString("text");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shared input of all countdown helpers. While it is null, countdownTitle returns the empty
     * string and the other helpers return null.
     */
    public JSONObject countdownJSONObject = null;

    /**
     * Returns null only when countdownJSONObject is null; if the object exists but has no
     * starttime, optString gives the empty string instead.
     */
    public String countdownStartTime() {
        try {
            return countdownJSONObject.optString("starttime");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same behavior as countdownStartTime, applied to the endtime key.
     */
    public String countdownEndTime() {
        try {
            return countdownJSONObject.optString("endtime");
        } catch (Exception e) {
            return null;
        }
    }

    //Once failed return null
    public String countdownIconURL() {
        // Walks config, icon and background in turn. Any missing level makes optJSONObject return
        // null, the next call throws, and the catch returns null; a background without url gives
        // the empty string.
        try {
            return countdownJSONObject.optJSONObject("config")
                    .optJSONObject("icon")
                    .optJSONObject("background")
                    .optString("url");
        } catch (Exception e) {
            return null;
        }
    }

    //Once failed return null
    public CounterBackground countdownCounterBackground() {
        // Builds a CounterBackground from config.counter.background. type is required because
        // getString throws when it is absent, and any exception, including a missing color or url
        // for its type, prints the trace and returns null, dropping the partly filled object.
        try {
            CounterBackground result = new CounterBackground();
            JSONObject jo = countdownJSONObject.optJSONObject("config")
                    .optJSONObject("counter")
                    .optJSONObject("background");

            result.type = jo.getString("type");
            // A type matching no case leaves color, startColor, endColor and url at their empty
            // defaults, and only degree is then read.
            switch (result.type) {
                case "color":
                    result.color = jo.getString("color");
                    break;
                case "gradient":
                    JSONArray colors = jo.getJSONArray("colors");
                    // For example, colors [a, b, c] sets startColor a and endColor b and ignores
                    // c; a single-entry array leaves both colors empty without failing.
                    if (colors.length() > 1){
                        result.startColor = colors.getString(0);
                        result.endColor = colors.getString(1);
                    }
                    break;
                case "image":
                    result.url = jo.getString("url");
                    break;
            }
            // When degree is absent, the default of 45 is kept on the returned object.
            result.degree = jo.optInt("degree", result.degree);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Strings default to empty so a caller can read any field, whichever type was parsed.
     */
    public class CounterBackground {
        public String type = "";
        public String startColor = "";
        public String endColor = "";
        public int degree = 45;
        public String color = "";
        public String url = "";
    }


    /**
     * Null until parseShippingInfo runs; each call swaps in a new ShippingInfo.
     */
    public ShippingInfo shippingInfo = null;

    /**
     * The information object must be present, since obj.has is called on it without a null check
     * and nothing here catches an exception.
     */
    public void parseShippingInfo(JSONObject shippingObject) {
        shippingInfo = new ShippingInfo();
        JSONObject obj = shippingObject.optJSONObject("information");

        shippingInfo.amount = JsonParserUtil.optString(obj, "amount");
        // A null amount becomes empty, as label, wording and methods do below; best_cost and note
        // get no such check.
        if (shippingInfo.amount == null) shippingInfo.amount = "";

        shippingInfo.best_cost = JsonParserUtil.optString(obj, "best_cost");
        shippingInfo.note = JsonParserUtil.optString(obj, "note");

        // delivery_days is optional; when it is absent, the label and days keep their empty
        // defaults.
        if (obj.has("delivery_days")) {

            JSONObject daysObject = obj.optJSONObject("delivery_days");
            shippingInfo.deliveryDaysLabel = JsonParserUtil.optString(daysObject, "label");
            if (shippingInfo.deliveryDaysLabel == null) shippingInfo.deliveryDaysLabel = "";

            shippingInfo.deliveryDays = JsonParserUtil.optString(daysObject, "wording");
            if (shippingInfo.deliveryDays == null) shippingInfo.deliveryDays = "";
        }

        // methods is optional as well; without it, methods stays empty and methodIcons stays null.
        if (obj.has("methods")) {
            JSONObject methodsObject = obj.optJSONObject("methods");
            shippingInfo.methods = JsonParserUtil.optString(methodsObject, "wording");
            if (shippingInfo.methods == null) shippingInfo.methods = "";


            JSONArray iconsArray = methodsObject.optJSONArray("icons");
            // The icon list is created only for a present, non-empty array, so readers must handle
            // a null methodIcons.
            if (iconsArray != null && iconsArray.length() > 0) {
                shippingInfo.methodIcons = new ArrayList<>();
                for (int index = 0; index < iconsArray.length(); index ++) {
                    String icon = iconsArray.optString(index);
                    if (icon != null)
                        shippingInfo.methodIcons.add(icon);
                }
            }
        }

        // Unlike methodIcons, the cost list is always created, so it is empty rather than null
        // when costs is missing or not an array.
        shippingInfo.costsArrayList = new ArrayList<>();
        if (obj.has("costs")) {
            JSONArray costsArray = obj.optJSONArray("costs");
            if (costsArray != null) {
                for (int index = 0; index < costsArray.length(); index ++) {
                    // Each entry must be an object: a non-object gives null from optJSONObject and
                    // the following optString call throws.
                    JSONObject costObject = costsArray.optJSONObject(index);
                    ShopCartCost cost = new ShopCartCost();
                    // Missing keys fall back to org.json defaults: empty strings for the names, 0
                    // for amount and free_threshold.
                    cost.name = costObject.optString("name");
                    cost.display_name = costObject.optString("display_name");
                    cost.amount = costObject.optInt("amount");
                    cost.free_threshold = costObject.optInt("free_threshold");
                    shippingInfo.costsArrayList.add(cost);
                }
            }
        }
    }

    /**
     * Filled by parseShippingInfo; strings default to empty, while methodIcons and costsArrayList
     * start null until that method sets them.
     */
    public class ShippingInfo {
        public String amount = "";
        public String deliveryDaysLabel = "";
        public String deliveryDays = "";
        public String methods = "";
        public ArrayList<String> methodIcons = null;
        public ArrayList<ShopCartCost> costsArrayList = null;
        public String best_cost = "";
        public String note = "";
    }



}
