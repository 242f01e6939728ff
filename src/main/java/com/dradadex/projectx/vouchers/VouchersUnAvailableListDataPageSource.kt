/*
 * Loads pages of "unavailable" vouchers from ApiRepository for Paging 3, using a String cursor.
 * Each load sends the cursor kept from the previous response and stores the new one, so successive
 * loads walk forward through the server's pages. Paging only goes forward, and it stops once a
 * page comes back with no vouchers.
 */
package com.dradadex.projectx.vouchers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.Voucher
import com.dradadex.projectx.utils.XLog

class VouchersUnAvailableListDataPageSource : PagingSource<String, Voucher>() {
    private val TAG = javaClass.simpleName

    /**
     * Lets Paging accept the same key on successive loads without raising an error.
     */
    override val keyReuseSupported: Boolean = true

    /**
     * Cursor taken from the last response's data.next. It lives on the instance and is used
     * instead of params.key.
     */
    private var VOUCHER_START_INDEX: String? = null

    /**
     * Refreshes from the item_info of the item closest to the last anchor position. It returns
     * null when there is no anchor or no item near it.
     */
    override fun getRefreshKey(state: PagingState<String, Voucher>): String? {
      return state.anchorPosition?.let { anchorPosition ->
        val voucher = state.closestItemToPosition(anchorPosition)
        voucher?.item_info
      }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Voucher> {
      return try {

        val vouchersResponse =
          ApiRepository.getVouchers(
            "unavailable",
            VOUCHER_START_INDEX.orEmpty()
          )

        VOUCHER_START_INDEX = vouchersResponse.data?.next
        XLog.e(TAG, "VOUCHER_START_INDEX : ${VOUCHER_START_INDEX}")

        LoadResult.Page(
          data =
            if (!vouchersResponse.data?.vouchers.isNullOrEmpty()) {
              vouchersResponse.data!!.vouchers!!
            } else {
              mutableListOf()
            },
          prevKey = null,
          nextKey =
            if (!vouchersResponse.data?.vouchers.isNullOrEmpty()) {
              vouchersResponse.data?.next
            } else {
              null
            }
        )
      } catch (e: Exception) {
        LoadResult.Error(e)
      }
    }
  }
