/*
 * Forwards each new PagingData emission to the results adapter. submitData suspends, so each call
 * is launched in the fragment's lifecycle scope rather than run directly inside onChanged.
 */
package com.dradadex.projectx.search

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import kotlinx.coroutines.launch

internal class PagingDataObserver (
    private val fragment: XProjSearchFragment
) : Observer<PagingData<XProjSearchResultDataCommodity>> {
    override fun onChanged(pagingData: PagingData<XProjSearchResultDataCommodity>) {
        fragment.lifecycleScope.launch {
            fragment.xSearchResultAdapter.submitData(pagingData)
        }
    }
}
