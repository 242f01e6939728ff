/*
 * A plain RecyclerView adapter for a nested list of order details. Each position inflates
 * row_order_detail_info and fills its OrderDetailRow with one OrdersInfo_Detail. The item count is
 * the list size, and the lifecycle scope given at construction is passed to every row's setData.
 */
package com.dradadex.projectx.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.order.OrderDetailRow

class OrderDetailProductNestAdapter(
        ordersInfoDetail: List<OrdersInfo_Detail>,
        private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val detail : List<OrdersInfo_Detail> = ordersInfoDetail

    inner class ItemViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val orderDetailInfo : OrderDetailRow = itemView.findViewById(R.id.order_detail_row_info)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.row_order_detail_info, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type check ignores any other kind of holder. A null list entry returns early, and
        // that row is not bound.
        if (viewHolder is ItemViewHolder) {
            val orderDetail = detail[position] ?: return
            viewHolder.orderDetailInfo.setData(orderDetail, lifecycleCoroutineScope)
        }
    }

    override fun getItemCount(): Int {
        return detail.size
    }
}
