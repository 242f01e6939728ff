/*
 * Holds one store row's RowCheckoutCvsStorePxBinding, so an adapter reaches the row's views
 * through it.
 */
package com.dradadex.projectx.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowCheckoutCvsStorePxBinding

class CheckoutCvsStoreViewHolder(val binding: RowCheckoutCvsStorePxBinding) :
    RecyclerView.ViewHolder(binding.root)
