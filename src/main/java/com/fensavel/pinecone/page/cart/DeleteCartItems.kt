/*
 * Submits the view model's pending delete list for the configured site.
 */
package com.fensavel.pinecone.page.cart

import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * 送出刪除清單中的項目
 */
internal class DeleteCartItems(private val px : CartFragmentPx){

    suspend fun run(){

        // Null entries in the list are dropped before submitting.
        px.fViewModel.deleteItems(
            ProjectXInitializedManager.SITE,
            px.fViewModel.deleteList.filterNotNull()
        )
    }
}
