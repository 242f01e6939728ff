/*
 * Shows the activity's orders as swipeable tabs, rebuilt from the shared view model's
 * baseOrderInfo each time it emits. Each emission swaps in a new pager adapter, replaces the tab
 * mediator and page-change callback (removing the old ones first), then applies any pending
 * deep-link status once and restores the tab saved when a pull-to-refresh started. Tracking events
 * go out when the view is created, when the detail screen returns a ref, and on every page
 * selection.
 */
package com.dradadex.projectx.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderListMainBinding
import com.dradadex.projectx.model.OrdersBaseInfo_Tab
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.init
import com.simform.refresh.SSPullToRefreshLayout

class OrderListMainFragment:
    BaseFragment<OrderListActivity, OrderListMainViewModel, FragmentOrderListMainBinding>() {

    /**
     * Scoped to the activity, so orderStatus and orderNo live on after this fragment's view is
     * gone.
     */
    override val fViewModel: OrderListMainViewModel by activityViewModels()
    private lateinit var orderNavigation: OrderNavigation
    private var args: OrderListMainFragmentArgs? = null
    /**
     * Page index saved at refresh time and reselected on the next emission; 0 is never reselected,
     * since it is also the reset value.
     */
    private var currentTab = 0
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val binding get() = _binding!!

    private val TAG = "OrderListMainFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement OrderNavigation.
        orderNavigation = activity as OrderNavigation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentOrderListMainBinding.inflate(inflater, container, false)
        binding.orderListMainViewModel = fViewModel
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager

        // fromBundle needs a non-null Bundle, so missing intent extras become an empty one.
        var bundle = requireActivity().intent?.extras
        if (bundle == null) {
            bundle = Bundle()
        }
        args = OrderListMainFragmentArgs.fromBundle(bundle)

        OrderTrackingManager.sendViewOrders(args?.ref ?: "")

        // Only results that carry a "ref" string send the view event again.
        setFragmentResultListener("order_detail_back_to_order_list_main") { _, bundle ->
            bundle.getString("ref")?.let { ref ->
                OrderTrackingManager.sendViewOrders(ref)
            }
        }

        binding.swipeRefreshLayout.init(true).setOnRefreshListener(
            object : SSPullToRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The next emission sets a new adapter, so the page shown now is saved to be
                    // reselected afterwards.
                    currentTab = binding.viewpager.currentItem
                    orderNavigation?.refreshPage()
                }
            })

        val colorTextNormal = ContextCompat.getColor(requireContext(), R.color.color_gray_9b9b9b)
        val colorTextSelected  = if (ProjectXInitializedManager.isFromBuy123()) ContextCompat.getColor(requireContext(), R.color.color_orange_f6b) else ContextCompat.getColor(requireContext(), R.color.color_red_f7422f)
        binding.tabs.setTabTextColors(colorTextNormal, colorTextSelected)

        val colorSelectedTabIndicator = if (ProjectXInitializedManager.isFromBuy123()) ContextCompat.getColor(requireContext(), R.color.color_orange_f6b) else ContextCompat.getColor(requireContext(), R.color.color_red_f7422f)
        binding.tabs.setSelectedTabIndicatorColor(colorSelectedTabIndicator)

        val baseOrderInfo = fViewModel.baseOrderInfo
        baseOrderInfo.observe(viewLifecycleOwner) { it ->
            binding.swipeRefreshLayout.setRefreshing(false)

            val tabs = it.tabs
            XLog.e(TAG, "baseOrderInfo tabs : $tabs")

            if (tabs == null) {
                return@observe
            }

            binding.viewpager.adapter = OrderListMainPagerAdatper(this, tabs)

            // The old mediator is detached first so that two mediators never drive the same tabs
            // and pager.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
                // 设置tab的标题
                tab.setText(tabs[position].title)
            }.also { it.attach() }

            // Unregistering the old callback keeps it to one tracking event per page selection,
            // however many emissions have come before.
            pageChangeCallback?.let { binding.viewpager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // For example, a tab of type "pending" sends "a_orders_pending".
                    OrderTrackingManager.sendOrdersTab("a_orders_" + tabs[position].type)
                }
            }.also { binding.viewpager.registerOnPageChangeCallback(it) }

            val orderStatus = fViewModel.orderStatus
            if (!orderStatus.isNullOrEmpty()) {
                // "not_paid" is renamed so it can match a tab whose type is "pending".
                if (fViewModel.orderStatus == "not_paid") {
                    fViewModel.orderStatus = "pending"
                }

                // "info" opens that order's detail instead of picking a tab, and does nothing if
                // orderNo is empty.
                if (fViewModel.orderStatus == "info") {
                    if (fViewModel.orderNo.isNullOrEmpty() == false) {
                        findNavController().navigate(R.id.action_orderListMainFragment_to_orderDetailFragment_finish_when_leaving, bundleOf("order_no" to fViewModel.orderNo))
                    }
                } else {
                    val pageIndex = findTabByOrderStatus(fViewModel.orderStatus, tabs)
                    binding.tabs.getTabAt(pageIndex)?.select()
                }
                // Clearing both fields means later emissions, such as after a refresh, skip this
                // block.
                clearDeeplinkData()
            }

            // Runs after the deep-link selection, so a tab saved at refresh wins over it.
            if (currentTab > 0) {
                binding.tabs.getTabAt(currentTab)?.select()
                currentTab = 0
            }
        }
        return binding.root
    }

    fun clearDeeplinkData() {
        fViewModel.orderStatus = ""
        fViewModel.orderNo = ""
    }

    /**
     * Compares the status to each tab type with exact, case-sensitive equality; for types
     * ["all","pending"] and status "pending" it returns 1, while a null status or no match returns
     * 0.
     */
    fun findTabByOrderStatus(orderStatus: String?, tabs: List<OrdersBaseInfo_Tab>): Int {
        orderStatus?.let {
            for (index in tabs.indices) {
                if (it.equals(tabs[index].type)) {
                    return index
                }
            }
        }
        return 0
    }
}
