/*
 * Holds the refund state of an order: order summary, timestamps and status, per-product refund
 * lines, reason, count and amount totals, the account for the refund, and itemised amount lines.
 * The refunded and canceled ints are compared against the nested Refunded and Cancel constants.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class RefundProgress {
    // 订单信息
    public String merchant_name;
    public String product_name;
    public String product_image;
    public String order_id;

    // 状态信息
    public int refund_method; // 退款的方式
    public String apply_refund_at; // 申请退款时间
    public String canceled_at;
    public String refunded_at;
    public String pended_reason;
    public String status;
    public String status_cht;

    // 多个商品
    public ArrayList<RefundProduct> products;
    public int reason_id;
    public String reason_title;
    public String reason_description;
    public int refund_count;
    public int refund_amount;
    public String refund_pickup_address; // 取货地址

    // 账户信息
    public String refund_payment;
    public String account_no;
    public String account_id;
    public String account_name;
    public String bank_code;
    public String bank_code_name;
    public String bank_branch;
    public String bank_branch_name;

    /**
     * Itemised amount lines, each a title with an int amount; this stays null until a caller
     * assigns a list.
     */
    public ArrayList<RefundAmountInfo> refundAmountInfos; // 退款金额小记列表

    /**
     * Both nested classes use the same pair, 0 for not finished and 1 for finished. Refunded pairs
     * with the refunded field and Cancel with canceled.
     */
    public static class Refunded {
        public static final int NOT_FINISH = 0;
        public static final int FINISHED = 1;
    }

    public static class Cancel {
        public static final int NOT_FINISH = 0;
        public static final int FINISHED = 1;
    }
    /**
     * An unset value reads 0, which matches NOT_FINISH.
     */
    public int refunded;
    public int canceled;
}
