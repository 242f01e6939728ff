package com.fensavel.pinecone.model;

/**
 * 退款订单退款小记
 */

public class RefundAmountInfo {
    public String title; // 标题
    /**
     * An int amount holds no fractional part.
     */
    public int amount; // 金额
}
