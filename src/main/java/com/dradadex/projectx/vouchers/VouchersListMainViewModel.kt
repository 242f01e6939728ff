/*
 * Holds two independent paged voucher streams, available and unavailable, which the activity's
 * page fragments collect.
 */
package com.dradadex.projectx.vouchers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.Voucher
import kotlinx.coroutines.flow.Flow

class VouchersListMainViewModel : BaseViewModel() {

    /**
     * The first load and every later load ask for one item. The next load starts once the list is
     * within two items of its end, so the first screen fills through several chained loads.
     */
    var vouchersAvailable: Flow<PagingData<Voucher>> = Pager(PagingConfig(pageSize = 1, prefetchDistance = 2, enablePlaceholders = true, initialLoadSize = 1)) {
        // The factory is called again each time the source is invalidated, and it returns a fresh
        // source.
        VouchersAvailableListDataPageSource ()
    }.flow

    var vouchersUnAvailable: Flow<PagingData<Voucher>> = Pager(PagingConfig(pageSize = 1, prefetchDistance = 2, enablePlaceholders = true, initialLoadSize = 1)) {
        VouchersUnAvailableListDataPageSource ()
    }.flow

}
