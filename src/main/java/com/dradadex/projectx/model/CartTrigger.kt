/*
 * Holds a mutable goToCart flag and ref, defaulting to false and empty.
 */
package com.dradadex.projectx.model

class CartTrigger (var goToCart: Boolean? = false,
                   var ref: String? = "")
