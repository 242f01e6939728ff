/*
 * Maps the JSON of an order detail response onto one Kotlin object through Gson field annotations,
 * nesting invoice, payment, receiver, shop and commodity objects that each carry their own part of
 * the payload.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.BusinessIcon
import java.util.HashMap

/**
 * Only faqInfo, warningText and redirectUrl are declared non-null; the latter two are var
 * overrides of BaseDataClass properties. The three invoice fields share one invoice type, and
 * source takes its default only when a constructor call omits that argument.
 */
data class OrdersInfo(
    @SerializedName("announcement_message") val announcementMessage: String?,
    @SerializedName("invoice") val invoice: OrdersInfo_Invoice?,
    @SerializedName("order_info") val orderInfo: OrderInfo?,
    @SerializedName("payment") val payment: OrdersInfo_Payment?,
    @SerializedName("commodities") val commodities: List<OrdersInfo_Commodity>?,
    @SerializedName("voucher_button") val voucherButton: VoucherButton?,
    @SerializedName("receiver") val receiver: OrdersInfo_Receiver?,
    @SerializedName("refund_link") val refundLink: String?,
    @SerializedName("review_wording") val reviewWording: String?,
    @SerializedName("shop") val shop: OrdersInfo_Shop?,
    @SerializedName("faq_info") val faqInfo: FaqInfo,
    @SerializedName("business_icons") val businessIcons: HashMap<String, BusinessIcon>?,
    @SerializedName("source") val source: String? = "buy123",
    @SerializedName("title_image") val titleImage: OrderInfoTitleImage?,
    @SerializedName("warning_text") override var warningText: String,
    @SerializedName("redirect_url") override var redirectUrl: String,
    @SerializedName("shipping_invoice") val shippingInvoice: OrdersInfo_Invoice?,
    @SerializedName("oversea_tax_invoice") val overseaTaxInvoice: OrdersInfo_Invoice?
) : BaseDataClass()
