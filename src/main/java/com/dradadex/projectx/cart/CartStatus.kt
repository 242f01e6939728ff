/*
 * Operation states for the cart fragment; the only one, EDITED_CART, signals that cart data was
 * edited.
 */
package com.dradadex.projectx.cart

//購物車片段操作狀態
enum class CartStatus{
                EDITED_CART            //修改CartData後的回呼
}
