package com.dradadex.projectx.vouchers

import androidx.recyclerview.widget.DiffUtil

import com.dradadex.projectx.model.Voucher

/**
 * The item check compares only link, so any two vouchers with null links count as the same item.
 */
class VoucherDiffCallback : DiffUtil.ItemCallback<Voucher>() {
    override fun areItemsTheSame(oldVoucher: Voucher, newVoucher: Voucher): Boolean {
        return oldVoucher.link == newVoucher.link
    }

    override fun areContentsTheSame(oldVoucher: Voucher, newVoucher: Voucher): Boolean {
        return oldVoucher == newVoucher
    }
}
