/*
 * Contract for opening an order's detail page by order number and reference, or reloading the
 * current page.
 */
package com.dradadex.projectx.order

interface OrderNavigation {

    fun goOrderDetail(order_no: String?, ref: String?)
    fun refreshPage()
}
