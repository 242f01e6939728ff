package com.dradadex.projectx.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowOrderDetailInfoBinding
import com.dradadex.projectx.databinding.RowOrderDetailTitleHeaderBinding

/**
 * Order information laid out as sections: each String in the list starts a section and is shown
 * as its title. The entries after it take the order detail row layout; their values are not
 * shown, since that row is filled only from an order detail.
 */
class OrderDetailInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var firstItemList: ArrayList<Any> = arrayListOf()

    /**
     * These values are the contract between getItemViewType and onCreateViewHolder.
     */
    val TITLE = 0
    val ITEM = 1

    /**
     * The list is kept by reference. The caller notifies the adapter after replacing it.
     */
    fun setFirstItemList(firstItemList: ArrayList<Any>) {
        this.firstItemList = firstItemList
    }

    override fun getItemCount(): Int = firstItemList.size

    override fun getItemViewType(position: Int): Int =
        if (firstItemList[position] is String) TITLE else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TITLE) {
            TitleViewHolder(RowOrderDetailTitleHeaderBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(RowOrderDetailInfoBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(firstItemList[position] as String)
            is ItemViewHolder -> {
            }
        }
    }

    class TitleViewHolder(private val binding: RowOrderDetailTitleHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.orderDetailSectionMainTitle.text = title
        }
    }

    class ItemViewHolder(val binding: RowOrderDetailInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
