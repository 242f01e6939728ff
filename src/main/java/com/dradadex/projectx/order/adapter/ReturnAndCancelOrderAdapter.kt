/*
 * Shows a list of mixed objects as five kinds of row, each with its own generated view-binding
 * class and ViewHolder. The caller passes in the list with setAllList. RecyclerView then reads
 * getItemCount and asks getItemViewType for each position's type code. onCreateViewHolder inflates
 * the matching binding and wraps it in a holder, and onBindViewHolder checks the holder's class
 * and calls its bind with the position. The type codes are the only link between choosing a type
 * and building a holder, so both methods must agree on them.
 */
package com.dradadex.projectx.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowReturnandcancelorderItemBinding
import com.dradadex.projectx.databinding.RowReturnandcancelorderReasonBinding
import com.dradadex.projectx.databinding.RowReturnandcancelorderSubmitBinding
import com.dradadex.projectx.databinding.RowReturnandcancelorderTitleBinding
import com.dradadex.projectx.databinding.RowReturnandcancelorderWarningBinding

class ReturnAndCancelOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list object itself, not a copy. It must be set through setAllList before
     * the RecyclerView asks for a count, or the lateinit read in getItemCount throws.
     */
    private lateinit var allList: ArrayList<Any>
    /**
     * These five codes (0 to 4) are the contract between getItemViewType and onCreateViewHolder:
     * every value the first returns needs a branch in the second.
     */
    val TITLE: Int = 0
    val ITEM = 1
    val WARNING = 2
    val AGREE = 3
    val SUBMIT = 4



    fun setAllList(allList: ArrayList<Any>) {
        this.allList = allList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each branch inflates with attachToRoot false because the RecyclerView attaches the row
        // view itself. A code outside 0 to 4 reaches the final else and throws.
        return if (viewType == TITLE) {
            val binding = RowReturnandcancelorderTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            TitleViewHolder(binding)
        } else if (viewType == ITEM) {
            val binding = RowReturnandcancelorderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            ItemViewHolder(binding)
        } else if (viewType == WARNING) {
            val binding = RowReturnandcancelorderWarningBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            WarningViewHolder(binding)
        } else if (viewType == AGREE) {
            val binding = RowReturnandcancelorderReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            ReasonViewHolder(binding)
        } else if (viewType == SUBMIT) {
            val binding = RowReturnandcancelorderSubmitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            SubmitViewHolder(binding)
        } else {
            throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Holders are matched by class and the when has no else, so a holder of any other class would
     * be left unbound; every class built in onCreateViewHolder has a branch here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 資料用(position)來對應 TitleViewHolder or ItemViewHolder

        when (holder) {
            is TitleViewHolder -> {
                holder.bind(position)
            }
            is ItemViewHolder -> {
                holder.bind(position)
            }
            is WarningViewHolder -> {
                holder.bind(position)
            }
            is ReasonViewHolder -> {
                holder.bind(position)
            }
            is SubmitViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * Compares the element at the position with string literals by equals, top to bottom, so the
     * first equal branch wins. Any element equal to none of them, including any non-String
     * element, maps to SUBMIT.
     */
    override fun getItemViewType(position: Int): Int {
        // 用(position)來決定 viewType 是 TitleViewHolder or ItemViewHolder
        return when (allList[position]) {
            "訂單資訊"
            -> TITLE

            "訂單資訊" -> ITEM

            "訂單資訊" -> WARNING

            "訂單資訊" -> AGREE

            else -> SUBMIT

        }
    }

    /**
     * Each holder keeps its row binding for use in bind. bind receives only the adapter position,
     * not the list element.
     */
    class TitleViewHolder(private val binding: RowReturnandcancelorderTitleBinding) :

        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
        }
    }

    class ItemViewHolder(private val binding: RowReturnandcancelorderItemBinding) :

        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
        }
    }

    class WarningViewHolder(private val binding: RowReturnandcancelorderWarningBinding) :

        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
        }
    }

    class ReasonViewHolder(private val binding: RowReturnandcancelorderReasonBinding) :

        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
        }
    }

    class SubmitViewHolder(private val binding: RowReturnandcancelorderSubmitBinding) :

        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
        }
    }
}
