package com.dradadex.projectx.order

import androidx.recyclerview.widget.DiffUtil

import com.dradadex.projectx.model.OrdersList_Order

/**
 * Orders are identified by orderNo; contents are compared on the whole order.
 */
class OrderDiffCallback : DiffUtil.ItemCallback<OrdersList_Order>() {
    override fun areItemsTheSame(oldOrder: OrdersList_Order, newOrder: OrdersList_Order): Boolean {
        return oldOrder.orderNo == newOrder.orderNo
    }

    override fun areContentsTheSame(oldOrder: OrdersList_Order, newOrder: OrdersList_Order): Boolean {
        return oldOrder == newOrder
    }
}
