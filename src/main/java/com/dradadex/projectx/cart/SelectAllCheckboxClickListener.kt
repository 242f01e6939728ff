/*
 * Toggles select-all in the cart's edit mode, treating the checkbox's current image as the
 * selection state. If the image matches the unchecked drawable, each item in every cart not typed
 * "invalid" has its id and contract id added to the view model's two delete lists; otherwise those
 * ids are removed and the icon reset. Both branches end by calling the fragment's notifyList.
 * Clicks reach this class through the OnSingleClickListener base built on the passed scope.
 */
package com.dradadex.projectx.cart

import android.view.View
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.CoroutineScope

class SelectAllCheckboxClickListener(scope: CoroutineScope, private val fragment: CartFragmentPx): OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        //全選
        if(fragment.binding.viewShopcartEditmodeBottom.selectAllCheckbox.drawable.constantState ==  ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_cart_item_uncheckbox)?.constantState){
            // This branch runs when the icon's constant state equals that of a freshly loaded
            // unchecked drawable; any other image, including either checked variant, takes the
            // else branch.
            CartTrackingManager.SelectAllCartItem()
            // The checked icon variant follows ProjectXInitializedManager.isFromBuy123().
            if (ProjectXInitializedManager.isFromBuy123()) {
                fragment.binding.viewShopcartEditmodeBottom.selectAllCheckbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
            } else {
                fragment.binding.viewShopcartEditmodeBottom.selectAllCheckbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
            }
            //加入List
            for (innerIndex in 0 until fragment.fViewModel.cartInfo.value?.carts.run{this!!.size}) {
                // The loop bound applies !! to carts, so a null cart info or a null carts list
                // throws NullPointerException before anything is added.
                val cart = fragment.fViewModel.cartInfo.value?.carts!![innerIndex]
                // Carts typed "invalid" are skipped; a null cart passes this test but the let
                // below ignores it.
                if (cart?.type != "invalid") {
                    cart?.let { cartInfo ->
                        val cartGroupList = cartInfo.groups
                        cartGroupList?.let {
                            for (deleteIndex in it) {
                                deleteIndex?.let { group ->
                                    group.items?.let { items ->
                                        for (it2Index in items) {
                                            // Each item contributes its id to deleteList and its
                                            // dejavuContractId to deleteDejavuList, null values
                                            // included.
                                            fragment.fViewModel.deleteList.add(it2Index?.id)
                                            fragment.fViewModel.deleteDejavuList.add(it2Index?.dejavuContractId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Refresh after selecting so the list reflects the change.
            fragment.notifyList()
        }else    {   //全部取消選取
            // Clearing path: the icon returns to unchecked before the ids are removed.
            fragment.binding.viewShopcartEditmodeBottom.selectAllCheckbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
            //全部移除
            for (outerIndex in 0 until fragment.fViewModel.cartInfo.value?.carts.run{this!!.size}) {
                // Same null rule as the select branch: the !! in the bound throws if cart info or
                // carts is null.
                val cart = fragment.fViewModel.cartInfo.value?.carts!![outerIndex]
                // Ids belonging to carts typed "invalid" are left untouched here.
                if (cart?.type != "invalid") {
                    cart?.let { cartInfo ->
                        val cartGroupList = cartInfo.groups
                        cartGroupList?.let {
                            for (deleteIndex in it) {
                                deleteIndex?.let { group ->
                                    group.items?.let { items ->
                                        for (it2Index in items) {
                                            // Each remove call deletes at most one matching entry,
                                            // and ids that are absent are simply ignored.
                                            fragment.fViewModel.deleteList.remove(it2Index?.id)
                                            fragment.fViewModel.deleteDejavuList.remove(it2Index?.dejavuContractId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Refresh after clearing, as the select branch does.
            fragment.notifyList()
        }
    }
}
