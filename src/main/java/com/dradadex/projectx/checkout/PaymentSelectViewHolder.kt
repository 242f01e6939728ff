/*
 * Holds one payment-method row's binding; its root is the RecyclerView item view.
 */
package com.dradadex.projectx.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowPaymentMethodPxBinding

class PaymentSelectViewHolder(val binding: RowPaymentMethodPxBinding) :
    RecyclerView.ViewHolder(binding.root)
