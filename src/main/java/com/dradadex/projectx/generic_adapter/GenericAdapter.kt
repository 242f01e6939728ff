package com.dradadex.projectx.generic_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.XLog

/**
 * Make the RecyclerView.Adapter reusable.
 * GenericAdapter, used to replace the RecyclerView.Adapter.
 */

open class GenericAdapter<M, out T : GenericRowItemInterface<M>>(
    var dataset: ArrayList<@UnsafeVariance T>,
    private val listType: Int? = null,
    private val callback: GenericRowItemInterface.Callback? = null,
    private val lifecycleScope: LifecycleCoroutineScope? = null
) :

    RecyclerView.Adapter<GenericAdapter.GenericViewHolder>() {

    private val tag = this.javaClass.simpleName

    /**
     * The row's layout resource id doubles as the view type, which lets onCreateViewHolder inflate
     * it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return dataset[position].layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return GenericViewHolder(adapterLayout)

    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {

        // Out-of-range positions are skipped rather than throwing.
        if (position < 0 || position >= dataset.size) {
            return
        }

        XLog.i(tag, "onBindViewHolder, dataset.size=${dataset.size}")
        val grii = dataset[position]
        grii.bind(holder.itemView, position, callback, lifecycleScope)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    class GenericViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    // For recyclerview data refresh
    open fun setData(dataset: ArrayList<@UnsafeVariance T>) {
        /**
         * Read the old size before swapping lists so that the removal covers the old rows. For
         * example, with 5 old and 3 new rows, positions 0–4 are removed and then 0–2 are inserted.
         */
        val oldDataSize = this.dataset.size
        notifyItemRangeRemoved(0, oldDataSize)

        XLog.w(tag, "setData, size=${oldDataSize}, dataset.size=${dataset.size}")

        this.dataset = dataset
        notifyItemRangeInserted(0, dataset.size)
    }
}
