/*
 * Shows search filter sections from the activity-scoped view model in a bottom sheet and relays
 * filter actions to an optional outer listener. Section lists flow from filter-helper LiveData
 * into the section adapter, and the adapter reports item actions back to this sheet, which may
 * scroll and then forwards them. The total result count fills the title and confirm button. Each
 * way of closing sets dejavuRef, sends tracking, then dismisses. Clearing resets user input in the
 * helper and asks the listener to re-run the filter.
 */
package com.dradadex.projectx.search

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetSearchFilterBinding
import com.dradadex.projectx.search.adapter.FilterItemAction
import com.dradadex.projectx.search.adapter.V2SearchFilterItemListener
import com.dradadex.projectx.search.adapter.V2SearchFilterSectionAdapter
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog

/**
 * The sheet is itself the adapter's listener so it can react before relaying to listener;
 * sectionPosition, when non-null, is the row scrolled to after the view is built.
 */
class SearchFilterBottomSheet(
    val listener: V2SearchFilterItemListener? = null,
    private val sectionPosition: Int? = null
) : BaseBottomSheetDialog<BaseActivity<XProjSearchViewModel>, XProjSearchViewModel, BottomsheetSearchFilterBinding>(),
    V2SearchFilterItemListener {
    private val tag = javaClass.simpleName

    /**
     * Only valid while _binding is set; reading it otherwise throws a NullPointerException.
     */
    private val binding: BottomsheetSearchFilterBinding
        get() = _binding!!

    override val fViewModel: XProjSearchViewModel by activityViewModels()
    /**
     * Created lazily on first use in setUpView and given this sheet as its item listener.
     */
    private val v2SearchFilterSectionAdapter by lazy { V2SearchFilterSectionAdapter(lifecycleScope, this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_search_filter,
            container,
            false
        )
        val view: View = binding.root

        // setUpView runs first so the RecyclerView has its adapter before observers or the scroll
        // request use it.
        setUpView()
        initObserver()
        initListener()

        return view
    }

    private fun setUpView() {
        binding.searchFilterBottomSheetRV.adapter = v2SearchFilterSectionAdapter
    }

    private fun initObserver() {
        fViewModel.v2FilterHelper().filterV2BottomSheetLiveData.observe(viewLifecycleOwner) {
            XLog.v(tag, "registerObserver, filterV2BottomSheetLiveData, it=$it")
            // A null list becomes an empty one, so the adapter shows no sections rather than
            // keeping old rows.
            v2SearchFilterSectionAdapter.setData(it ?: ArrayList())
        }
        // Requested once per view creation; a null position leaves the list where it is.
        sectionPosition?.let {
            binding.searchFilterBottomSheetRV.scrollToPosition(it)
        }
        fViewModel.bottomSheetTotalResultCountLiveData.observe(viewLifecycleOwner) { totalCount ->
            XLog.e(tag, "initObserver, bottomSheetTotalResultCountLiveData, totalCount=$totalCount")
            totalCount?.let {
                // Counts of 10000 or more are capped in the text: 12345 shows as 10000+, 9999
                // shows as 9999; a null count leaves both texts unchanged.
                binding.titleTxt.text = if(it >= 10000) "篩選 (10000+個結果)" else "篩選 (${it}個結果)"
                binding.confirmFilterBtn.text = if(it >= 10000) "確定 (10000+個結果)" else "確定 (${it}個結果)"
            }
        }
    }

    private fun initListener() {
        binding.closeImg.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                XLog.v(tag, "closeImg, onSingleClick")
                // dejavuRef is set before the tracking call because that call is passed its
                // current value.
                fViewModel.dejavuRef = "a_filterclose_byclose"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
                dialog?.dismiss()
                dismiss()
            }
        })
        binding.clearFilterBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                XLog.v(tag, "clearFilterBtn, onSingleClick")
                // Unlike close and confirm, clearing keeps the sheet open.
                doSearchWithoutFilterCondition()
                fViewModel.dejavuRef = "a_filterclear"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
            }
        })
        binding.confirmFilterBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                XLog.v(tag, "confirmFilterBtn, onSingleClick")
                fViewModel.dejavuRef = "a_filterclose_byconfirm"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
                dialog?.dismiss()
                dismiss()
            }
        })
    }

    private fun doSearchWithoutFilterCondition() {
        // The helper calls back with each cleared section position so only those rows are redrawn.
        fViewModel.v2FilterHelper().clearUserInputValue { clearedSectionPosition ->
            v2SearchFilterSectionAdapter.notifyItemChanged(clearedSectionPosition)
        }
        // A null condition is sent to mean no filter; with no listener nothing re-runs the search.
        listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoTriggerOnFilterChanged(null))
    }

    /**
     * Covers dismissal by the modal outside the buttons, tagged separately from close and confirm.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        fViewModel.dejavuRef = "a_filterclose_bymodal"
        SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)

        XLog.i(tag, "$tag, onCancel")
        this.dialog?.dismiss()
        dismiss()
    }

    override fun onSearchFilterBottomSheetAction(action: FilterItemAction) {
        // Only when isShowMoreExpanded is false is the list scrolled to that section, e.g. section
        // 3 gives scrollToPosition(3).
        if(action is FilterItemAction.OnSectionShowMoreClicked) {
            if(action.isShowMoreExpanded.not()) {
                binding.searchFilterBottomSheetRV.scrollToPosition(action.sectionPosition)
            }
        }
        // Every action, show-more ones included, is forwarded unchanged.
        listener?.onSearchFilterBottomSheetAction(action)
    }
}
