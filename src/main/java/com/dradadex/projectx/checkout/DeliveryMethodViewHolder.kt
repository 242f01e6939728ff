/*
 * Holds one delivery-method row's binding, whose root becomes the RecyclerView item view.
 */
package com.dradadex.projectx.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowDeliveryMethodBinding

class DeliveryMethodViewHolder(val binding: RowDeliveryMethodBinding) :
    RecyclerView.ViewHolder(binding.root)
