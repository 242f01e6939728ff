/*
 * Mutable data holder with a default for every field (zero, null or false), so it can be built
 * without arguments.
 */
package com.fensavel.pinecone.model

data class Config(
    var latest_version : Int= 0,
    var force_update : Int= 0,
    var suggest_update : Int= 0,
    var city_district_ver : Int= 0,
    var refund_reason_ver: Int = 0,
    var faq_ver : Int= 0,
    var payment_ver : Int= 0,
    var title : String?= null,
    var msg : String?= null,
    var updateTime : Long = 0,
    var happygo_enable : Boolean = false
)
