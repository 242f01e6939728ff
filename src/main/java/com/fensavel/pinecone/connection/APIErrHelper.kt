/*
 * Names the string error codes the server can return, grouped by their leading digit: 2xxx for
 * product lookup, 3xxx for accounts, phone verification and login, 4xxx for products, packages,
 * orders, refunds and Q&A records, 6xxx for tax-ID and ID-card registration, and 9996 to 9999 for
 * database, request and unexpected failures. Every field holds a String, so a code read from a
 * response matches only as text: "3002" equals ERROR_NOT_LOGIN, but the number 3002 does not.
 */
package com.fensavel.pinecone.connection

object APIErrHelper {
    /**
     * 產品找不到或不存在
     */
    var ERROR_PRODUCT_NOT_EXIST = "2001"

    /**
     * 手機號碼已註冊
     */
    var ERROR_PHONE_REGISTED = "3001"

    /**
     * 未登入
     */
    @JvmField
    var ERROR_NOT_LOGIN = "3002"

    /**
     * 手機號碼格式不符
     */
    var ERROR_NO_CERTIFICATE = "3003"

    /**
     * 手機號碼已認證
     */
    var ERROR_ACCOUNT_CERTIFICATE = "3005"

    /**
     * 手機號碼不可認證
     */
    var ERROR_ACCOUNT_CANNOT_CERTIFICATE = "3006"

    /**
     * 手機號碼不存在
     */
    var ERROR_ACCOUNT_NOT_EXIST = "3007"

    /**
     * 手機驗證碼失效
     */
    var ERROR_CERTIFICATE_EXPIRED = "3008"

    /**
     * 無密碼資訊
     */
    var ERROR_PWD_EMPTY = "3009"

    /**
     * 簡訊傳送失敗
     */
    var ERROR_SMS_SEND_FAIL = "3010"

    /**
     * 相同來源登入需重新認證
     */
    @JvmField
    var ERROR_LOGIN_AGAIN = "3011"

    /**
     * 無 email 資訊
     */
    var ERROR_EMIAL_EMPTY = "3012"

    /**
     * 帳號/密碼不符
     */
    var ERROR_ACCOUNT_PWD = "3013"

    /**
     * Email 已註冊
     */
    var ERROR_EMAIL_REGED = "3014"

    /**
     * 無法取得 FB 帳號資訊
     */
    var ERROR_GET_FB_ACCOUNT_FAIL = "3015"

    /**
     * 無姓名資訊
     */
    var ERROR_USER_NAME_EMPTY = "3016"

    /**
     * 已下架商品
     */
    var ERROR_PRODUCT_REMOVED = "4001"

    /**
     * 訂單不存在
     */
    var ERROR_ORDER_NOT_EXIST = "4002"

    /**
     * 產品數量不足
     */
    var ERROR_PRODUCT_REMAIN_NOT_ENOUGH = "4003"

    /**
     * 未選擇套餐
     */
    var ERROR_NOT_CHOOSE_PACKAGE = "4004"

    /**
     * 未選擇套價格中該產品的數量
     */
    var ERROR_NOT_CHOOSE_PACKAGE_AMOUNT = "4005"

    /**
     * 商品內包含的 package 失效
     */
    var ERROR_PACKAGE_NOT_EXIST = "4006"

    /**
     * 未選擇付款方式
     */
    var ERROR_NOT_CHOOSE_PAYMENT_WAY = "4007"

    /**
     * 退貨申請傳送失敗
     */
    @JvmField
    var ERROR_REFUND_APPLY_FAIL = "4008"

    /**
     * 退貨訂單已申請過
     */
    var ERROR_REFUND_APPLY_REPEATED = "4009"

    /**
     * 無退款資訊
     */
    var ERROR_REFUUD_AMOUNT_INFO = "4010"

    /**
     * 退貨申請時，未選擇退貨原因選項
     */
    var ERROR_REFUND_REASON_ID_EMPTY = "4011"

    /**
     * 無退貨原因描述資訊
     */
    var ERROR_REFUND_REASON_DETAIL = "4012"

    /**
     * 退貨申請時，退款金額不可小於等於 0
     */
    var ERROR_REFUND_AMOUNT = "4013"

    /**
     * 退款金額需與訂單金額一致
     */
    var ERROR_REFUND_AMOUNT_NEED_EQUAL_ORDER = "4014"

    /**
     * 退款金額不可多於訂單總額
     */
    var ERROR_REFUND_AMOUNT_EXCEED_ORDER = "4015"

    /**
     * 訂單項目串接錯誤
     */
    var ERROR_ORDER_OPTION = "4016"

    /**
     * 訂單項目不存在
     */
    var ERROR_ORDER_OPTION_NOT_EXIST = "4017"

    /**
     * 訂單項目數量不足
     */
    var ERROR_ORDER_OPTION_NOT_ENOUGH = "4018"

    /**
     * 該筆訂單未申請退貨
     */
    var ERROR_ORDER_NOT_APPLY_REFUND = "4019"

    /**
     * QA 問與答無主題
     */
    var ERROR_SUMMARY_EMPTY = "4020"

    /**
     * QA 問與答無內容描述
     */
    var ERROR_DESCRIPTION_EMPTY = "4021"

    /**
     * QA 問與答無姓名
     */
    var ERROR_NAME_EMPTY = "4022"

    /**
     * QA 問與答無 email
     */
    var ERROR_EMAIL_EMPTY = "4023"

    /**
     * QA 問與答記錄不存在
     */
    var ERROR_QA_RECORD_NOT_EXIST = "4024"

    /**
     * 訂單無買方資訊
     */
    @JvmField
    var ERROR_ORDER_NO_BUYER_INFO = "4061"

    /**
     * 訂單無收件者資訊
     */
    @JvmField
    var ERROR_ORDER_NO_RECEIVER_INFO = "4062"

    /**
     * 統一編號已註冊/使用
     */
    var ERROR_TAX_ID_REGED = "6001"

    /**
     * 身分證已註冊
     */
    var ERROR_ID_REGED = "6002"

    /**
     * 資料庫無相關內容
     */
    var ERROR_DB_NO_DATA = "9996"

    /**
     * 資料庫資料錯誤或資料庫連線錯誤
     */
    var ERROR_DB_ERROR = "9997"

    /**
     * 參數不足或不符
     */
    var ERROR_INVALID_REQUEST = "9998"

    /**
     * 發生無法預期的錯誤
     */
    var ERROR_SYSTEM_GOT_PROBLEM = "9999"
}
