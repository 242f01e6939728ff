/*
 * Holds the binding of the flash sale list's footer row; it adds no behaviour.
 */
package com.dradadex.projectx.limited_campaign

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowFlashSaleFooterBinding

class FlashSaleFooterViewHolder(val binding: RowFlashSaleFooterBinding) :
    RecyclerView.ViewHolder(binding.root)
