package com.fensavel.pinecone.page.item

import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding

class PconeItemFragment: BaseFragment<PconeItemActivity, PconeItemFragmentViewModel, FragmentItemPconeBinding>
    ()
    , ItemViewActionListener
    , TabLayout.OnTabSelectedListener
    , PackageSelectListener
    , BaseGridCommodityRowView.FavorClickListener
{

    override fun onFavorClicked(
        recommendCommodity: BaseListCommodityData
        , doAddFavor: Boolean
        , position: Int
    ) {
        // A commodity with a null displayId is ignored entirely: no tracking, no favour change and
        // no login prompt.
        recommendCommodity.displayId?.let { displayId ->
            if(ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                // Adding a favourite sends both the grid tracking event and a Firebase event,
                // while removing one sends only the grid tracking event.
                if(doAddFavor) {
                    ItemTrackingManager.sendClickGridItemToFavorite(recommendCommodity, position)
                    FirebaseEventManager.sendFirebaseClickToFavoriteForListCommodity(recommendCommodity)
                } else {
                    ItemTrackingManager.sendClickGridItemToDisfavor(recommendCommodity, position)
                }
                // The same favour record is built for adding and removing, and doAddFavor tells
                // the view model which to do; leaveDate is the current epoch milliseconds as a
                // string.
                fViewModel.addListCommodityToFavour(
                    XProjFavour(
                        id = null
                        , uId = ProjectXInitializedManager.xCookieManager?.uId ?: ""
                        , displayId = displayId
                        , leaveDate = System.currentTimeMillis().toString()
                        , status = 1
                        , onSell = null
                    ), doAddFavor
                )
            } else {
                // Remember the action so it can be completed after the user logs in
                fViewModel.onAddToFavourClickedButNotLoginYet(
                    PendingActionDoAddToFavour(
                        owner = ProjectXInitializedManager.xCookieManager?.uId ?: ""
                        , displayId = displayId
                        , leaveDate = System.currentTimeMillis().toString()
                        , addToFav = doAddFavor
                        , ogData = recommendCommodity
                        , position = position
                    )
                )
                DeeplinkHandler.openLoginPage(
                    context, 520
                )
            }
        }
    }

    // Required by TabLayout.OnTabSelectedListener; unselecting a tab needs no handling here.
    override fun onTabUnselected(tab: TabLayout.Tab?) { }

    // Always returns the same drawable.
    private fun getBottomBtnBackgroundResId(): Int {
        return R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone
    }
}
