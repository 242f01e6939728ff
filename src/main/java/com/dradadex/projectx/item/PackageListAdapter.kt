/*
 * Builds an outer list whose position 0 is the package row, followed by one row for each option
 * group of the selected package that holds more than one option id. getItemCount clears and
 * refills optionGroups from packageCallBack.getSelectedPackage() on every call, so the list handed
 * to bindView matches the most recent count. All rows share one layout and holder, with the view
 * type telling bindView which kind to draw. notifyPackageList reaches into a nested RecyclerView
 * shown at a given position and rebinds all of its items.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.PackageListBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.utils.XLog

class PackageListAdapter constructor(
    val commodity: Commodity?,
    private val initPackagePosition: Int = 0,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val packageCallBack: PackageCallBack,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Position 0 gets PACKAGES and every later position gets OPTIONS.
         */
        val PACKAGES = 0
        val OPTIONS = 1
    }

    /**
     * Set on attach; while null, notifyPackageList does nothing.
     */
    private var recyclerView: RecyclerView? = null
    private val TAG = PackageListAdapter::class.java.simpleName

    var optionGroups = arrayListOf<CommodityOptionGroup>()
        private set

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> PACKAGES
            else -> OPTIONS
        }
    }

    /**
     * viewType is not used here, so both kinds inflate the same layout and receive
     * initPackagePosition.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PackageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageListViewHolder(binding, initPackagePosition)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PackageListViewHolder).bindView(
            position,
            commodity,
            optionGroups,
            getItemViewType(position),
            lifecycleCoroutineScope,
            packageCallBack,
        )
    }

    /**
     * Example: groups with 3, 1 and null option ids leave one group in optionGroups and a count of
     * 2; with no selected package the list stays empty and the count is 1.
     */
    override fun getItemCount(): Int {
        optionGroups.clear()
        packageCallBack.getSelectedPackage()?.let { selectedPackage ->
            selectedPackage.optionGroups?.forEach { group ->
                if ((group.optionIds?.size ?: 0) > 1) {
                    optionGroups.add(group)
                }
            }
            XLog.e(TAG, "getItemCount : ${optionGroups.size + 1}")
            return 1 + optionGroups.size
        } ?: run {
            XLog.e(TAG, "getItemCount : 1")
            return 1
        }
    }

    /**
     * position is an index in this outer list; if that item is not laid out or its root view is
     * not a RecyclerView, the method returns without refreshing anything.
     */
    fun notifyPackageList(position: Int) {
        recyclerView?.let {
            XLog.e(TAG, "notifyPackageList : $position")
            val view = it.layoutManager?.findViewByPosition(position) as? RecyclerView ?: return
            view.adapter?.let {
                // Rebinds every item of the nested adapter, not only the changed one.
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }
}
