/*
 * Builds an order line item from one JSON object. The init block copies scalar fields with
 * optString or optInt, so absent keys become empty strings or 0. It also turns the volumes and
 * amount_notices arrays into KTVolumes and AmountNoticeItem lists.
 */
package com.fensavel.pinecone.model

import java.util.ArrayList

import org.json.JSONObject

/**
 * Only jsonObj is in the primary constructor, so the generated equals, hashCode and copy consider
 * that object alone, not the parsed fields.
 */
data class KTOrderProduct(val jsonObj: JSONObject) {

    var productId: String
    var productName: String
    var productImage: String

    var contractId: String
    var contractStatus: String
    var pkg: String
    var pkgNum: Int
    var pkgPrice: Int
    var finalAmount: Int
    var reviewStatus: String
    var volumes: ArrayList<KTVolumes>
    var discountAmount: Int
    var orderProductPackageId: String
    var amount_notices: ArrayList<AmountNoticeItem>

    init {
        productId = jsonObj.optString("product_id")
        productName = jsonObj.optString("product_name")
        productImage = jsonObj.optString("product_image")

        contractId = jsonObj.optString("contract_id")
        contractStatus = jsonObj.optString("contract_status")
        pkg = jsonObj.optString("package")
        pkgNum = jsonObj.optInt("package_num")
        pkgPrice = jsonObj.optInt("package_price")
        finalAmount = jsonObj.optInt("final_amount")
        reviewStatus = jsonObj.optString("review_status")

        // Starts empty, so a missing or non-array volumes key leaves an empty list rather than
        // null.
        volumes = arrayListOf()
        val tmpVolumes = jsonObj.optJSONArray("volumes")

        if (tmpVolumes != null) {

            for (i in 0 until tmpVolumes.length()) {
                val tmpVol = tmpVolumes.optJSONObject(i)
                val tmpKTVolumes = KTVolumes()
                tmpKTVolumes.option = tmpVol.optString("option")
                tmpKTVolumes.volumeQuantity = tmpVol.optInt("quantity")
                volumes.add(tmpKTVolumes)
            }
        }

        discountAmount = jsonObj.optInt("discount_amount")
        orderProductPackageId = jsonObj.optString("order_product_package_id")

        // Same rule as volumes: a missing amount_notices array gives an empty list.
        amount_notices = arrayListOf()

        val tmpAmountNotices = jsonObj.optJSONArray("amount_notices")
        if (tmpAmountNotices != null) {
            for (i in 0 until tmpAmountNotices.length()) {
                val tmpAmount = AmountNoticeItem()
                // Only the body key of each notice is kept.
                tmpAmount.body = tmpAmountNotices.optJSONObject(i).optString("body")
                amount_notices.add(tmpAmount)
            }
        }
    }

    /**
     * Parses pkg as an integer and falls back to 1 on any failure: "3" gives 3, while an empty pkg
     * from a missing package key gives 1.
     */
    fun packageIntVal(): Int {
        return try {
            pkg.toInt()
        } catch (w: Exception) {
            1
        }
    }
}
