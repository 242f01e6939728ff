/*
 * Pairs a nullable add-or-remove cart result with a nullable ref string.
 */
package com.dradadex.projectx.model

data class CartAddedCompleteInfo(var shopCartAddOrRemoveCartInfo: ShopCartAddOrRemoveCartInfo?,
                                 var ref: String?)
