/*
 * Bottom sheet explaining product types. It inflates a data-bound layout, then sets a fixed title
 * and a close button that dismisses the sheet on a single click. When general info is available,
 * it sizes the sheet to a 0.6 screen-height scale and fills a sectioned RecyclerView with the
 * business icon list. If GeneralInfoManager returns null, only the title and the close button are
 * shown.
 */
package com.dradadex.projectx.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialogNoViewModel
import com.dradadex.projectx.databinding.BottomsheetProductTypeBinding
import com.dradadex.projectx.order.adapter.ProductTypeBottomDialogSection
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.OnSingleClickListener
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class ProductTypeBottomSheetDialog :
    BaseBottomSheetDialogNoViewModel<OrderListActivity, BottomsheetProductTypeBinding>() {

    private val TAG = "ProductTypeBottomSheetDialog"

    private var mView: View? = null

    /**
     * Read once when the dialog object is built, not each time its view is created.
     */
    private val business = GeneralInfoManager.getGeneralInfo()

    private val binding: BottomsheetProductTypeBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_product_type, container, false
        )

        // The first call keeps the binding's root as mView. Later calls reuse that same view and
        // detach it from its old parent, so it can be returned and attached again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.bottomsheet_product_type, container, false)
            mView = binding.root
        } else {
            mView?.parent?.let {
                (it as ViewGroup).removeView(mView)
            }
        }

        // setup title
        binding.viewProductTypeBottomsheetTitlelayout.titleTxt.text = "商品類型說明"

        // setup close button
        binding.viewProductTypeBottomsheetTitlelayout.closeImg.setOnClickListener(object :
            OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })

        setUpView()

        return mView
    }

    private fun setUpView() {
        business?.let {
            setScreenHeightScale(0.6f)
            val adapter = SectionedRecyclerViewAdapter()
            // A single section holds the icons in the order given by getBusinessIconsListBySeq,
            // and it receives this dialog's lifecycleScope.
            adapter.addSection(
                ProductTypeBottomDialogSection(
                    it.getBusinessIconsListBySeq(),
                    lifecycleScope
                )
            )
            binding.productTypeBottomSheetDialogRV.adapter = adapter
        }
    }
}
