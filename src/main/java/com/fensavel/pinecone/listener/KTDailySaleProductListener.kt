/*
 * Callbacks for a daily sale product click, its "more" entry and reloading the group.
 */
package com.fensavel.pinecone.listener

interface KTDailySaleProductListener {

    fun onClickDailyProduct(index: Int, url: String, ref: String)

    fun onClickMoreDailyProduct()

    fun reloadDailySaleGroup()

}
