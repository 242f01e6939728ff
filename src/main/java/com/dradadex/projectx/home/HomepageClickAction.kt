/*
 * Models every clickable element of the home page as one subtype of a sealed class, so a click
 * travels as a single value carrying only the data that element needs, such as a deep link, a list
 * position or a ref string. Because the hierarchy is sealed, a `when` over it with no else branch
 * must name every subtype, so adding a subtype stops such a `when` from compiling until it is
 * handled. Data-class subtypes compare by their fields, while the payload-free ones are singleton
 * objects.
 */
package com.dradadex.projectx.home

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CurationThemeCommodity
import com.dradadex.projectx.model.LightweightThemeCommodity
import com.dradadex.projectx.model.PagePoint

sealed class HomepageClickAction {
    data class TopBannerClickAction(val deepLink: String?, val position: Int, val action: String?) : HomepageClickAction()
    /**
     * Unlike the top banner, position here is nullable, so code reading it must handle null.
     */
    data class BannerTwoClickAction(val deepLink: String?, val position: Int?) : HomepageClickAction()
    data class BranchSaleItemClickAction(val deepLink: String?, val position: Int) : HomepageClickAction()

    data class PersonalizedItemClickAction(
        val displayId: String?,
        val sourceSite: String?,
        val position: Int?
    ) : HomepageClickAction()

    data class PersonalizedItemAdvancedClickAction(
        val deepLink: String?,
        val type: String?,
        val position: Int?
    ) : HomepageClickAction()

    data class LimitedCampaignNormalClickAction(
        val displayId: String?,
        val position: Int,
        val tabType: String?,
        val tabDisplayId: String?
    ) : HomepageClickAction()

    /**
     * Carries two nullable indices, themePosition and position, so a click can be located at two
     * levels.
     */
    data class CurationThemeCommodityClickAction(
        val commodity: CurationThemeCommodity?,
        val themePosition: Int?,
        val position: Int?
    ) : HomepageClickAction()

    data class NormalActivityClickAction(val deepLink: String?, val position: Int) :
        HomepageClickAction()

    data class LightweightThemeCommodityClickAction(
        val commodity: LightweightThemeCommodity?,
        val themePosition: Int?,
        val position: Int?
    ) : HomepageClickAction()

    data class NewItemClickAction(val deepLink: String?, val position: Int) : HomepageClickAction()
    data class LimitedCampaignSpecialClickAction(val displayId: String?, val position: Int) :
        HomepageClickAction()

    data class CurationThemeBannerClickAction(val deepLink: String?, val themePosition: Int?) :
        HomepageClickAction()

    data class LightweightRecommendItemClickAction(val deepLink: String?, val position: Int) :
        HomepageClickAction()

    data class HomePointTitleClickAction(val deepLink: String?, val action: String?) :
        HomepageClickAction()

    /**
     * This is a separate type from HomePointTitleClickAction, which carries no position at all.
     */
    data class PointTextBannerClickAction(val deepLink: String?, val action: String?, val position: Int) :
        HomepageClickAction()

    data class PremiumCommodityClickAction(val deepLink: String?, val position: Int, val ref: String?) :
        HomepageClickAction()

    /**
     * ref defaults to null, so callers may pass only a link and a position. The property is
     * spelled deeplink, and named arguments must use that spelling.
     */
    data class PremiumMerchantClickAction(val deeplink: String?, val position: Int, val ref: String? = null) :
        HomepageClickAction()

    data class PremiumMerchantGoToStoreClickAction(val deeplink:String?,val ref:String?):
        HomepageClickAction()


    data class PremiumCommodityShowMoreClickAction(val deepLink:String?,val ref: String?):HomepageClickAction()
    /**
     * As with PremiumMerchantClickAction, ref may be omitted and the link property is spelled
     * deeplink.
     */
    data class HotCategoryClickAction(val deeplink: String?, val position: Int, val ref: String? = null):HomepageClickAction()
    data class HotCategorySeeMoreAction(val deeplink:String?,val ref: String?):HomepageClickAction()
    /**
     * Because this is an object, every history click is the same instance and carries no data.
     */
    object HistoryClickAction: HomepageClickAction()
    data class HomepageTabClickAction(val type:String?): HomepageClickAction()
    object SearchBarClickAction: HomepageClickAction()
    object CartClickAction: HomepageClickAction()
    data class LimitedCampaignNormalMoreAction(val tabType: String?) : HomepageClickAction()
    data class LimitedCampaignSpecialMoreAction(val tabType: String?) : HomepageClickAction()
    data class RecentlyViewedItemClickAction(val deepLink: String?, val position: Int): HomepageClickAction()
    data class PopularEventClickAction(val deepLink: String?, val position: Int): HomepageClickAction()
    data class HotSearchClickAction(val keyWord: String?, val position: Int): HomepageClickAction()
    data class HotItemClickAction(val deepLink: String?, val position: Int): HomepageClickAction()
    /**
     * This is the only subtype whose commodity is non-null, so it cannot be built without one,
     * though position may still be null.
     */
    data class ItemFavorClickAction(val commodity: BaseListCommodityData, val doAddFavor: Boolean, val position: Int?) : HomepageClickAction()
    data class HomepageShowMoreClickAction(val deepLink: String?) : HomepageClickAction()
    /**
     * pagePoint is nullable, so a click may carry no point at all.
     */
    data class HomepagePointClickAction(val pagePoint: PagePoint?) : HomepageClickAction()
}
