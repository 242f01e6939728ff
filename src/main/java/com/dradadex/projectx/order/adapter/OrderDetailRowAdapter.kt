/*
 * Feeds a RecyclerView with one row per entry of ordersDetail, handing each entry and the shared
 * coroutine scope to the row's OrderDetailRow view. getItemCount and onBindViewHolder read the
 * list each time they are called, and a null list gives zero rows.
 */
package com.dradadex.projectx.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowOrderDetailForHolderBinding
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.order.OrderDetailRow

class OrderDetailRowAdapter(
    var ordersDetail: List<OrdersInfo_Detail>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowOrderDetailForHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderDetailHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OrderDetailHolder, and there
        // is a single view type.
        val orderHolder = holder as OrderDetailHolder
        val orderDetailRow: OrderDetailRow = orderHolder.binding.orderDetailRow
        // A null list would pass null here, but getItemCount reports 0 rows in that case, so no
        // bind is requested.
        orderDetailRow.setData(ordersDetail?.get(position),lifecycleCoroutineScope)
    }

    override fun getItemCount(): Int {
        return ordersDetail?.size ?: 0
    }

    class OrderDetailHolder(val binding: RowOrderDetailForHolderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
