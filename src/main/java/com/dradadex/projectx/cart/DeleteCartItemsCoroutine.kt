/*
 * Passes the view model's own deleteList and the shared SITE to its deleteItems call.
 */
package com.dradadex.projectx.cart

import com.dradadex.projectx.utils.ProjectXInitializedManager

suspend fun deleteCartItemsCoroutine(fragment:CartFragmentPx){
    fragment.fViewModel.deleteItems(ProjectXInitializedManager.SITE,fragment.fViewModel.deleteList)
}
