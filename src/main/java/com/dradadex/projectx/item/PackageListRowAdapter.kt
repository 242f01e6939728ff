/*
 * Lists a commodity's packages, one row each, and binds every row with the shared lifecycle scope
 * and PackageCallBack. Each row gets a lambda that rebinds the whole list, so a change in one
 * package refreshes the state of all rows.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dradadex.projectx.databinding.RowPackageListBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.utils.XLog

class PackageListRowAdapter(
    val commodity: Commodity?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val packageCallBack : PackageCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    private var recyclerView: RecyclerView? = null

    companion object {
        val TAG = PackageListRowAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowPackageListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PackageListRowViewHolder(binding)
    }

    /**
     * The lambda lets a row ask for a refresh of every row through notifyPackageList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PackageListRowViewHolder).bindView(position, commodity, lifecycleCoroutineScope , packageCallBack){
            notifyPackageList()
        }
    }

    override fun getItemCount(): Int {
        // A null commodity or a null package list gives an empty list.
        return commodity?.packages?.size ?: 0
    }

    fun notifyPackageList() {
        XLog.e(TAG,"notifyPackageList")
        // Marks every row as changed, so each one is bound again with the current callback state.
        notifyItemRangeChanged(0, itemCount)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        if (this.recyclerView != null) {
            (this.recyclerView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

}
