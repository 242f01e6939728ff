/*
 * Plain data holder for one buyer order: merchant, product, payment, shipping, convenience-store
 * pickup, invoice, receiver and review fields, all public and mutable with no logic. Nested lists
 * hold coupons, notices, per-product lines (OrderProduct) and option volumes. The class never
 * fills itself, so callers assign fields directly. Unset ints stay 0, strings and lists stay null,
 * and is_cvs_shipping starts false.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class Order {
    /**
     * Notices are plain strings here, while OrderProduct.amount_notices wraps each body in an
     * AmountNoticeItem.
     */
    public ArrayList<String> amount_notices;
    public ArrayList<OrderCoupon> coupons;
    public int free_threshold;
    public int payment_fee;
    public int max_days;
    public int min_days;
    public String shipping_type;
    public String shipping_url;
    public String shipping_name;
    public String shipping_merchant_note;
    public String shipping_pcone_note;
    public int discount_amount;
    public int final_amount;
    public String display_id;
    public String payment_method;
    public String payment_url_title;
    public String payment_title;
    public String status;
    public boolean no_partial_refund;
    public String merchant_name;
    public String merchant_title;
    public String merchant_display_id;
    public String merchant_logo;
    public String product_id;
    public String product_name;
    public String product_image;
    public int products_count;
    public String order_time;
    public String order_date;
    public int shipping_amount;
    public int origin_shipping_amount;
    public String payment_code;
    public String payment_banktitle;
    public String payment_bankcode;
    public String payment_bankaccount;
    public String payment_deadline;
    public String payment_url;
    /**
     * The package count is an int here, but OrderProduct keeps the raw package value as a string
     * and parses it in packageIntval().
     */
    public int pkg;
    public int pkg_num;
    public int pkg_price;
    public String status_cht;
    public String shipping_id;
    public String refund;
    public String contract_status;
    public String contract_id;
    public String paid_at;
    public String shipping_method;
    public String shipped_at;
    public String refunded_at;
    public String apply_refund_at;
    public String refund_canceled_at;
    public int faq_count;
    public boolean is_cvs_shipping = false;    // 判断是否超商取货付款
    public String cvs_shipping_partner;  //超商物流商
    public String cvs_shipping_partner_title; // 超商物流商中文
    public String cvs_pickup_at;    // 取貨時間
    public String cvs_pickup_deadline; // 逾期不取事項
    public String shipping_error_time; // S2C物流商API配送異常時間
    public String cvs_received_at; // 商家收貨時間
    public String cvs_name; // 超商名字
    public String cvs_add;  //超商地址
    public String cvs_returned_at; // 商家退貨時間
    public String refund_error_message; // 退貨異常描述
    public int cart_discount_amount;
    public String shipping_contact_deadline;
    public String shipping_contact_at;
    public String shipping_contact_error_time;
    public int dollars_saved;
    public String exp_shipping_time;
    public String exp_shipping_note;
    public String shipping_customized_text;
    public int invoice;
    public String invoice_title;
    public String invoice_vat;
    public String delivery;
    public String receiver_name;
    public String receiver_phone;
    public String buyer_address;
    public int buyer_add_city;
    public int buyer_add_district;
    public String buyer_add_street;
    public String receiver_address;
    /**
     * Option volumes of the order; this stays null until a caller assigns a list.
     */
    public ArrayList<Volumes> volumeArrayList;
    /**
     * Per-product lines of the order, each an OrderProduct that can be built from JSON; this stays
     * null until assigned.
     */
    public ArrayList<OrderProduct> products;
    public String expected_received_at;
    public String expected_shipping_at;
    public ArrayList<String> review_array;
    public String ship_started_at; // 運送開始日期
    public String ship_ended_at;
    public String review_deadline; // 評論截止日期
    public String review_status;

    public String shipping;

    public int invoice_type; // 发票类型
    /**
     * Plain int constants for comparing against invoice_type; the class gives none of the three
     * values a meaning of its own.
     */
    public static class InvoiceType {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
    }

    // 电子凭证类型
    public static class ProofType {
        /**
         * String constants naming the two proof kinds, invoice and receipt; no field of Order is
         * typed to them.
         */
        public static final String TYPE_INVOICE = "invoice";
        public static final String TYPE_RECEIPT = "receipt";
    }
}
