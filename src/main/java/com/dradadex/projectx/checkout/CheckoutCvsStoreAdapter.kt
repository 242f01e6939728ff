/*
 * Shows CvsStore entries as rows with name and address, and marks the row at checkboxPosition with
 * the checked drawable. A tap only reports that row's position through callback. The adapter never
 * moves the mark itself, so the caller must set checkboxPosition to change which row is checked.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowCheckoutCvsStorePxBinding
import com.dradadex.projectx.model.CvsStore
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk27.coroutines.onClick

class CheckoutCvsStoreAdapter : RecyclerView.Adapter<CheckoutCvsStoreViewHolder>() {

    /**
     * Replacing the list redraws every row but leaves checkboxPosition as it was.
     */
    var cvsStoreList: List<CvsStore> = mutableListOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    /**
     * Defaults to 0, so the first store shows as checked before any choice is made. The rows
     * at the old and new values are redrawn.
     */
    var checkboxPosition = 0
        set(value) {
            val oldPosition = field
            field = value
            this.notifyItemChanged(oldPosition)
            this.notifyItemChanged(value)
        }

    var callback: OnValueCallback<Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutCvsStoreViewHolder =
        CheckoutCvsStoreViewHolder(RowCheckoutCvsStorePxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = cvsStoreList.size

    override fun onBindViewHolder(holderCvsStore: CheckoutCvsStoreViewHolder, position: Int) {
        val itemViewCvsStore = cvsStoreList[position]
        holderCvsStore.binding.tvCvsStoreName.text = itemViewCvsStore.storename
        holderCvsStore.binding.tvCvsStoreAddress.text = itemViewCvsStore.storeaddr
        holderCvsStore.binding.ivCheck.apply {
            // Both branches set a drawable because holders are reused. With checkboxPosition 2,
            // row 2 gets the checked icon and every other row is reset to unchecked.
            backgroundResource = if (checkboxPosition == position) R.drawable.ic_checkbox_xproj else R.drawable.ic_uncheckbox
        }
        // The listener is reattached on each bind, so it reports the position current at that
        // bind.
        holderCvsStore.binding.root.onClick {
            callback?.getValue(position)
        }
    }
}
