/*
 * Builds the voucher screen's two-tab pager. Both the tab titles and the page types come from one
 * `tabs` list. The list feeds the pager adapter, and TabLayoutMediator links the TabLayout to the
 * ViewPager2 so that tab N shows page N.
 */
package com.dradadex.projectx.vouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentVoucherListMainBinding
import com.dradadex.projectx.model.VouchersTab
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getThemeColor

class VouchersListMainFragment :
    BaseFragment<VouchersListActivity, VouchersListMainViewModel, FragmentVoucherListMainBinding>() {

    private val TAG = this::class.java.simpleName
    /**
     * This is the activity-scoped instance, so it is the same object the page fragments get
     * through activityViewModels().
     */
    override val fViewModel: VouchersListMainViewModel by activityViewModels()
    private val binding get() = _binding!!

    /**
     * List order sets the tab and page order. Each type string must match a key in
     * VouchersListMainPagerAdatper.createFragment, or that tab shows the empty page.
     */
    private val tabs: ArrayList<VouchersTab> = arrayListOf(
        VouchersTab("可使用", "available"),
        VouchersTab("已使用/失效", "unavailable"),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoucherListMainBinding.inflate(inflater, container, false)
        binding.vouchersListMainViewModel = fViewModel
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.run {
            // Inside binding.run, `tabs` is the layout's TabLayout, not the list above. That is
            // why the list is reached through this@VouchersListMainFragment.
            tabs.apply {
                // Unselected tabs are gray; the selected tab text and indicator use the theme
                // color.
                setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.color_gray_9b9b9b),
                    requireContext().getThemeColor()
                )
                setSelectedTabIndicatorColor(requireContext().getThemeColor())
            }
            // FragmentStateAdapter built from this fragment hosts the pages in its child fragment
            // manager. The adapter must be set before attach(), which needs an adapter.
            viewpager.adapter = VouchersListMainPagerAdatper(this@VouchersListMainFragment, this@VouchersListMainFragment.tabs)
            // Titles are looked up by the same index the adapter uses, so tab 0 reads "可使用" over
            // the available page.
            TabLayoutMediator(tabs, viewpager) { tab, position ->
                tab.text = this@VouchersListMainFragment.tabs[position].title
            }.attach()
        }
        return binding.root
    }
}
