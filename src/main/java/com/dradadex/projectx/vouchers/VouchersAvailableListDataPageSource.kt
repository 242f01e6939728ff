/*
 * Loads the available vouchers for Paging 3, one forward page per call. Each call asks
 * ApiRepository for the page at a cursor kept in this instance. The next cursor is only passed on
 * when the page has vouchers, so an empty page ends the pagination.
 */
package com.dradadex.projectx.vouchers

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.Voucher
import com.dradadex.projectx.utils.XLog

class VouchersAvailableListDataPageSource : PagingSource<String, Voucher>() {
    private val TAG: String = this::class.java.simpleName
    /**
     * Holds the cursor from the last response; load sends it, or an empty string when none is
     * stored, instead of reading params.key.
     */
    private var VOUCHER_START_INDEX :String? = null

    override fun getRefreshKey(state: PagingState<String, Voucher>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestItemToPosition(anchorPosition)
            anchorPage?.link
        }
    }
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Voucher> {
        return try {
            val json = ApiRepository.getVouchers("available", VOUCHER_START_INDEX.orEmpty())
            VOUCHER_START_INDEX = json.data?.next
            XLog.e(TAG,  "VOUCHER_START_INDEX : $VOUCHER_START_INDEX")

            val vouchers = if( json.data?.vouchers != null && json.data?.vouchers!!.isNotEmpty()) {
                json.data?.vouchers!!
            } else {
                mutableListOf()
            }

            // An empty or missing voucher list gives a null next key, which makes Paging stop
            // appending.
            val nextStart = if( json.data?.vouchers != null && json.data?.vouchers!!.isNotEmpty()) {
                json.data?.next
            } else {
                null
            }

            // Previous key is null, so the list only grows downwards.
            LoadResult.Page(vouchers, null, nextStart)
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    /**
     * Lets consecutive loads use the same key without Paging treating it as an error.
     */
    override val keyReuseSupported: Boolean
        get() = true
}
