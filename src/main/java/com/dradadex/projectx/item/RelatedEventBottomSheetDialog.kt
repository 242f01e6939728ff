/*
 * onCreate starts loading the rewards for "displayId" off the main thread. Once the view exists,
 * onCreateView sets the title and the cancel button and observes the result. Each non-null result
 * builds a two-page pager whose swiping is turned off. The only ways between the pages are the
 * adapter's event (forward to page 1) and the "上一步" button (back to page 0). The view model is
 * scoped to the activity.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetPaymentsInfoBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The events or rewards of a commodity (argument "type": "events" or "rewards"), with the tapped
 * row's content on the second page. Destination relatedEventBottomSheetDialog of nav_item.
 */
class RelatedEventBottomSheetDialog : BaseBottomSheetDialog<ItemActivity,
    RelatedEventBottomSheetViewModel,
    BottomSheetPaymentsInfoBinding>() {

    /**
     * Scoped to the activity, so the view model outlives this dialog and is shared with anything
     * else that requests it from the same activity.
     */
    override val fViewModel: RelatedEventBottomSheetViewModel
        get() = ViewModelProvider(requireActivity()).get(RelatedEventBottomSheetViewModel::class.java)

    lateinit var binding: BottomSheetPaymentsInfoBinding

    /**
     * Any type other than "rewards", including a missing one, gets the events title.
     */
    private val title: String
        get() = if (arguments?.getString("type") == "rewards") "回饋" else "活動"

    override fun onStart() {
        // Set before super.onStart so the value is already in place when the base class's onStart
        // runs.
        screenHeightScale = 0.60f
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val displayId = arguments?.getString("displayId") ?: ""
        // dismiss does not return from onCreate: the fetch below still launches and super.onCreate
        // still runs.
        if (displayId.isBlank()) {
            dismiss()
        }
        // Dispatchers.IO keeps the request off the main thread; the result comes back through the
        // observer in onCreateView.
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getRewards(displayId)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout id is passed explicitly, so the generated binding class must match
        // bottom_sheet_payments_info.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_payments_info, container, false)
        binding.bottomSheetPaymentMainTitle.text = title
        binding.cancelButton.setOnClickListener(object : OnSingleClickListener(this.lifecycleScope) {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })

        // A null emission leaves the pager as it is; the type argument is handed on so the pages
        // know whether they show events or rewards.
        fViewModel.rewards.observe(viewLifecycleOwner) { rewards ->
            if (rewards != null) {
                val adapter = RelatedEventBottomSheetViewPagerAdapter(rewards, lifecycleScope, arguments?.getString("type"))
                binding.paymentMethodInfoViewPagerTwo.adapter = adapter
                // With swiping off, only setCurrentItem calls change the page.
                binding.paymentMethodInfoViewPagerTwo.isUserInputEnabled = false
                adapter.setEventListener(object : RelatedEventBottomSheetViewPagerAdapter.MyEventListener {
                    override fun onEventOccurred() {
                        // Page 1 is the detail page for the row that raised the event.
                        binding.paymentMethodInfoViewPagerTwo.setCurrentItem(1, true)
                    }
                })
                binding.paymentMethodInfoViewPagerTwo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The back button shows only on the detail page: it is gone on page 0 and
                        // visible, with its text and platform colour, on any other page.
                        if (position == 0) {
                            binding.previous.visibility = View.GONE
                        } else {
                            binding.previous.visibility = View.VISIBLE
                            binding.previous.text = "上一步"
                            binding.previous.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
                                )
                            )
                            // setOnClickListener keeps one listener per view, so setting it again
                            // each time page 1 is selected replaces the earlier one.
                            binding.previous.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                                override fun onSingleClick(v: View) {
                                    binding.paymentMethodInfoViewPagerTwo.setCurrentItem(0, true)
                                }
                            })
                        }
                        super.onPageSelected(position)
                    }
                })
            }
        }
        return binding.root
    }
}
