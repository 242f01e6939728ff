/*
 * Lists cart states; EDITED_CART is its only constant.
 */
package com.dradadex.projectx.model

enum class CartStatus {
    EDITED_CART,
}
