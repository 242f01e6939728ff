/*
 * Shows price details as a list of groups, where each row holds its own nested RecyclerView. Each
 * inner list in detailGroups becomes one row, and onBindViewHolder gives that row's inner
 * RecyclerView a new CheckoutDetailGroupAdapter built from that inner list.
 */
package com.fensavel.pinecone.page.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.checkout.CheckoutDetailGroupAdapter
import com.dradadex.projectx.model.CheckoutPriceDetailGroup
import com.fensavel.pinecone.databinding.CartCheckoutDetailGroupsListBinding
import java.util.ArrayList

class CartBottomSheetCheckoutDetailListAdapter(private val context: Context, private val detailGroups: ArrayList<ArrayList<CheckoutPriceDetailGroup>>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val TAG = javaClass.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated without a parent, so the layout_ attributes on the row's root in
        // XML are not applied when the row is created.
        val binding = CartCheckoutDetailGroupsListBinding.inflate(inflater)
        return CartCheckoutDetailGroupsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only CartCheckoutDetailGroupsListViewHolder gets bound; no other holder type is created
        // here.
        when(holder) {
            is CartCheckoutDetailGroupsListViewHolder -> {

                val detailGroupsRecyclerView = holder.binding.cartBottomSheetCheckoutDetailListRV
                // A new inner adapter is built on every bind. The inner list may be null, and it
                // is passed on unchanged.
                val detailGroupsAdapter = CheckoutDetailGroupAdapter(context, detailGroups?.get(position))
                detailGroupsRecyclerView.adapter = detailGroupsAdapter
            }
        }
    }

    override fun getItemCount(): Int {

        // A null outer list counts as zero rows, so onBindViewHolder is never called with
        // detailGroups null.
        return detailGroups?.size ?: 0
    }

    inner class CartCheckoutDetailGroupsListViewHolder(val binding: CartCheckoutDetailGroupsListBinding) : RecyclerView.ViewHolder(binding.root)
}
