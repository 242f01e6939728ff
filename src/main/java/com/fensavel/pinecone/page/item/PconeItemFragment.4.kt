package com.fensavel.pinecone.page.item

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.dradadex.projectx.widget.GrayBarLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding
import java.net.HttpCookie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PconeItemFragment :
	BaseFragment<PconeItemActivity, PconeItemFragmentViewModel, FragmentItemPconeBinding>(),
	ItemViewActionListener,
	TabLayout.OnTabSelectedListener,
	PackageSelectListener,
	BaseGridCommodityRowView.FavorClickListener {
	private val TAG: String = this.javaClass.simpleName
	private var displayId = ""
	private var gridLayoutManager: GridLayoutManager? = null
	var commodityData: CommodityData? = null
		private set

	/**
	 * Enabled state drives both buy and add-to-cart; the finger icon is drawn only while enabled,
	 * and 0 clears that slot.
	 */
	private fun setBottomBtnStatusView(isEnable: Boolean, textId: Int, drawableId: Int) {
		binding.clBtnBuy.isEnabled = isEnable
		binding.btnBuy.setCompoundDrawablesWithIntrinsicBounds(
			0,
			0,
			if (isEnable) R.drawable.ic_finger else 0, // 動畫圖片預設不顯示
			0
		)
		binding.btnBuy.text = getString(textId)
		binding.clBtnBuy.background = ContextCompat.getDrawable(requireContext(), drawableId)
		binding.ivAddToCart.isEnabled = isEnable
		// Add-to-cart shows only when the commodity has no alcohol value, even when enabled; with
		// no commodity data yet it is shown.
		binding.ivAddToCart.isVisible =
			commodityData?.commodity?.alcohol == null
	}

	private fun setCartNum(it: ShopCartItemsCountInfo) {
		// A zero count hides the badge rather than showing "0"; any other count, including a
		// negative one, is shown as is.
		if (it.validItemsCount == 0) {
			binding.actionbar.iconCartLayout.cartItemAmountTxt.setVisibleOrGone(false)
		} else {
			binding.actionbar.iconCartLayout.cartItemAmountTxt.setVisibleOrGone(true)
			binding.actionbar.iconCartLayout.cartItemAmountTxt.text = it.validItemsCount.toString()
		}
	}

    private fun initClick() {
        binding.pageEventView.addGrayBarClickListener(object :
            GrayBarLayout.GrayBarCtaListener {
            // The arrow only toggles expand or collapse and sends no tracking; the three callbacks
            // below all send the same key.
            override fun onArrowClick(view: View) {
                binding.pageEventView.setGrayBarExpandCollapse()
            }

            override fun onCtaTextClick(view: View, sendTracking: (String) -> Unit) {
                sendTracking("a_item_graybar")
            }

            override fun expand(sendTracking: ((String) -> Unit)) {
                sendTracking("a_item_graybar")
            }

            override fun collapse(sendTracking: ((String) -> Unit)) {
                sendTracking("a_item_graybar")
            }
        })
        binding.actionbar.ivShare.onSingleClick {
            callShareSheet()
        }
        binding.actionbar.pointLayout.pointHeaderView.onSingleClick {
			goToRebatePage()
        }
        binding.actionbar.searchTitleLayout.onSingleClick {
            goToSearchInputPage()
        }
        binding.actionbar.iconCartLayout.iconCartLayout.onSingleClick {
			// The header cart icon passes the commodity's source site; add-to-cart below passes
			// null.
			goToCart(true, null)
        }
        binding.anchors.addOnTabSelectedListener(this)
        binding.ivFavour.onSingleClick {
            setClickFavourViewAndUpdateDb()
        }
        binding.ivAddToCart.onSingleClick {
			goToCart(false, null)
        }
        binding.clBtnBuy.onSingleClick {
            // Logged-out users go to login with this page's request code instead of checking out.
            if (!isLogin()) {
                nextToLogin(REQUEST_CODE_LOGIN_ITEM_PAGE)
            } else {
                doCheckOut()
            }
        }
    }

    private fun setClickFavourViewAndUpdateDb() {
        // Only the exact tag "un_click" adds a favourite; "click", a null tag or any other value
        // removes it. The database work runs off the main thread and is cancelled with the
        // lifecycle.
        if (binding.ivFavour.tag == "un_click") {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.addFavourCommodity(displayId)
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.removeFavourCommodity(displayId)
            }
        }
    }

    private fun setClickFavourView(xProjFavour: XProjFavour?) {
        // A null record leaves the icon and tag as they were; it never switches back to the
        // unclicked state here.
        if (xProjFavour != null) {
            XLog.i(TAG, "click dbAddFavourCommodity")
            binding.ivFavour.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_click_favour
            )
            binding.ivFavour.tag = "click"
        }
    }

    fun isFavourCommodity() {
        // The user id is null when no cookie manager exists.
        fViewModel.dbIsFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, displayId)
    }

    fun onLoginSuccessAfterLikeReviewClicked(isLogin: Boolean) {
        XLog.d(TAG, "onLoginSuccessAfterLikeReviewClicked, isLogin=$isLogin")
        this.fViewModel.setIsLoginLiveData(isLogin)
    }

    private fun onTabSelectScroll(tab: TabLayout.Tab?) {
        // Overseas commodities have no package anchor, so tab indices shift: 1 is specification
        // and 2 is rating, instead of 1 package, 2 specification, 3 rating.
        if (commodityData?.commodity?.isOversea == true) {
            when (tab?.position) {
                1 -> {
                    // The offset is the anchor bar's measured height, so the module starts below
                    // the bar; before layout it is 0. With no layout manager nothing scrolls, but
                    // tracking is still sent.
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.COMMODITY_SPECIFICATION),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Specification")
                }

                2 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.RATING),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
                }
                else -> {
                    // A null tab or any other index smooth-scrolls back to the top.
                    binding.rvMain.smoothScrollToPosition(0)
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Item")
                }
            }
        } else {
            when (tab?.position) {
                1 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.PACKAGE),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Package")
                }

                2 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.COMMODITY_SPECIFICATION),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Specification")
                }

                3 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.RATING),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
                }
                else -> {
                    binding.rvMain.smoothScrollToPosition(0)
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Item")
                }
            }
        }
    }

	private fun nextToLogin(flag: Int) {
        DeeplinkHandler.openLoginPage(requireContext(), flag)
    }

    // Shows the no-rebate wording when the "aid" cookie matches one of the commodity's affiliates
    private fun showNoRebateWordingIfNeeded() {
        // Nothing shows without an "aid" cookie or with no affiliate entries.
        val specificCookie: HttpCookie? =
            ProjectXInitializedManager.xCookieManager?.getSpecificCookie("aid")
        val affiliateIds: Set<String> =
            commodityData?.commodity?.affiliatesNoRebateWordings?.keys ?: mutableSetOf()
        if (specificCookie != null && affiliateIds.isNotEmpty()) {
            // Map keys are unique, so at most one key matches and at most one dialog opens.
            for (affiliateId in affiliateIds) {
                if (specificCookie.value == affiliateId) {
                    showNoRebateWording(
                        commodityData?.commodity?.affiliatesNoRebateWordings?.get(affiliateId) ?: ""
                    )
                }
            }
        }
    }

    private fun showNoRebateWording(noRebateWording: String) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("回饋說明")
            .setMessage(noRebateWording)
            .setPositiveButton("我知道了") { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
        dialog.show()
    }

    private fun goToCart(useSourceSite: Boolean, ref: String?) {
        if (!isLogin()) {
            // This login request code differs from the buy button's.
            nextToLogin(116)
        } else {
            DeeplinkHandler.openCartPage(mContext, if (useSourceSite) commodityData?.commodity?.source_site else null, 501, ref)
        }
    }

    private fun goToSearchInputPage(dejavuRef: String = "") {
        val intent = Intent(context, XAutoCompleteActivity::class.java)
        // The ref extra is always set, empty by default.
        intent.putExtra("dejavu_ref", dejavuRef)
        startActivity(intent)
    }

    private fun goToSearchResultPage(queryString: String = "", dejavuRef: String = "") {
        val intent = Intent(context, XProjSearchActivity::class.java)
        intent.putExtra("dejavu_ref", dejavuRef)
        intent.putExtra("keyword_for_search", queryString)
        startActivity(intent)
    }

}
