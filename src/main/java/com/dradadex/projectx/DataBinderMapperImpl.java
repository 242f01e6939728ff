/*
 * Turns Android layout resource ids into data-binding objects for the layouts this module knows,
 * and answers the reverse and naming lookups the binding runtime asks for. getDataBinder converts
 * an R.layout id into a dense internal id through a sparse table filled when the class
 * initializes, checks that the root view has a tag, and hands the work to one of four helpers
 * chosen by arithmetic on that internal id. Each helper builds the matching binding class only
 * when the tag equals the exact string for that layout, and throws otherwise. getLayoutId maps a
 * tag string back to an R.layout id, and convertBrIdToString maps a binding variable id to its
 * name; both read tables in nested classes that fill on first use. collectDependencies hands over
 * two further mappers for layouts this class has no entry for.
 */
package com.dradadex.projectx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.databinding.ActionbarItemProjxBuy123BindingImpl;
import com.dradadex.projectx.databinding.ActionbarItemProjxPconeBindingImpl;
import com.dradadex.projectx.databinding.ActionbarLimitCampaignBindingImpl;
import com.dradadex.projectx.databinding.ActivityCamera2BindingImpl;
import com.dradadex.projectx.databinding.ActivityCarousellViewBindingImpl;
import com.dradadex.projectx.databinding.ActivityCheckOutBindingImpl;
import com.dradadex.projectx.databinding.ActivityExternalSuccessBindingImpl;
import com.dradadex.projectx.databinding.ActivityOrderListXprojBindingImpl;
import com.dradadex.projectx.databinding.ActivityVouchersListBindingImpl;
import com.dradadex.projectx.databinding.ActivityXprojReviewListBindingImpl;
import com.dradadex.projectx.databinding.AnnouncementMessageBindingImpl;
import com.dradadex.projectx.databinding.BannerCampaginBindingImpl;
import com.dradadex.projectx.databinding.BannerViewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetAnnouncementMessageBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetCheckoutMethodsSelectPxBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetCheckoutWebviewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetExtraBannerInfoWebviewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetGuaranteeWebviewBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetImageSourceChooserBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetIncentivePopupBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetLinePointsFeedbackBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetPackagesSelectBindingImpl;
import com.dradadex.projectx.databinding.BottomSheetPaymentsInfoBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetDeliverBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemPaymentBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemRelatedeventBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemRelatedguaranteeBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetItemShipmentanddistributionBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetListBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetProductTypeBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetSearchFilterBindingImpl;
import com.dradadex.projectx.databinding.BottomsheetUsecouponBindingImpl;
import com.dradadex.projectx.databinding.CouponListBottomSheetBindingImpl;
import com.dradadex.projectx.databinding.CouponListBottomViewPagerBindingImpl;
import com.dradadex.projectx.databinding.CouponListPackageInfoBindingImpl;
import com.dradadex.projectx.databinding.DialogRatingContainerBindingImpl;
import com.dradadex.projectx.databinding.DialogRatingContentBindingImpl;
import com.dradadex.projectx.databinding.FragmentAdultWarningBindingImpl;
import com.dradadex.projectx.databinding.FragmentBaseWebivewBindingImpl;
import com.dradadex.projectx.databinding.FragmentCamera2BindingImpl;
import com.dradadex.projectx.databinding.FragmentCheckoutAddAddressBindingImpl;
import com.dradadex.projectx.databinding.FragmentCheckoutBindingImpl;
import com.dradadex.projectx.databinding.FragmentCheckoutCvsReceiverInfoBindingImpl;
import com.dradadex.projectx.databinding.FragmentFlashSaleXprojBindingImpl;
import com.dradadex.projectx.databinding.FragmentItemProjxBindingImpl;
import com.dradadex.projectx.databinding.FragmentItemProjxCoordinatorlayoutTestBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderDetailBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListAllBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListEmptyBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListMainBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderListPendingAllBindingImpl;
import com.dradadex.projectx.databinding.FragmentOrderRefundWebBindingImpl;
import com.dradadex.projectx.databinding.FragmentOverseaPreselectBottomSheetDialogBindingImpl;
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBindingImpl;
import com.dradadex.projectx.databinding.FragmentPhoneCaptchaVerifyBindingImpl;
import com.dradadex.projectx.databinding.FragmentPhoneVerifyBindingImpl;
import com.dradadex.projectx.databinding.FragmentReturnandcancelorderBindingImpl;
import com.dradadex.projectx.databinding.FragmentUserAddressListBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListAvailableBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListEmptyBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListMainBindingImpl;
import com.dradadex.projectx.databinding.FragmentVoucherListUnavailableBindingImpl;
import com.dradadex.projectx.databinding.FragmentXMainBindingImpl;
import com.dradadex.projectx.databinding.FragmentXUserDashboardBindingImpl;
import com.dradadex.projectx.databinding.HomeBannerViewBindingImpl;
import com.dradadex.projectx.databinding.KycActivityBindingImpl;
import com.dradadex.projectx.databinding.KycFragmentBindingImpl;
import com.dradadex.projectx.databinding.LayoutComparisonReportBindingImpl;
import com.dradadex.projectx.databinding.OverlayBackgroundImageviewBindingImpl;
import com.dradadex.projectx.databinding.PackageListBindingImpl;
import com.dradadex.projectx.databinding.PagingLoadingProgressBarBindingImpl;
import com.dradadex.projectx.databinding.PaymentMethodBanksCreditBindingImpl;
import com.dradadex.projectx.databinding.PlacardLayoutBindingImpl;
import com.dradadex.projectx.databinding.RewardTagLayoutBindingImpl;
import com.dradadex.projectx.databinding.RowBannerTwoViewBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutAutoRegisterCheckboxBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailDiscountBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailNormalBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailPromotionBindingImpl;
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailSubtotalBindingImpl;
import com.dradadex.projectx.databinding.RowCommodityPageDiscountBindingImpl;
import com.dradadex.projectx.databinding.RowCouponAmountBindingImpl;
import com.dradadex.projectx.databinding.RowFeedbackItemBindingImpl;
import com.dradadex.projectx.databinding.RowGuaguacardCountdownBindingImpl;
import com.dradadex.projectx.databinding.RowHotSaleItemsBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetPromotionCouponBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetRelatedguaranteeDescriptionBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetRelatedguaranteeImageBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetRelatedguaranteeTitleBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShipmentinfoDescriptionBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShipmentinfoTitleBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionDistributionBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionPackageBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionShippingBindingImpl;
import com.dradadex.projectx.databinding.RowItemBottomsheetShippinganddistributionTitleBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignNorItemBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignNormalHomeBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignSpHomeItemBindingImpl;
import com.dradadex.projectx.databinding.RowLimitedCampaignSpecialHomeBindingImpl;
import com.dradadex.projectx.databinding.RowMainBranchSaleItemPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainCartRecomendItemBindingImpl;
import com.dradadex.projectx.databinding.RowMainCategoryPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainCurationThemesCommoditiesListBindingImpl;
import com.dradadex.projectx.databinding.RowMainCurationThemesListCommodityBindingImpl;
import com.dradadex.projectx.databinding.RowMainHotItemPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainHotSearchesPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainLightThemesCommoditiesListBindingImpl;
import com.dradadex.projectx.databinding.RowMainLightThemesListCommodityBindingImpl;
import com.dradadex.projectx.databinding.RowMainLightweightRecommendBindingImpl;
import com.dradadex.projectx.databinding.RowMainNewItemPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainNewItemsPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainPoppularEventsPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainPremiumMerchantPxBindingImpl;
import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemBindingImpl;
import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemsBindingImpl;
import com.dradadex.projectx.databinding.RowMainThemesListBindingImpl;
import com.dradadex.projectx.databinding.RowMyPointUserCenterBindingImpl;
import com.dradadex.projectx.databinding.RowNormalActivityBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailForHolderBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailProductBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailTitleHeaderBindingImpl;
import com.dradadex.projectx.databinding.RowOrderDetailVoucherButtonBindingImpl;
import com.dradadex.projectx.databinding.RowOrderListBindingImpl;
import com.dradadex.projectx.databinding.RowOrderListItemBindingImpl;
import com.dradadex.projectx.databinding.RowOverlayImageBindingImpl;
import com.dradadex.projectx.databinding.RowPackageListBindingImpl;
import com.dradadex.projectx.databinding.RowPackageListOptionBindingImpl;
import com.dradadex.projectx.databinding.RowPaymentMethodBanksBindingImpl;
import com.dradadex.projectx.databinding.RowPersonalizedAdvancedSearchItemBindingImpl;
import com.dradadex.projectx.databinding.RowPointPromoteBindingImpl;
import com.dradadex.projectx.databinding.RowPopularEventPxBindingImpl;
import com.dradadex.projectx.databinding.RowPremiumCommodityBindingImpl;
import com.dradadex.projectx.databinding.RowProfileBindingImpl;
import com.dradadex.projectx.databinding.RowRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.RowRecyRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderItemBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderSubmitBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderTitleBindingImpl;
import com.dradadex.projectx.databinding.RowReturnandcancelorderWarningBindingImpl;
import com.dradadex.projectx.databinding.RowRowRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBindingImpl;
import com.dradadex.projectx.databinding.RowShopHeaderBindingImpl;
import com.dradadex.projectx.databinding.RowShopInfoBindingImpl;
import com.dradadex.projectx.databinding.RowShopTitleHeaderBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashBoardLoginRegisterBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardBannersBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardCampaignsBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListElementBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListElementTagsBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardEntranceBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardEntrancesBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardMainEntranceBindingImpl;
import com.dradadex.projectx.databinding.RowUserDashboardMyPointBindingImpl;
import com.dradadex.projectx.databinding.RowVoucherDetailBindingImpl;
import com.dradadex.projectx.databinding.RowVoucherListBindingImpl;
import com.dradadex.projectx.databinding.RowVoucherListItemBindingImpl;
import com.dradadex.projectx.databinding.RowXBannerTwoBindingImpl;
import com.dradadex.projectx.databinding.RowXHomepageSearchBarBindingImpl;
import com.dradadex.projectx.databinding.RowXHotCategoryBindingImpl;
import com.dradadex.projectx.databinding.RowXHotSearchBindingImpl;
import com.dradadex.projectx.databinding.RowXMainTitleBindingImpl;
import com.dradadex.projectx.databinding.RowXPremiumMerchantBindingImpl;
import com.dradadex.projectx.databinding.RowXRvLayoutmanagerBindingImpl;
import com.dradadex.projectx.databinding.RowXSearchBarBindingImpl;
import com.dradadex.projectx.databinding.RowXUserDashboardTopBarBindingImpl;
import com.dradadex.projectx.databinding.ViewActionbarBindingImpl;
import com.dradadex.projectx.databinding.ViewActionbarSearchActivityBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckboxBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutPaymentBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutRealNameAuthBindingImpl;
import com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBindingImpl;
import com.dradadex.projectx.databinding.ViewDeliverySelectBindingImpl;
import com.dradadex.projectx.databinding.ViewErrorFlashSaleBindingImpl;
import com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewIconSettingsLayoutProjxBindingImpl;
import com.dradadex.projectx.databinding.ViewOnboardingNotificationAlertBindingImpl;
import com.dradadex.projectx.databinding.ViewOptionSelectBindingImpl;
import com.dradadex.projectx.databinding.ViewPaymentSelectBindingImpl;
import com.dradadex.projectx.databinding.ViewReceiptInfoBindingImpl;
import com.dradadex.projectx.databinding.ViewSelectBuyerInfoBindingImpl;
import com.dradadex.projectx.databinding.ViewSelectReceiveInfoBindingImpl;
import com.dradadex.projectx.databinding.ViewUserDashboardTaskProgressBindingImpl;
import com.dradadex.projectx.databinding.XprojAutoCompleteActivityBindingImpl;
import com.dradadex.projectx.databinding.XprojAutoCompleteFragmentBindingImpl;
import com.dradadex.projectx.databinding.XprojGalleryFragmentBindingImpl;
import com.dradadex.projectx.databinding.XprojSearchActivityBindingImpl;
import com.dradadex.projectx.databinding.XprojSearchFragmentBindingImpl;
import com.dradadex.projectx.databinding.XprojAutoSuggestionActivityBindingImpl;
import com.dradadex.projectx.databinding.XprojAutoSuggestionFragmentBindingImpl;
import com.dradadex.projectx.databinding.XprojUnboxPhotoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for a binding by layout id. It
 * has no instance fields: every table is static, so any number of instances answer in the same way
 * and share the same tables once the class and its nested classes have been initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 195 with no gaps and no repeats. Each one is both the value stored
   * in INTERNAL_LAYOUT_ID_LOOKUP and the label of one switch case. The value decides which helper
   * handles a layout, because getDataBinder picks the helper from (id - 1) / 50; the order of
   * these declarations has no effect. Zero is never used, since SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as "unknown layout". For this constant, (1 - 1) / 50 =
   * 0 selects internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIONBARITEMPROJXBUY123 = 1;

  private static final int LAYOUT_ACTIONBARITEMPROJXPCONE = 2;

  private static final int LAYOUT_ACTIONBARLIMITCAMPAIGN = 3;

  private static final int LAYOUT_ACTIVITYCAMERA2 = 4;

  private static final int LAYOUT_ACTIVITYCAROUSELLVIEW = 5;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 6;

  private static final int LAYOUT_ACTIVITYEXTERNALSUCCESS = 7;

  private static final int LAYOUT_ACTIVITYORDERLISTXPROJ = 8;

  private static final int LAYOUT_ACTIVITYVOUCHERSLIST = 9;

  private static final int LAYOUT_ACTIVITYXPROJREVIEWLIST = 10;

  private static final int LAYOUT_ANNOUNCEMENTMESSAGE = 11;

  private static final int LAYOUT_BANNERCAMPAGIN = 12;

  private static final int LAYOUT_BANNERVIEW = 13;

  private static final int LAYOUT_BOTTOMSHEETANNOUNCEMENTMESSAGE = 14;

  private static final int LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECTPX = 15;

  private static final int LAYOUT_BOTTOMSHEETCHECKOUTWEBVIEW = 16;

  /**
   * Declared among the 16 to 17 run but numbered 24. For this run the numbers match the order of
   * the layout file names: the bottom_sheet_* files sort before the bottomsheet_* files because
   * '_' comes before 's', which gives them 14 to 23. The constant names drop the underscores and
   * so sort differently. The value still lies in 1 to 50, and (24 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_BOTTOMSHEETDELIVER = 24;

  private static final int LAYOUT_BOTTOMSHEETEXTRABANNERINFOWEBVIEW = 17;

  private static final int LAYOUT_BOTTOMSHEETGUARANTEEWEBVIEW = 18;

  private static final int LAYOUT_BOTTOMSHEETIMAGESOURCECHOOSER = 19;

  private static final int LAYOUT_BOTTOMSHEETINCENTIVEPOPUP = 20;

  private static final int LAYOUT_BOTTOMSHEETITEMPAYMENT = 25;

  private static final int LAYOUT_BOTTOMSHEETITEMRELATEDEVENT = 26;

  private static final int LAYOUT_BOTTOMSHEETITEMRELATEDGUARANTEE = 27;

  private static final int LAYOUT_BOTTOMSHEETITEMSHIPMENTANDDISTRIBUTION = 28;

  /**
   * Numbered 21, between 20 and 22, even though it is declared after 25 to 28. If its value moved
   * outside 1 to 50, its case would have to move to the helper for the new block as well.
   * Otherwise getDataBinder would reach a helper with no case for it and return null instead of a
   * binding.
   */
  private static final int LAYOUT_BOTTOMSHEETLINEPOINTSFEEDBACK = 21;

  private static final int LAYOUT_BOTTOMSHEETLIST = 29;

  private static final int LAYOUT_BOTTOMSHEETPACKAGESSELECT = 22;

  private static final int LAYOUT_BOTTOMSHEETPAYMENTSINFO = 23;

  private static final int LAYOUT_BOTTOMSHEETPRODUCTTYPE = 30;

  private static final int LAYOUT_BOTTOMSHEETSEARCHFILTER = 31;

  private static final int LAYOUT_BOTTOMSHEETUSECOUPON = 32;

  private static final int LAYOUT_COUPONLISTBOTTOMSHEET = 33;

  private static final int LAYOUT_COUPONLISTBOTTOMVIEWPAGER = 34;

  private static final int LAYOUT_COUPONLISTPACKAGEINFO = 35;

  private static final int LAYOUT_DIALOGRATINGCONTAINER = 36;

  private static final int LAYOUT_DIALOGRATINGCONTENT = 37;

  private static final int LAYOUT_FRAGMENTADULTWARNING = 38;

  private static final int LAYOUT_FRAGMENTBASEWEBIVEW = 39;

  private static final int LAYOUT_FRAGMENTCAMERA2 = 40;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 41;

  private static final int LAYOUT_FRAGMENTCHECKOUTADDADDRESS = 42;

  private static final int LAYOUT_FRAGMENTCHECKOUTCVSRECEIVERINFO = 43;

  private static final int LAYOUT_FRAGMENTFLASHSALEXPROJ = 44;

  private static final int LAYOUT_FRAGMENTITEMPROJX = 45;

  private static final int LAYOUT_FRAGMENTITEMPROJXCOORDINATORLAYOUTTEST = 46;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 47;

  private static final int LAYOUT_FRAGMENTORDERLISTALL = 48;

  private static final int LAYOUT_FRAGMENTORDERLISTEMPTY = 49;

  /**
   * This is the last id of the first block. (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0. The next value, 51, gives 50 / 50 = 1 and belongs to the next
   * helper.
   */
  private static final int LAYOUT_FRAGMENTORDERLISTMAIN = 50;

  /**
   * This is the first id handled by internalGetViewDataBinding1, whose cases cover 51 to 100. (51
   * - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTORDERLISTPENDINGALL = 51;

  private static final int LAYOUT_FRAGMENTORDERREFUNDWEB = 52;

  private static final int LAYOUT_FRAGMENTOVERSEAPRESELECTBOTTOMSHEETDIALOG = 53;

  private static final int LAYOUT_FRAGMENTPAYMENTWEBVIEW = 54;

  private static final int LAYOUT_FRAGMENTPHONECAPTCHAVERIFY = 55;

  private static final int LAYOUT_FRAGMENTPHONEVERIFY = 56;

  private static final int LAYOUT_FRAGMENTRETURNANDCANCELORDER = 57;

  private static final int LAYOUT_FRAGMENTUSERADDRESSLIST = 58;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTAVAILABLE = 59;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTEMPTY = 60;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTMAIN = 61;

  private static final int LAYOUT_FRAGMENTVOUCHERLISTUNAVAILABLE = 62;

  private static final int LAYOUT_FRAGMENTXMAIN = 63;

  private static final int LAYOUT_FRAGMENTXUSERDASHBOARD = 64;

  private static final int LAYOUT_HOMEBANNERVIEW = 65;

  private static final int LAYOUT_KYCACTIVITY = 66;

  private static final int LAYOUT_KYCFRAGMENT = 67;

  private static final int LAYOUT_LAYOUTCOMPARISONREPORT = 68;

  private static final int LAYOUT_OVERLAYBACKGROUNDIMAGEVIEW = 69;

  private static final int LAYOUT_PACKAGELIST = 70;

  private static final int LAYOUT_PAGINGLOADINGPROGRESSBAR = 71;

  private static final int LAYOUT_PAYMENTMETHODBANKSCREDIT = 72;

  private static final int LAYOUT_PLACARDLAYOUT = 73;

  private static final int LAYOUT_REWARDTAGLAYOUT = 74;

  private static final int LAYOUT_ROWBANNERTWOVIEW = 75;

  private static final int LAYOUT_ROWCHECKOUTAUTOREGISTERCHECKBOX = 76;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILDISCOUNT = 77;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILNORMAL = 78;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILPROMOTION = 79;

  private static final int LAYOUT_ROWCHECKOUTPRICEGROUPDETAILSUBTOTAL = 80;

  private static final int LAYOUT_ROWCOMMODITYPAGEDISCOUNT = 81;

  private static final int LAYOUT_ROWCOUPONAMOUNT = 82;

  private static final int LAYOUT_ROWFEEDBACKITEM = 83;

  private static final int LAYOUT_ROWGUAGUACARDCOUNTDOWN = 84;

  private static final int LAYOUT_ROWHOTSALEITEMS = 85;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETPROMOTIONCOUPON = 86;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEDESCRIPTION = 87;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEIMAGE = 88;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEETITLE = 89;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFODESCRIPTION = 90;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFOTITLE = 91;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONDISTRIBUTION = 92;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONPACKAGE = 93;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONSHIPPING = 94;

  private static final int LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONTITLE = 95;

  private static final int LAYOUT_ROWLIMITEDCAMPAIGNNORITEM = 96;

  private static final int LAYOUT_ROWLIMITEDCAMPAIGNNORMALHOME = 97;

  /**
   * Numbered 99 while the constant declared after it is 98. The layout names explain the order:
   * row_limited_campaign_sp_home_item sorts before row_limited_campaign_special_home because '_'
   * comes before 'e'. The collapsed constant names sort the other way. Both ids lie in 51 to 100,
   * so both cases sit in internalGetViewDataBinding1, and the swapped declaration order changes
   * nothing.
   */
  private static final int LAYOUT_ROWLIMITEDCAMPAIGNSPECIALHOME = 99;

  private static final int LAYOUT_ROWLIMITEDCAMPAIGNSPHOMEITEM = 98;

  /**
   * This is the last id of the second block. (100 - 1) / 50 = 1 keeps it in
   * internalGetViewDataBinding1. 101 gives 100 / 50 = 2 and moves to the third helper.
   */
  private static final int LAYOUT_ROWMAINBRANCHSALEITEMPX = 100;

  /**
   * This is the first id of internalGetViewDataBinding2, which covers 101 to 150. The arithmetic
   * gives (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ROWMAINCARTRECOMENDITEM = 101;

  private static final int LAYOUT_ROWMAINCATEGORYPX = 102;

  private static final int LAYOUT_ROWMAINCURATIONTHEMESCOMMODITIESLIST = 103;

  private static final int LAYOUT_ROWMAINCURATIONTHEMESLISTCOMMODITY = 104;

  private static final int LAYOUT_ROWMAINHOTITEMPX = 105;

  private static final int LAYOUT_ROWMAINHOTSEARCHESPX = 106;

  private static final int LAYOUT_ROWMAINLIGHTTHEMESCOMMODITIESLIST = 107;

  private static final int LAYOUT_ROWMAINLIGHTTHEMESLISTCOMMODITY = 108;

  private static final int LAYOUT_ROWMAINLIGHTWEIGHTRECOMMEND = 109;

  private static final int LAYOUT_ROWMAINNEWITEMPX = 110;

  private static final int LAYOUT_ROWMAINNEWITEMSPX = 111;

  private static final int LAYOUT_ROWMAINPOPPULAREVENTSPX = 112;

  private static final int LAYOUT_ROWMAINPREMIUMMERCHANTPX = 113;

  private static final int LAYOUT_ROWMAINRECENTLYVIEWEDITEM = 114;

  private static final int LAYOUT_ROWMAINRECENTLYVIEWEDITEMS = 115;

  private static final int LAYOUT_ROWMAINTHEMESLIST = 116;

  private static final int LAYOUT_ROWMYPOINTUSERCENTER = 117;

  private static final int LAYOUT_ROWNORMALACTIVITY = 118;

  private static final int LAYOUT_ROWORDERDETAIL = 119;

  private static final int LAYOUT_ROWORDERDETAILFORHOLDER = 120;

  private static final int LAYOUT_ROWORDERDETAILPRODUCT = 121;

  private static final int LAYOUT_ROWORDERDETAILTITLEHEADER = 122;

  private static final int LAYOUT_ROWORDERDETAILVOUCHERBUTTON = 123;

  private static final int LAYOUT_ROWORDERLIST = 124;

  private static final int LAYOUT_ROWORDERLISTITEM = 125;

  private static final int LAYOUT_ROWOVERLAYIMAGE = 126;

  private static final int LAYOUT_ROWPACKAGELIST = 127;

  private static final int LAYOUT_ROWPACKAGELISTOPTION = 128;

  private static final int LAYOUT_ROWPAYMENTMETHODBANKS = 129;

  private static final int LAYOUT_ROWPERSONALIZEDADVANCEDSEARCHITEM = 130;

  private static final int LAYOUT_ROWPOINTPROMOTE = 131;

  private static final int LAYOUT_ROWPOPULAREVENTPX = 132;

  private static final int LAYOUT_ROWPREMIUMCOMMODITY = 133;

  private static final int LAYOUT_ROWPROFILE = 134;

  private static final int LAYOUT_ROWRECOMMENDPRODUCT = 135;

  private static final int LAYOUT_ROWRECYRECOMMENDPRODUCT = 136;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERITEM = 137;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERSUBMIT = 138;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERTITLE = 139;

  private static final int LAYOUT_ROWRETURNANDCANCELORDERWARNING = 140;

  private static final int LAYOUT_ROWROWRECOMMENDPRODUCT = 141;

  private static final int LAYOUT_ROWROWRECYRECOMMENDPRODUCT = 142;

  private static final int LAYOUT_ROWSHOPHEADER = 143;

  private static final int LAYOUT_ROWSHOPINFO = 144;

  private static final int LAYOUT_ROWSHOPTITLEHEADER = 145;

  /**
   * The numbering skips from 145 to 147 here because 146 belongs to
   * row_user_dash_board_login_register, declared further down. Its file name has '_' right after
   * "dash", and '_' sorts before the 'b' of "dashboard".
   */
  private static final int LAYOUT_ROWUSERDASHBOARDBANNERS = 147;

  private static final int LAYOUT_ROWUSERDASHBOARDCAMPAIGNS = 148;

  private static final int LAYOUT_ROWUSERDASHBOARDDAILYTASKLIST = 149;

  /**
   * This is the last id of the third block. (150 - 1) / 50 = 2, so its case is the final one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENT = 150;

  /**
   * This is the first id of internalGetViewDataBinding3. (151 - 1) / 50 = 3, and that helper takes
   * every id from 151 up.
   */
  private static final int LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENTTAGS = 151;

  private static final int LAYOUT_ROWUSERDASHBOARDENTRANCE = 152;

  private static final int LAYOUT_ROWUSERDASHBOARDENTRANCES = 153;

  /**
   * Declared after 147 to 153 but valued 146, so it sorts into the third block. (146 - 1) / 50 = 2
   * routes it to internalGetViewDataBinding2, where its case appears just before 147.
   */
  private static final int LAYOUT_ROWUSERDASHBOARDLOGINREGISTER = 146;

  private static final int LAYOUT_ROWUSERDASHBOARDMAINENTRANCE = 154;

  private static final int LAYOUT_ROWUSERDASHBOARDMYPOINT = 155;

  private static final int LAYOUT_ROWVOUCHERDETAIL = 156;

  private static final int LAYOUT_ROWVOUCHERLIST = 157;

  private static final int LAYOUT_ROWVOUCHERLISTITEM = 158;

  private static final int LAYOUT_ROWXBANNERTWO = 159;

  private static final int LAYOUT_ROWXHOMEPAGESEARCHBAR = 160;

  private static final int LAYOUT_ROWXHOTCATEGORY = 161;

  private static final int LAYOUT_ROWXHOTSEARCH = 162;

  private static final int LAYOUT_ROWXMAINTITLE = 163;

  private static final int LAYOUT_ROWXPREMIUMMERCHANT = 164;

  private static final int LAYOUT_ROWXRVLAYOUTMANAGER = 165;

  private static final int LAYOUT_ROWXSEARCHBAR = 166;

  private static final int LAYOUT_ROWXUSERDASHBOARDTOPBAR = 167;

  private static final int LAYOUT_VIEWACTIONBAR = 168;

  private static final int LAYOUT_VIEWACTIONBARSEARCHACTIVITY = 169;

  private static final int LAYOUT_VIEWCHECKBOX = 170;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENT = 171;

  private static final int LAYOUT_VIEWCHECKOUTPAYMENTPRICEDETAILGROUPS = 172;

  private static final int LAYOUT_VIEWCHECKOUTREALNAMEAUTH = 173;

  private static final int LAYOUT_VIEWCHECKOUTSECTIONTITLE = 174;

  private static final int LAYOUT_VIEWDELIVERYSELECT = 175;

  private static final int LAYOUT_VIEWERRORFLASHSALE = 176;

  private static final int LAYOUT_VIEWICONCARTLAYOUTPROJX = 177;

  private static final int LAYOUT_VIEWICONNOTIFICATIONLAYOUTPROJX = 178;

  private static final int LAYOUT_VIEWICONPOINTLAYOUTPROJX = 179;

  private static final int LAYOUT_VIEWICONSETTINGSLAYOUTPROJX = 180;

  private static final int LAYOUT_VIEWONBOARDINGNOTIFICATIONALERT = 181;

  private static final int LAYOUT_VIEWOPTIONSELECT = 182;

  private static final int LAYOUT_VIEWPAYMENTSELECT = 183;

  private static final int LAYOUT_VIEWRECEIPTINFO = 184;

  private static final int LAYOUT_VIEWSELECTBUYERINFO = 185;

  private static final int LAYOUT_VIEWSELECTRECEIVEINFO = 186;

  private static final int LAYOUT_VIEWUSERDASHBOARDTASKPROGRESS = 187;

  private static final int LAYOUT_XPROJAUTOCOMPLETEACTIVITY = 188;

  private static final int LAYOUT_XPROJAUTOCOMPLETEFRAGMENT = 189;

  private static final int LAYOUT_XPROJGALLERYFRAGMENT = 190;

  private static final int LAYOUT_XPROJSEARCHACTIVITY = 191;

  private static final int LAYOUT_XPROJSEARCHFRAGMENT = 192;

  /**
   * Numbered 193, directly before the two xproj_auto_suggestion layouts. Those two get 194 and 195
   * even though their names would sort before xproj_gallery_fragment. Only uniqueness and the
   * block arithmetic constrain the numbers, not the order of the names.
   */
  private static final int LAYOUT_XPROJUNBOXPHOTOFRAGMENT = 193;

  private static final int LAYOUT_XPROJAUTOSUGGESTIONACTIVITY = 194;

  /**
   * This is the highest id in use. (195 - 1) / 50 = 3 puts it in the fourth block. A layout
   * numbered 196 to 200 would take a case in internalGetViewDataBinding3. An id of 201 gives 200 /
   * 50 = 4, and the dispatch switch in getDataBinder has no case 4, so such a call would return
   * null.
   */
  private static final int LAYOUT_XPROJAUTOSUGGESTIONFRAGMENT = 195;

  /**
   * Maps R.layout resource ids, which are large and scattered, to the dense internal ids above.
   * SparseIntArray keeps its keys sorted, finds them by binary search and stores plain ints
   * without boxing. The 193 passed in is only the starting capacity, and the array grows as the
   * static block adds its 195 entries. In the shown code, getDataBinder and its array variant only
   * read the table after it has been filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(193);

  static {
    // Fills the table once, during class initialization. The JVM finishes this before any method
    // of the class runs and holds its initialization lock while doing so, so no caller sees a
    // half-filled table. Each R.layout id is put exactly once. A repeated key would replace the
    // earlier internal id and leave that earlier id's case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_item_projx_buy123, LAYOUT_ACTIONBARITEMPROJXBUY123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_item_projx_pcone, LAYOUT_ACTIONBARITEMPROJXPCONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_limit_campaign, LAYOUT_ACTIONBARLIMITCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera2, LAYOUT_ACTIVITYCAMERA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carousell_view, LAYOUT_ACTIVITYCAROUSELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_out, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_external_success, LAYOUT_ACTIVITYEXTERNALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list_xproj, LAYOUT_ACTIVITYORDERLISTXPROJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vouchers_list, LAYOUT_ACTIVITYVOUCHERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xproj_review_list, LAYOUT_ACTIVITYXPROJREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_message, LAYOUT_ANNOUNCEMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_campagin, LAYOUT_BANNERCAMPAGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_view, LAYOUT_BANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_announcement_message, LAYOUT_BOTTOMSHEETANNOUNCEMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_checkout_methods_select_px, LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_checkout_webview, LAYOUT_BOTTOMSHEETCHECKOUTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_extra_banner_info_webview, LAYOUT_BOTTOMSHEETEXTRABANNERINFOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guarantee_webview, LAYOUT_BOTTOMSHEETGUARANTEEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_image_source_chooser, LAYOUT_BOTTOMSHEETIMAGESOURCECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_incentive_popup, LAYOUT_BOTTOMSHEETINCENTIVEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_line_points_feedback, LAYOUT_BOTTOMSHEETLINEPOINTSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_packages_select, LAYOUT_BOTTOMSHEETPACKAGESSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_payments_info, LAYOUT_BOTTOMSHEETPAYMENTSINFO);
    // bottomsheet_deliver maps to 24, which is declared out of sequence. getDataBinder computes
    // (24 - 1) / 50 = 0 and reaches that case in internalGetViewDataBinding0, between the cases
    // for 23 and 25.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_deliver, LAYOUT_BOTTOMSHEETDELIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_item_payment, LAYOUT_BOTTOMSHEETITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_item_relatedevent, LAYOUT_BOTTOMSHEETITEMRELATEDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_item_relatedguarantee, LAYOUT_BOTTOMSHEETITEMRELATEDGUARANTEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_item_shipmentanddistribution, LAYOUT_BOTTOMSHEETITEMSHIPMENTANDDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_list, LAYOUT_BOTTOMSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_product_type, LAYOUT_BOTTOMSHEETPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_search_filter, LAYOUT_BOTTOMSHEETSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_usecoupon, LAYOUT_BOTTOMSHEETUSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_list_bottom_sheet, LAYOUT_COUPONLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_list_bottom_view_pager, LAYOUT_COUPONLISTBOTTOMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_list_package_info, LAYOUT_COUPONLISTPACKAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_container, LAYOUT_DIALOGRATINGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating_content, LAYOUT_DIALOGRATINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adult_warning, LAYOUT_FRAGMENTADULTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_webivew, LAYOUT_FRAGMENTBASEWEBIVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera2, LAYOUT_FRAGMENTCAMERA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_add_address, LAYOUT_FRAGMENTCHECKOUTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_cvs_receiver_info, LAYOUT_FRAGMENTCHECKOUTCVSRECEIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_sale_xproj, LAYOUT_FRAGMENTFLASHSALEXPROJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_projx, LAYOUT_FRAGMENTITEMPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_projx_coordinatorlayout_test, LAYOUT_FRAGMENTITEMPROJXCOORDINATORLAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list_all, LAYOUT_FRAGMENTORDERLISTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list_empty, LAYOUT_FRAGMENTORDERLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list_main, LAYOUT_FRAGMENTORDERLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list_pending_all, LAYOUT_FRAGMENTORDERLISTPENDINGALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_refund_web, LAYOUT_FRAGMENTORDERREFUNDWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oversea_preselect_bottom_sheet_dialog, LAYOUT_FRAGMENTOVERSEAPRESELECTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_webview, LAYOUT_FRAGMENTPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_captcha_verify, LAYOUT_FRAGMENTPHONECAPTCHAVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_verify, LAYOUT_FRAGMENTPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_returnandcancelorder, LAYOUT_FRAGMENTRETURNANDCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_address_list, LAYOUT_FRAGMENTUSERADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_list_available, LAYOUT_FRAGMENTVOUCHERLISTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_list_empty, LAYOUT_FRAGMENTVOUCHERLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_list_main, LAYOUT_FRAGMENTVOUCHERLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_list_unavailable, LAYOUT_FRAGMENTVOUCHERLISTUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_x_main, LAYOUT_FRAGMENTXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_x_user_dashboard, LAYOUT_FRAGMENTXUSERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_view, LAYOUT_HOMEBANNERVIEW);
    // kyc_activity maps to 66. A binding request for it computes (66 - 1) / 50 = 1 and so runs
    // internalGetViewDataBinding1, where the case for 66 builds KycActivityBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kyc_activity, LAYOUT_KYCACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kyc_fragment, LAYOUT_KYCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comparison_report, LAYOUT_LAYOUTCOMPARISONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_background_imageview, LAYOUT_OVERLAYBACKGROUNDIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_list, LAYOUT_PACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paging_loading_progress_bar, LAYOUT_PAGINGLOADINGPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_banks_credit, LAYOUT_PAYMENTMETHODBANKSCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placard_layout, LAYOUT_PLACARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_tag_layout, LAYOUT_REWARDTAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_banner_two_view, LAYOUT_ROWBANNERTWOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_checkout_auto_register_checkbox, LAYOUT_ROWCHECKOUTAUTOREGISTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_checkout_price_group_detail_discount, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_checkout_price_group_detail_normal, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_checkout_price_group_detail_promotion, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_checkout_price_group_detail_subtotal, LAYOUT_ROWCHECKOUTPRICEGROUPDETAILSUBTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_commodity_page_discount, LAYOUT_ROWCOMMODITYPAGEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_coupon_amount, LAYOUT_ROWCOUPONAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_feedback_item, LAYOUT_ROWFEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_guaguacard_countdown, LAYOUT_ROWGUAGUACARDCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_hot_sale_items, LAYOUT_ROWHOTSALEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_promotion_coupon, LAYOUT_ROWITEMBOTTOMSHEETPROMOTIONCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_relatedguarantee_description, LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_relatedguarantee_image, LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_relatedguarantee_title, LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_shipmentinfo_description, LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFODESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_shipmentinfo_title, LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_shippinganddistribution_distribution, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_shippinganddistribution_package, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_shippinganddistribution_shipping, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_bottomsheet_shippinganddistribution_title, LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_limited_campaign_nor_item, LAYOUT_ROWLIMITEDCAMPAIGNNORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_limited_campaign_normal_home, LAYOUT_ROWLIMITEDCAMPAIGNNORMALHOME);
    // This put stores 98 and the next stores 99, so these two lines follow the numeric order even
    // though the constant declarations above list 99 first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_limited_campaign_sp_home_item, LAYOUT_ROWLIMITEDCAMPAIGNSPHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_limited_campaign_special_home, LAYOUT_ROWLIMITEDCAMPAIGNSPECIALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_branch_sale_item_px, LAYOUT_ROWMAINBRANCHSALEITEMPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_cart_recomend_item, LAYOUT_ROWMAINCARTRECOMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_category_px, LAYOUT_ROWMAINCATEGORYPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_curation_themes_commodities_list, LAYOUT_ROWMAINCURATIONTHEMESCOMMODITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_curation_themes_list_commodity, LAYOUT_ROWMAINCURATIONTHEMESLISTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_hot_item_px, LAYOUT_ROWMAINHOTITEMPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_hot_searches_px, LAYOUT_ROWMAINHOTSEARCHESPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_light_themes_commodities_list, LAYOUT_ROWMAINLIGHTTHEMESCOMMODITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_light_themes_list_commodity, LAYOUT_ROWMAINLIGHTTHEMESLISTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_lightweight_recommend, LAYOUT_ROWMAINLIGHTWEIGHTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_new_item_px, LAYOUT_ROWMAINNEWITEMPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_new_items_px, LAYOUT_ROWMAINNEWITEMSPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_poppular_events_px, LAYOUT_ROWMAINPOPPULAREVENTSPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_premium_merchant_px, LAYOUT_ROWMAINPREMIUMMERCHANTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_recently_viewed_item, LAYOUT_ROWMAINRECENTLYVIEWEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_recently_viewed_items, LAYOUT_ROWMAINRECENTLYVIEWEDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_main_themes_list, LAYOUT_ROWMAINTHEMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_my_point_user_center, LAYOUT_ROWMYPOINTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_normal_activity, LAYOUT_ROWNORMALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_detail, LAYOUT_ROWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_detail_for_holder, LAYOUT_ROWORDERDETAILFORHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_detail_product, LAYOUT_ROWORDERDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_detail_title_header, LAYOUT_ROWORDERDETAILTITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_detail_voucher_button, LAYOUT_ROWORDERDETAILVOUCHERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_list, LAYOUT_ROWORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_list_item, LAYOUT_ROWORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_overlay_image, LAYOUT_ROWOVERLAYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_package_list, LAYOUT_ROWPACKAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_package_list_option, LAYOUT_ROWPACKAGELISTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_method_banks, LAYOUT_ROWPAYMENTMETHODBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_personalized_advanced_search_item, LAYOUT_ROWPERSONALIZEDADVANCEDSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_point_promote, LAYOUT_ROWPOINTPROMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_popular_event_px, LAYOUT_ROWPOPULAREVENTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_premium_commodity, LAYOUT_ROWPREMIUMCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile, LAYOUT_ROWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recommend_product, LAYOUT_ROWRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recy_recommend_product, LAYOUT_ROWRECYRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_returnandcancelorder_item, LAYOUT_ROWRETURNANDCANCELORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_returnandcancelorder_submit, LAYOUT_ROWRETURNANDCANCELORDERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_returnandcancelorder_title, LAYOUT_ROWRETURNANDCANCELORDERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_returnandcancelorder_warning, LAYOUT_ROWRETURNANDCANCELORDERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_row_recommend_product, LAYOUT_ROWROWRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_row_recy_recommend_product, LAYOUT_ROWROWRECYRECOMMENDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shop_header, LAYOUT_ROWSHOPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shop_info, LAYOUT_ROWSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shop_title_header, LAYOUT_ROWSHOPTITLEHEADER);
    // The login-register row maps to 146. (146 - 1) / 50 = 2 sends it to
    // internalGetViewDataBinding2, where the case for 146 follows the case for 145.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dash_board_login_register, LAYOUT_ROWUSERDASHBOARDLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_banners, LAYOUT_ROWUSERDASHBOARDBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_campaigns, LAYOUT_ROWUSERDASHBOARDCAMPAIGNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_daily_task_list, LAYOUT_ROWUSERDASHBOARDDAILYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_daily_task_list_element, LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_daily_task_list_element_tags, LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_entrance, LAYOUT_ROWUSERDASHBOARDENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_entrances, LAYOUT_ROWUSERDASHBOARDENTRANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_main_entrance, LAYOUT_ROWUSERDASHBOARDMAINENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_dashboard_my_point, LAYOUT_ROWUSERDASHBOARDMYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_voucher_detail, LAYOUT_ROWVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_voucher_list, LAYOUT_ROWVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_voucher_list_item, LAYOUT_ROWVOUCHERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_banner_two, LAYOUT_ROWXBANNERTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_homepage_search_bar, LAYOUT_ROWXHOMEPAGESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_hot_category, LAYOUT_ROWXHOTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_hot_search, LAYOUT_ROWXHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_main_title, LAYOUT_ROWXMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_premium_merchant, LAYOUT_ROWXPREMIUMMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_rv_layoutmanager, LAYOUT_ROWXRVLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_search_bar, LAYOUT_ROWXSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_x_user_dashboard_top_bar, LAYOUT_ROWXUSERDASHBOARDTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar, LAYOUT_VIEWACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_actionbar_search_activity, LAYOUT_VIEWACTIONBARSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkbox, LAYOUT_VIEWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_payment, LAYOUT_VIEWCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_payment_price_detail_groups, LAYOUT_VIEWCHECKOUTPAYMENTPRICEDETAILGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_real_name_auth, LAYOUT_VIEWCHECKOUTREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_section_title, LAYOUT_VIEWCHECKOUTSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_select, LAYOUT_VIEWDELIVERYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_flash_sale, LAYOUT_VIEWERRORFLASHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_icon_cart_layout_projx, LAYOUT_VIEWICONCARTLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_icon_notification_layout_projx, LAYOUT_VIEWICONNOTIFICATIONLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_icon_point_layout_projx, LAYOUT_VIEWICONPOINTLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_icon_settings_layout_projx, LAYOUT_VIEWICONSETTINGSLAYOUTPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_notification_alert, LAYOUT_VIEWONBOARDINGNOTIFICATIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_option_select, LAYOUT_VIEWOPTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_select, LAYOUT_VIEWPAYMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_receipt_info, LAYOUT_VIEWRECEIPTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_buyer_info, LAYOUT_VIEWSELECTBUYERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_receive_info, LAYOUT_VIEWSELECTRECEIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_dashboard_task_progress, LAYOUT_VIEWUSERDASHBOARDTASKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_auto_complete_activity, LAYOUT_XPROJAUTOCOMPLETEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_auto_complete_fragment, LAYOUT_XPROJAUTOCOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_gallery_fragment, LAYOUT_XPROJGALLERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_search_activity, LAYOUT_XPROJSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_search_fragment, LAYOUT_XPROJSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_unbox_photo_fragment, LAYOUT_XPROJUNBOXPHOTOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_auto_suggestion_activity, LAYOUT_XPROJAUTOSUGGESTIONACTIVITY);
    // This is the last entry, mapping to 195. After this line the table holds ids 1 to 195 with
    // one R.layout key each. The matching tag strings are kept separately in InnerLayoutIdLookup,
    // and a new layout needs an entry in both tables.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xproj_auto_suggestion_fragment, LAYOUT_XPROJAUTOSUGGESTIONFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the tag with the single string
   * that layout's root view carries. On a match it constructs that layout's binding class from the
   * component and the root view; any other tag throws. The caller has already thrown on a null
   * tag. Even without that check, "literal".equals(tag) returns false for null rather than
   * throwing a NullPointerException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in a return or a throw, so no case falls through into the next one
    // even though none uses break.
    switch(internalId) {
      // Worked path: a root view tagged "layout/actionbar_item_projx_buy123_0" arrives with
      // R.layout.actionbar_item_projx_buy123. The table gives 1, (1 - 1) / 50 = 0 selects this
      // helper, and this case returns a new ActionbarItemProjxBuy123BindingImpl built from that
      // view.
      case  LAYOUT_ACTIONBARITEMPROJXBUY123: {
        if ("layout/actionbar_item_projx_buy123_0".equals(tag)) {
          return new ActionbarItemProjxBuy123BindingImpl(component, view);
        }
        // Any non-null tag that is not the exact expected string lands here, whether it names
        // another layout or carries a different suffix. The message joins the received tag by
        // string concatenation, which calls its toString. An unexpected tag therefore shows up in
        // the exception text.
        throw new IllegalArgumentException("The tag for actionbar_item_projx_buy123 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONBARITEMPROJXPCONE: {
        if ("layout/actionbar_item_projx_pcone_0".equals(tag)) {
          return new ActionbarItemProjxPconeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_item_projx_pcone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONBARLIMITCAMPAIGN: {
        if ("layout/actionbar_limit_campaign_0".equals(tag)) {
          return new ActionbarLimitCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_limit_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA2: {
        if ("layout/activity_camera2_0".equals(tag)) {
          return new ActivityCamera2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAROUSELLVIEW: {
        if ("layout/activity_carousell_view_0".equals(tag)) {
          return new ActivityCarousellViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_carousell_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_check_out_0".equals(tag)) {
          return new ActivityCheckOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTERNALSUCCESS: {
        if ("layout/activity_external_success_0".equals(tag)) {
          return new ActivityExternalSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLISTXPROJ: {
        if ("layout/activity_order_list_xproj_0".equals(tag)) {
          return new ActivityOrderListXprojBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list_xproj is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERSLIST: {
        if ("layout/activity_vouchers_list_0".equals(tag)) {
          return new ActivityVouchersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vouchers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXPROJREVIEWLIST: {
        if ("layout/activity_xproj_review_list_0".equals(tag)) {
          return new ActivityXprojReviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xproj_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ANNOUNCEMENTMESSAGE: {
        if ("layout/announcement_message_0".equals(tag)) {
          return new AnnouncementMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for announcement_message is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERCAMPAGIN: {
        if ("layout/banner_campagin_0".equals(tag)) {
          return new BannerCampaginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_campagin is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERVIEW: {
        if ("layout/banner_view_0".equals(tag)) {
          return new BannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETANNOUNCEMENTMESSAGE: {
        if ("layout/bottom_sheet_announcement_message_0".equals(tag)) {
          return new BottomSheetAnnouncementMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_announcement_message is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCHECKOUTMETHODSSELECTPX: {
        if ("layout/bottom_sheet_checkout_methods_select_px_0".equals(tag)) {
          return new BottomSheetCheckoutMethodsSelectPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_checkout_methods_select_px is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCHECKOUTWEBVIEW: {
        if ("layout/bottom_sheet_checkout_webview_0".equals(tag)) {
          return new BottomSheetCheckoutWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_checkout_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEXTRABANNERINFOWEBVIEW: {
        if ("layout/bottom_sheet_extra_banner_info_webview_0".equals(tag)) {
          return new BottomSheetExtraBannerInfoWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_extra_banner_info_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGUARANTEEWEBVIEW: {
        if ("layout/bottom_sheet_guarantee_webview_0".equals(tag)) {
          return new BottomSheetGuaranteeWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_guarantee_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETIMAGESOURCECHOOSER: {
        if ("layout/bottom_sheet_image_source_chooser_0".equals(tag)) {
          return new BottomSheetImageSourceChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_image_source_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETINCENTIVEPOPUP: {
        if ("layout/bottom_sheet_incentive_popup_0".equals(tag)) {
          return new BottomSheetIncentivePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_incentive_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLINEPOINTSFEEDBACK: {
        if ("layout/bottom_sheet_line_points_feedback_0".equals(tag)) {
          return new BottomSheetLinePointsFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_line_points_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPACKAGESSELECT: {
        if ("layout/bottom_sheet_packages_select_0".equals(tag)) {
          return new BottomSheetPackagesSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_packages_select is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPAYMENTSINFO: {
        if ("layout/bottom_sheet_payments_info_0".equals(tag)) {
          return new BottomSheetPaymentsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_payments_info is invalid. Received: " + tag);
      }
      // The case for 24 sits after the cases for 14 to 23, and the switch matches on value, so its
      // position in the list does not matter. It must stay in this helper because (24 - 1) / 50 =
      // 0.
      case  LAYOUT_BOTTOMSHEETDELIVER: {
        if ("layout/bottomsheet_deliver_0".equals(tag)) {
          return new BottomsheetDeliverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_deliver is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETITEMPAYMENT: {
        if ("layout/bottomsheet_item_payment_0".equals(tag)) {
          return new BottomsheetItemPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_item_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETITEMRELATEDEVENT: {
        if ("layout/bottomsheet_item_relatedevent_0".equals(tag)) {
          return new BottomsheetItemRelatedeventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_item_relatedevent is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETITEMRELATEDGUARANTEE: {
        if ("layout/bottomsheet_item_relatedguarantee_0".equals(tag)) {
          return new BottomsheetItemRelatedguaranteeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_item_relatedguarantee is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETITEMSHIPMENTANDDISTRIBUTION: {
        if ("layout/bottomsheet_item_shipmentanddistribution_0".equals(tag)) {
          return new BottomsheetItemShipmentanddistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_item_shipmentanddistribution is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLIST: {
        if ("layout/bottomsheet_list_0".equals(tag)) {
          return new BottomsheetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPRODUCTTYPE: {
        if ("layout/bottomsheet_product_type_0".equals(tag)) {
          return new BottomsheetProductTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_product_type is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSEARCHFILTER: {
        if ("layout/bottomsheet_search_filter_0".equals(tag)) {
          return new BottomsheetSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_search_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUSECOUPON: {
        if ("layout/bottomsheet_usecoupon_0".equals(tag)) {
          return new BottomsheetUsecouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_usecoupon is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONLISTBOTTOMSHEET: {
        if ("layout/coupon_list_bottom_sheet_0".equals(tag)) {
          return new CouponListBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONLISTBOTTOMVIEWPAGER: {
        if ("layout/coupon_list_bottom_view_pager_0".equals(tag)) {
          return new CouponListBottomViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_bottom_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONLISTPACKAGEINFO: {
        if ("layout/coupon_list_package_info_0".equals(tag)) {
          return new CouponListPackageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_package_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATINGCONTAINER: {
        if ("layout/dialog_rating_container_0".equals(tag)) {
          return new DialogRatingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_container is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATINGCONTENT: {
        if ("layout/dialog_rating_content_0".equals(tag)) {
          return new DialogRatingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADULTWARNING: {
        if ("layout/fragment_adult_warning_0".equals(tag)) {
          return new FragmentAdultWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adult_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEWEBIVEW: {
        if ("layout/fragment_base_webivew_0".equals(tag)) {
          return new FragmentBaseWebivewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_webivew is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA2: {
        if ("layout/fragment_camera2_0".equals(tag)) {
          return new FragmentCamera2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new FragmentCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTADDADDRESS: {
        if ("layout/fragment_checkout_add_address_0".equals(tag)) {
          return new FragmentCheckoutAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTCVSRECEIVERINFO: {
        if ("layout/fragment_checkout_cvs_receiver_info_0".equals(tag)) {
          return new FragmentCheckoutCvsReceiverInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_cvs_receiver_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLASHSALEXPROJ: {
        if ("layout/fragment_flash_sale_xproj_0".equals(tag)) {
          return new FragmentFlashSaleXprojBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flash_sale_xproj is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMPROJX: {
        if ("layout/fragment_item_projx_0".equals(tag)) {
          return new FragmentItemProjxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_projx is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMPROJXCOORDINATORLAYOUTTEST: {
        if ("layout/fragment_item_projx_coordinatorlayout_test_0".equals(tag)) {
          return new FragmentItemProjxCoordinatorlayoutTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_projx_coordinatorlayout_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLISTALL: {
        if ("layout/fragment_order_list_all_0".equals(tag)) {
          return new FragmentOrderListAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLISTEMPTY: {
        if ("layout/fragment_order_list_empty_0".equals(tag)) {
          return new FragmentOrderListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLISTMAIN: {
        if ("layout/fragment_order_list_main_0".equals(tag)) {
          return new FragmentOrderListMainBindingImpl(component, view);
        }
        // This is the final case of the first block. The case labels in this helper cover every
        // value from 1 to 50.
        throw new IllegalArgumentException("The tag for fragment_order_list_main is invalid. Received: " + tag);
      }
    }
    // getDataBinder only calls this helper with ids from 1 to 50, and each of those has a case
    // above, so a call from there always returns a binding or throws before this line.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100. It follows the same pattern as
   * internalGetViewDataBinding0: an exact tag match constructs the class, and a mismatch throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The first case of the block. With R.layout.fragment_order_list_pending_all the table
      // yields 51, and (51 - 1) / 50 = 1 chooses this helper.
      case  LAYOUT_FRAGMENTORDERLISTPENDINGALL: {
        if ("layout/fragment_order_list_pending_all_0".equals(tag)) {
          return new FragmentOrderListPendingAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list_pending_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERREFUNDWEB: {
        if ("layout/fragment_order_refund_web_0".equals(tag)) {
          return new FragmentOrderRefundWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_refund_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERSEAPRESELECTBOTTOMSHEETDIALOG: {
        if ("layout/fragment_oversea_preselect_bottom_sheet_dialog_0".equals(tag)) {
          return new FragmentOverseaPreselectBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_oversea_preselect_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTWEBVIEW: {
        if ("layout/fragment_payment_webview_0".equals(tag)) {
          return new FragmentPaymentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONECAPTCHAVERIFY: {
        if ("layout/fragment_phone_captcha_verify_0".equals(tag)) {
          return new FragmentPhoneCaptchaVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_captcha_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEVERIFY: {
        if ("layout/fragment_phone_verify_0".equals(tag)) {
          return new FragmentPhoneVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNANDCANCELORDER: {
        if ("layout/fragment_returnandcancelorder_0".equals(tag)) {
          return new FragmentReturnandcancelorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_returnandcancelorder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERADDRESSLIST: {
        if ("layout/fragment_user_address_list_0".equals(tag)) {
          return new FragmentUserAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERLISTAVAILABLE: {
        if ("layout/fragment_voucher_list_available_0".equals(tag)) {
          return new FragmentVoucherListAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_list_available is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERLISTEMPTY: {
        if ("layout/fragment_voucher_list_empty_0".equals(tag)) {
          return new FragmentVoucherListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERLISTMAIN: {
        if ("layout/fragment_voucher_list_main_0".equals(tag)) {
          return new FragmentVoucherListMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_list_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERLISTUNAVAILABLE: {
        if ("layout/fragment_voucher_list_unavailable_0".equals(tag)) {
          return new FragmentVoucherListUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_list_unavailable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTXMAIN: {
        if ("layout/fragment_x_main_0".equals(tag)) {
          return new FragmentXMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTXUSERDASHBOARD: {
        if ("layout/fragment_x_user_dashboard_0".equals(tag)) {
          return new FragmentXUserDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x_user_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBANNERVIEW: {
        if ("layout/home_banner_view_0".equals(tag)) {
          return new HomeBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_KYCACTIVITY: {
        if ("layout/kyc_activity_0".equals(tag)) {
          return new KycActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_activity is invalid. Received: " + tag);
      }
      // Round trip example: getLayoutId("layout/kyc_fragment_0") returns R.layout.kyc_fragment.
      // Passing that id to getDataBinder gives internal id 67 and (67 - 1) / 50 = 1, which reaches
      // this case. With the same tag on the root view, the result is a KycFragmentBindingImpl.
      case  LAYOUT_KYCFRAGMENT: {
        if ("layout/kyc_fragment_0".equals(tag)) {
          return new KycFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kyc_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPARISONREPORT: {
        if ("layout/layout_comparison_report_0".equals(tag)) {
          return new LayoutComparisonReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comparison_report is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERLAYBACKGROUNDIMAGEVIEW: {
        if ("layout/overlay_background_imageview_0".equals(tag)) {
          return new OverlayBackgroundImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_background_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_PACKAGELIST: {
        if ("layout/package_list_0".equals(tag)) {
          return new PackageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for package_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGINGLOADINGPROGRESSBAR: {
        if ("layout/paging_loading_progress_bar_0".equals(tag)) {
          return new PagingLoadingProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paging_loading_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODBANKSCREDIT: {
        if ("layout/payment_method_banks_credit_0".equals(tag)) {
          return new PaymentMethodBanksCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_banks_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACARDLAYOUT: {
        if ("layout/placard_layout_0".equals(tag)) {
          return new PlacardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for placard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDTAGLAYOUT: {
        if ("layout/reward_tag_layout_0".equals(tag)) {
          return new RewardTagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_tag_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBANNERTWOVIEW: {
        if ("layout/row_banner_two_view_0".equals(tag)) {
          return new RowBannerTwoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_banner_two_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHECKOUTAUTOREGISTERCHECKBOX: {
        if ("layout/row_checkout_auto_register_checkbox_0".equals(tag)) {
          return new RowCheckoutAutoRegisterCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_checkout_auto_register_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILDISCOUNT: {
        if ("layout/row_checkout_price_group_detail_discount_0".equals(tag)) {
          return new RowCheckoutPriceGroupDetailDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILNORMAL: {
        if ("layout/row_checkout_price_group_detail_normal_0".equals(tag)) {
          return new RowCheckoutPriceGroupDetailNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILPROMOTION: {
        if ("layout/row_checkout_price_group_detail_promotion_0".equals(tag)) {
          return new RowCheckoutPriceGroupDetailPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHECKOUTPRICEGROUPDETAILSUBTOTAL: {
        if ("layout/row_checkout_price_group_detail_subtotal_0".equals(tag)) {
          return new RowCheckoutPriceGroupDetailSubtotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_checkout_price_group_detail_subtotal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOMMODITYPAGEDISCOUNT: {
        if ("layout/row_commodity_page_discount_0".equals(tag)) {
          return new RowCommodityPageDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_commodity_page_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUPONAMOUNT: {
        if ("layout/row_coupon_amount_0".equals(tag)) {
          return new RowCouponAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_coupon_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFEEDBACKITEM: {
        if ("layout/row_feedback_item_0".equals(tag)) {
          return new RowFeedbackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feedback_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGUAGUACARDCOUNTDOWN: {
        if ("layout/row_guaguacard_countdown_0".equals(tag)) {
          return new RowGuaguacardCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_guaguacard_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOTSALEITEMS: {
        if ("layout/row_hot_sale_items_0".equals(tag)) {
          return new RowHotSaleItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_hot_sale_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETPROMOTIONCOUPON: {
        if ("layout/row_item_bottomsheet_promotion_coupon_0".equals(tag)) {
          return new RowItemBottomsheetPromotionCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_promotion_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEDESCRIPTION: {
        if ("layout/row_item_bottomsheet_relatedguarantee_description_0".equals(tag)) {
          return new RowItemBottomsheetRelatedguaranteeDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_relatedguarantee_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEEIMAGE: {
        if ("layout/row_item_bottomsheet_relatedguarantee_image_0".equals(tag)) {
          return new RowItemBottomsheetRelatedguaranteeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_relatedguarantee_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETRELATEDGUARANTEETITLE: {
        if ("layout/row_item_bottomsheet_relatedguarantee_title_0".equals(tag)) {
          return new RowItemBottomsheetRelatedguaranteeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_relatedguarantee_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFODESCRIPTION: {
        if ("layout/row_item_bottomsheet_shipmentinfo_description_0".equals(tag)) {
          return new RowItemBottomsheetShipmentinfoDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_shipmentinfo_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETSHIPMENTINFOTITLE: {
        if ("layout/row_item_bottomsheet_shipmentinfo_title_0".equals(tag)) {
          return new RowItemBottomsheetShipmentinfoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_shipmentinfo_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONDISTRIBUTION: {
        if ("layout/row_item_bottomsheet_shippinganddistribution_distribution_0".equals(tag)) {
          return new RowItemBottomsheetShippinganddistributionDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONPACKAGE: {
        if ("layout/row_item_bottomsheet_shippinganddistribution_package_0".equals(tag)) {
          return new RowItemBottomsheetShippinganddistributionPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONSHIPPING: {
        if ("layout/row_item_bottomsheet_shippinganddistribution_shipping_0".equals(tag)) {
          return new RowItemBottomsheetShippinganddistributionShippingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWITEMBOTTOMSHEETSHIPPINGANDDISTRIBUTIONTITLE: {
        if ("layout/row_item_bottomsheet_shippinganddistribution_title_0".equals(tag)) {
          return new RowItemBottomsheetShippinganddistributionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_item_bottomsheet_shippinganddistribution_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDCAMPAIGNNORITEM: {
        if ("layout/row_limited_campaign_nor_item_0".equals(tag)) {
          return new RowLimitedCampaignNorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_campaign_nor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDCAMPAIGNNORMALHOME: {
        if ("layout/row_limited_campaign_normal_home_0".equals(tag)) {
          return new RowLimitedCampaignNormalHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_campaign_normal_home is invalid. Received: " + tag);
      }
      // The case for 98 comes before the case for 99 here, even though their constants are
      // declared in the opposite order. Both values are distinct, so the switch compiles and each
      // layout keeps its own case.
      case  LAYOUT_ROWLIMITEDCAMPAIGNSPHOMEITEM: {
        if ("layout/row_limited_campaign_sp_home_item_0".equals(tag)) {
          return new RowLimitedCampaignSpHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_campaign_sp_home_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIMITEDCAMPAIGNSPECIALHOME: {
        if ("layout/row_limited_campaign_special_home_0".equals(tag)) {
          return new RowLimitedCampaignSpecialHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_limited_campaign_special_home is invalid. Received: " + tag);
      }
      // This is the last case of the second block. Every value from 51 to 100 has a case in this
      // helper.
      case  LAYOUT_ROWMAINBRANCHSALEITEMPX: {
        if ("layout/row_main_branch_sale_item_px_0".equals(tag)) {
          return new RowMainBranchSaleItemPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_branch_sale_item_px is invalid. Received: " + tag);
      }
    }
    // getDataBinder only sends ids 51 to 100 here, and each has a case, so in practice a call from
    // there returns or throws above.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150. It uses the same exact-tag rule as the other
   * helpers and constructs each binding class from the shared component and the root view.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The first case of the third block. R.layout.row_main_cart_recomend_item maps to 101, and
      // (101 - 1) / 50 = 2.
      case  LAYOUT_ROWMAINCARTRECOMENDITEM: {
        if ("layout/row_main_cart_recomend_item_0".equals(tag)) {
          return new RowMainCartRecomendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_cart_recomend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINCATEGORYPX: {
        if ("layout/row_main_category_px_0".equals(tag)) {
          return new RowMainCategoryPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_category_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINCURATIONTHEMESCOMMODITIESLIST: {
        if ("layout/row_main_curation_themes_commodities_list_0".equals(tag)) {
          return new RowMainCurationThemesCommoditiesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_curation_themes_commodities_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINCURATIONTHEMESLISTCOMMODITY: {
        if ("layout/row_main_curation_themes_list_commodity_0".equals(tag)) {
          return new RowMainCurationThemesListCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_curation_themes_list_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINHOTITEMPX: {
        if ("layout/row_main_hot_item_px_0".equals(tag)) {
          return new RowMainHotItemPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_hot_item_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINHOTSEARCHESPX: {
        if ("layout/row_main_hot_searches_px_0".equals(tag)) {
          return new RowMainHotSearchesPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_hot_searches_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINLIGHTTHEMESCOMMODITIESLIST: {
        if ("layout/row_main_light_themes_commodities_list_0".equals(tag)) {
          return new RowMainLightThemesCommoditiesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_light_themes_commodities_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINLIGHTTHEMESLISTCOMMODITY: {
        if ("layout/row_main_light_themes_list_commodity_0".equals(tag)) {
          return new RowMainLightThemesListCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_light_themes_list_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINLIGHTWEIGHTRECOMMEND: {
        if ("layout/row_main_lightweight_recommend_0".equals(tag)) {
          return new RowMainLightweightRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_lightweight_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINNEWITEMPX: {
        if ("layout/row_main_new_item_px_0".equals(tag)) {
          return new RowMainNewItemPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_new_item_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINNEWITEMSPX: {
        if ("layout/row_main_new_items_px_0".equals(tag)) {
          return new RowMainNewItemsPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_new_items_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINPOPPULAREVENTSPX: {
        if ("layout/row_main_poppular_events_px_0".equals(tag)) {
          return new RowMainPoppularEventsPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_poppular_events_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINPREMIUMMERCHANTPX: {
        if ("layout/row_main_premium_merchant_px_0".equals(tag)) {
          return new RowMainPremiumMerchantPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_premium_merchant_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINRECENTLYVIEWEDITEM: {
        if ("layout/row_main_recently_viewed_item_0".equals(tag)) {
          return new RowMainRecentlyViewedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_recently_viewed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINRECENTLYVIEWEDITEMS: {
        if ("layout/row_main_recently_viewed_items_0".equals(tag)) {
          return new RowMainRecentlyViewedItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_recently_viewed_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMAINTHEMESLIST: {
        if ("layout/row_main_themes_list_0".equals(tag)) {
          return new RowMainThemesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_main_themes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYPOINTUSERCENTER: {
        if ("layout/row_my_point_user_center_0".equals(tag)) {
          return new RowMyPointUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_point_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNORMALACTIVITY: {
        if ("layout/row_normal_activity_0".equals(tag)) {
          return new RowNormalActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_normal_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWORDERDETAIL: {
        if ("layout/row_order_detail_0".equals(tag)) {
          return new RowOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWORDERDETAILFORHOLDER: {
        if ("layout/row_order_detail_for_holder_0".equals(tag)) {
          return new RowOrderDetailForHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_detail_for_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWORDERDETAILPRODUCT: {
        if ("layout/row_order_detail_product_0".equals(tag)) {
          return new RowOrderDetailProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_detail_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWORDERDETAILTITLEHEADER: {
        if ("layout/row_order_detail_title_header_0".equals(tag)) {
          return new RowOrderDetailTitleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_detail_title_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWORDERDETAILVOUCHERBUTTON: {
        if ("layout/row_order_detail_voucher_button_0".equals(tag)) {
          return new RowOrderDetailVoucherButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_detail_voucher_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWORDERLIST: {
        if ("layout/row_order_list_0".equals(tag)) {
          return new RowOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWORDERLISTITEM: {
        if ("layout/row_order_list_item_0".equals(tag)) {
          return new RowOrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_order_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWOVERLAYIMAGE: {
        if ("layout/row_overlay_image_0".equals(tag)) {
          return new RowOverlayImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_overlay_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPACKAGELIST: {
        if ("layout/row_package_list_0".equals(tag)) {
          return new RowPackageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_package_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPACKAGELISTOPTION: {
        if ("layout/row_package_list_option_0".equals(tag)) {
          return new RowPackageListOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_package_list_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTMETHODBANKS: {
        if ("layout/row_payment_method_banks_0".equals(tag)) {
          return new RowPaymentMethodBanksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_method_banks is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPERSONALIZEDADVANCEDSEARCHITEM: {
        if ("layout/row_personalized_advanced_search_item_0".equals(tag)) {
          return new RowPersonalizedAdvancedSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_personalized_advanced_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOINTPROMOTE: {
        if ("layout/row_point_promote_0".equals(tag)) {
          return new RowPointPromoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_point_promote is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOPULAREVENTPX: {
        if ("layout/row_popular_event_px_0".equals(tag)) {
          return new RowPopularEventPxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_popular_event_px is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPREMIUMCOMMODITY: {
        if ("layout/row_premium_commodity_0".equals(tag)) {
          return new RowPremiumCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_premium_commodity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPROFILE: {
        if ("layout/row_profile_0".equals(tag)) {
          return new RowProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECOMMENDPRODUCT: {
        if ("layout/row_recommend_product_0".equals(tag)) {
          return new RowRecommendProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recommend_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECYRECOMMENDPRODUCT: {
        if ("layout/row_recy_recommend_product_0".equals(tag)) {
          return new RowRecyRecommendProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recy_recommend_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRETURNANDCANCELORDERITEM: {
        if ("layout/row_returnandcancelorder_item_0".equals(tag)) {
          return new RowReturnandcancelorderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_returnandcancelorder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRETURNANDCANCELORDERSUBMIT: {
        if ("layout/row_returnandcancelorder_submit_0".equals(tag)) {
          return new RowReturnandcancelorderSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_returnandcancelorder_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRETURNANDCANCELORDERTITLE: {
        if ("layout/row_returnandcancelorder_title_0".equals(tag)) {
          return new RowReturnandcancelorderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_returnandcancelorder_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRETURNANDCANCELORDERWARNING: {
        if ("layout/row_returnandcancelorder_warning_0".equals(tag)) {
          return new RowReturnandcancelorderWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_returnandcancelorder_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWROWRECOMMENDPRODUCT: {
        if ("layout/row_row_recommend_product_0".equals(tag)) {
          return new RowRowRecommendProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_row_recommend_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWROWRECYRECOMMENDPRODUCT: {
        if ("layout/row_row_recy_recommend_product_0".equals(tag)) {
          return new RowRowRecyRecommendProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_row_recy_recommend_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHOPHEADER: {
        if ("layout/row_shop_header_0".equals(tag)) {
          return new RowShopHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_shop_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHOPINFO: {
        if ("layout/row_shop_info_0".equals(tag)) {
          return new RowShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_shop_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHOPTITLEHEADER: {
        if ("layout/row_shop_title_header_0".equals(tag)) {
          return new RowShopTitleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_shop_title_header is invalid. Received: " + tag);
      }
      // The tag and message keep the file name row_user_dash_board_login_register, while the
      // constant is LAYOUT_ROWUSERDASHBOARDLOGINREGISTER. The tag string and the
      // InnerLayoutIdLookup key must match character for character for this case to succeed.
      case  LAYOUT_ROWUSERDASHBOARDLOGINREGISTER: {
        if ("layout/row_user_dash_board_login_register_0".equals(tag)) {
          return new RowUserDashBoardLoginRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dash_board_login_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERDASHBOARDBANNERS: {
        if ("layout/row_user_dashboard_banners_0".equals(tag)) {
          return new RowUserDashboardBannersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_banners is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERDASHBOARDCAMPAIGNS: {
        if ("layout/row_user_dashboard_campaigns_0".equals(tag)) {
          return new RowUserDashboardCampaignsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_campaigns is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERDASHBOARDDAILYTASKLIST: {
        if ("layout/row_user_dashboard_daily_task_list_0".equals(tag)) {
          return new RowUserDashboardDailyTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_daily_task_list is invalid. Received: " + tag);
      }
      // This is the last case of the third block. The labels here cover every value from 101 to
      // 150, including 146.
      case  LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENT: {
        if ("layout/row_user_dashboard_daily_task_list_element_0".equals(tag)) {
          return new RowUserDashboardDailyTaskListElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_daily_task_list_element is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 all have cases above, so getDataBinder's calls return a binding or throw
    // before reaching this line.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 and up. With the current table the highest id is 195.
   * As in the other helpers, the layout's binding class is constructed only when the tag is an
   * exact match.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The first case of the fourth block.
      // R.layout.row_user_dashboard_daily_task_list_element_tags maps to 151, and (151 - 1) / 50 =
      // 3.
      case  LAYOUT_ROWUSERDASHBOARDDAILYTASKLISTELEMENTTAGS: {
        if ("layout/row_user_dashboard_daily_task_list_element_tags_0".equals(tag)) {
          return new RowUserDashboardDailyTaskListElementTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_daily_task_list_element_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERDASHBOARDENTRANCE: {
        if ("layout/row_user_dashboard_entrance_0".equals(tag)) {
          return new RowUserDashboardEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERDASHBOARDENTRANCES: {
        if ("layout/row_user_dashboard_entrances_0".equals(tag)) {
          return new RowUserDashboardEntrancesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_entrances is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERDASHBOARDMAINENTRANCE: {
        if ("layout/row_user_dashboard_main_entrance_0".equals(tag)) {
          return new RowUserDashboardMainEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_main_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERDASHBOARDMYPOINT: {
        if ("layout/row_user_dashboard_my_point_0".equals(tag)) {
          return new RowUserDashboardMyPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_dashboard_my_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVOUCHERDETAIL: {
        if ("layout/row_voucher_detail_0".equals(tag)) {
          return new RowVoucherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_voucher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVOUCHERLIST: {
        if ("layout/row_voucher_list_0".equals(tag)) {
          return new RowVoucherListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_voucher_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVOUCHERLISTITEM: {
        if ("layout/row_voucher_list_item_0".equals(tag)) {
          return new RowVoucherListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_voucher_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXBANNERTWO: {
        if ("layout/row_x_banner_two_0".equals(tag)) {
          return new RowXBannerTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_banner_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXHOMEPAGESEARCHBAR: {
        if ("layout/row_x_homepage_search_bar_0".equals(tag)) {
          return new RowXHomepageSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_homepage_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXHOTCATEGORY: {
        if ("layout/row_x_hot_category_0".equals(tag)) {
          return new RowXHotCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_hot_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXHOTSEARCH: {
        if ("layout/row_x_hot_search_0".equals(tag)) {
          return new RowXHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_hot_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXMAINTITLE: {
        if ("layout/row_x_main_title_0".equals(tag)) {
          return new RowXMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_main_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXPREMIUMMERCHANT: {
        if ("layout/row_x_premium_merchant_0".equals(tag)) {
          return new RowXPremiumMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_premium_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXRVLAYOUTMANAGER: {
        if ("layout/row_x_rv_layoutmanager_0".equals(tag)) {
          return new RowXRvLayoutmanagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_rv_layoutmanager is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXSEARCHBAR: {
        if ("layout/row_x_search_bar_0".equals(tag)) {
          return new RowXSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWXUSERDASHBOARDTOPBAR: {
        if ("layout/row_x_user_dashboard_top_bar_0".equals(tag)) {
          return new RowXUserDashboardTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_x_user_dashboard_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACTIONBAR: {
        if ("layout/view_actionbar_0".equals(tag)) {
          return new ViewActionbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_actionbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACTIONBARSEARCHACTIVITY: {
        if ("layout/view_actionbar_search_activity_0".equals(tag)) {
          return new ViewActionbarSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_actionbar_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKBOX: {
        if ("layout/view_checkbox_0".equals(tag)) {
          return new ViewCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKOUTPAYMENT: {
        if ("layout/view_checkout_payment_0".equals(tag)) {
          return new ViewCheckoutPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKOUTPAYMENTPRICEDETAILGROUPS: {
        if ("layout/view_checkout_payment_price_detail_groups_0".equals(tag)) {
          return new ViewCheckoutPaymentPriceDetailGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_payment_price_detail_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKOUTREALNAMEAUTH: {
        if ("layout/view_checkout_real_name_auth_0".equals(tag)) {
          return new ViewCheckoutRealNameAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_real_name_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKOUTSECTIONTITLE: {
        if ("layout/view_checkout_section_title_0".equals(tag)) {
          return new ViewCheckoutSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDELIVERYSELECT: {
        if ("layout/view_delivery_select_0".equals(tag)) {
          return new ViewDeliverySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_delivery_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWERRORFLASHSALE: {
        if ("layout/view_error_flash_sale_0".equals(tag)) {
          return new ViewErrorFlashSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_flash_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWICONCARTLAYOUTPROJX: {
        if ("layout/view_icon_cart_layout_projx_0".equals(tag)) {
          return new ViewIconCartLayoutProjxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_cart_layout_projx is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWICONNOTIFICATIONLAYOUTPROJX: {
        if ("layout/view_icon_notification_layout_projx_0".equals(tag)) {
          return new ViewIconNotificationLayoutProjxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_notification_layout_projx is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWICONPOINTLAYOUTPROJX: {
        if ("layout/view_icon_point_layout_projx_0".equals(tag)) {
          return new ViewIconPointLayoutProjxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_point_layout_projx is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWICONSETTINGSLAYOUTPROJX: {
        if ("layout/view_icon_settings_layout_projx_0".equals(tag)) {
          return new ViewIconSettingsLayoutProjxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_settings_layout_projx is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONBOARDINGNOTIFICATIONALERT: {
        if ("layout/view_onboarding_notification_alert_0".equals(tag)) {
          return new ViewOnboardingNotificationAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onboarding_notification_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPTIONSELECT: {
        if ("layout/view_option_select_0".equals(tag)) {
          return new ViewOptionSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_option_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTSELECT: {
        if ("layout/view_payment_select_0".equals(tag)) {
          return new ViewPaymentSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECEIPTINFO: {
        if ("layout/view_receipt_info_0".equals(tag)) {
          return new ViewReceiptInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_receipt_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTBUYERINFO: {
        if ("layout/view_select_buyer_info_0".equals(tag)) {
          return new ViewSelectBuyerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_buyer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTRECEIVEINFO: {
        if ("layout/view_select_receive_info_0".equals(tag)) {
          return new ViewSelectReceiveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_receive_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERDASHBOARDTASKPROGRESS: {
        if ("layout/view_user_dashboard_task_progress_0".equals(tag)) {
          return new ViewUserDashboardTaskProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_dashboard_task_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_XPROJAUTOCOMPLETEACTIVITY: {
        if ("layout/xproj_auto_complete_activity_0".equals(tag)) {
          return new XprojAutoCompleteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_auto_complete_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_XPROJAUTOCOMPLETEFRAGMENT: {
        if ("layout/xproj_auto_complete_fragment_0".equals(tag)) {
          return new XprojAutoCompleteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_auto_complete_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_XPROJGALLERYFRAGMENT: {
        if ("layout/xproj_gallery_fragment_0".equals(tag)) {
          return new XprojGalleryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_gallery_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_XPROJSEARCHACTIVITY: {
        if ("layout/xproj_search_activity_0".equals(tag)) {
          return new XprojSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_XPROJSEARCHFRAGMENT: {
        if ("layout/xproj_search_fragment_0".equals(tag)) {
          return new XprojSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_XPROJUNBOXPHOTOFRAGMENT: {
        if ("layout/xproj_unbox_photo_fragment_0".equals(tag)) {
          return new XprojUnboxPhotoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_unbox_photo_fragment is invalid. Received: " + tag);
      }
      // The id is 194, one above xproj_unbox_photo_fragment, even though this name sorts earlier.
      // It still lies between 151 and 200, so it belongs in this helper: (194 - 1) / 50 = 3.
      case  LAYOUT_XPROJAUTOSUGGESTIONACTIVITY: {
        if ("layout/xproj_auto_suggestion_activity_0".equals(tag)) {
          return new XprojAutoSuggestionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_auto_suggestion_activity is invalid. Received: " + tag);
      }
      // The case for 195, the highest internal id in use. Its binding class is
      // XprojAutoSuggestionFragmentBindingImpl, and it expects the tag
      // "layout/xproj_auto_suggestion_fragment_0".
      case  LAYOUT_XPROJAUTOSUGGESTIONFRAGMENT: {
        if ("layout/xproj_auto_suggestion_fragment_0".equals(tag)) {
          return new XprojAutoSuggestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xproj_auto_suggestion_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 151 to 200 with no case. Ids 196 to 200 have none yet.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It looks up the internal id and, for a known
   * layout, reads the root's tag and calls the helper for that id's block. It returns null when
   * the layout id is not in this class's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. An R.layout id from another
    // module or library therefore comes back as 0, and no internal id uses 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag read entirely and reaches the final return null, so a view
    // without a tag is only an error for layouts this class knows.
    if(internalId > 0) {
      // This is the tag of the view passed in, which the helpers compare against strings of the
      // form "layout/<name>_0".
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag fails here with a plain RuntimeException before any
        // helper runs. A non-null but wrong tag instead reaches a helper and fails with
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1; each helper method handles a block of 50
      switch((internalId - 1) / 50) {
        // Ids 1 to 50. For example, dialog_rating_content maps to 37, and (37 - 1) / 50 = 0 gives
        // this case.
        case 0:  {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100. For example, row_checkout_price_group_detail_subtotal maps to 80, and (80
        // - 1) / 50 = 1 gives this case.
        case 1:  {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 150. For example, row_order_detail_title_header maps to 122, and (122 - 1) /
        // 50 = 2 gives this case.
        case 2:  {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Ids 151 to 200. For example, xproj_auto_complete_activity maps to 188, and (188 - 1) /
        // 50 = 3 gives this case.
        case 3:  {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every stored internal id, 1
    // to 195, yields a quotient from 0 to 3, so with the current table the switch above does not
    // fall out to this line.
    return null;
  }

  /**
   * Variant for a layout built from several root views. It returns null for a null or empty array
   * and for an unknown layout. For a known layout, it checks that the first view has a tag and
   * then also returns null, because no path in this method constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first, so views[0] below is never read from an empty array and cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same "0 means unknown" rule as the single-view method.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined. Tags on views[1] and later are not read here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout with a tagged first view still gets null here, the same result as an
      // unknown layout.
      return null;
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout id it was inflated from. For
   * example, "layout/row_coupon_amount_0" returns R.layout.row_coupon_amount. A null or unmatched
   * tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching the map. Zero is the same "not found" value that
    // getDataBinder's table uses, so callers can test a single sentinel.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup and fills its map. Later calls only read
    // it.
    Integer tmpInt = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not a key, such as one with a suffix other than "_0" or one naming a layout
    // not listed, gives null from HashMap.get and ends here.
    if (tmpInt == null) {
      return 0;
    }
    // Unboxed on return. Null was handled just above, so the unboxing cannot throw
    // NullPointerException.
    return tmpInt;
  }

  /**
   * Maps a binding variable id from 0 to 41 to its name, such as 18 to "message" or 39 to
   * "viewModel". An id outside the table returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. The first call here initializes
    // InnerBrLookup and fills its 42 entries.
    String tmpStr = InnerBrLookup.sKeys.get(localId);
    // The check returns the same null that get already produced. An id such as 42 or -1, absent
    // from the table, ends here.
    if (tmpStr == null) {
      return null;
    }
    return tmpStr;
  }

  /**
   * Lists other mappers for layouts this class has no entry for, so the runtime can consult them
   * when this class returns null. Each call builds a new list holding two new mapper instances.
   * The order in which they are added is the order of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls that follow, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with the fully qualified name because its simple name, DataBinderMapperImpl, is the
    // same as this class's own name and would otherwise refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same name clash, and also constructed fresh on every call to
    // collectDependencies.
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class. The JVM initializes a class only on its
   * first active use, so the table is built on the first call to convertBrIdToString rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 41 are dense, and the 42 puts match the capacity given. The field reference is
     * final, but the contents can still change; in the shown code, only the static block writes to
     * it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // "ProjectXInitializedManager" with a capital P takes id 1 and sorts ahead of the lowercase
      // names because uppercase letters come before '_' and lowercase letters in character order.
      // It is a different key from "projectXInitializedManager" at id 30.
      sKeys.put(1, "ProjectXInitializedManager");
      // "_all" takes id 0, the lowest value. The remaining names start at 1.
      sKeys.put(0, "_all");
      sKeys.put(2, "actionBarTitle");
      sKeys.put(3, "actionbarLayout");
      sKeys.put(4, "backText");
      sKeys.put(5, "backTextVisibility");
      sKeys.put(6, "backToHomeVisibility");
      sKeys.put(7, "fvmodel");
      sKeys.put(8, "isAlcohol");
      sKeys.put(9, "isBuy123");
      sKeys.put(10, "isBuy123Style");
      sKeys.put(11, "isEmptyColor");
      sKeys.put(12, "isFromBuy123");
      sKeys.put(13, "isOversea");
      sKeys.put(14, "isSelfie");
      sKeys.put(15, "isShowPhone");
      sKeys.put(16, "isVisibility");
      sKeys.put(17, "menu");
      sKeys.put(18, "message");
      sKeys.put(19, "optCodeMsg");
      sKeys.put(20, "optionName");
      sKeys.put(21, "optionNotice");
      sKeys.put(22, "optionType");
      sKeys.put(23, "optionWording");
      sKeys.put(24, "orderListMainViewModel");
      sKeys.put(25, "orderSourceIsBuy123");
      sKeys.put(26, "personalAddress");
      sKeys.put(27, "personalName");
      sKeys.put(28, "personalPhone");
      // Ids 29, 30 and 32 hold three spellings that differ only in letter case or one word:
      // projectXInitManager, projectXInitializedManager and projectXinitManager. The lookup is
      // exact, so each spelling keeps its own id and name.
      sKeys.put(29, "projectXInitManager");
      sKeys.put(30, "projectXInitializedManager");
      sKeys.put(31, "projectXManager");
      sKeys.put(32, "projectXinitManager");
      sKeys.put(33, "receiveIcon");
      sKeys.put(34, "receiveTitle");
      sKeys.put(35, "searchBarHintText");
      sKeys.put(36, "sectionIcon");
      sKeys.put(37, "sectionText");
      sKeys.put(38, "themeTextColor");
      // "viewModel" at 39 and "viewmodel" at 40 differ only in case. They are separate variable
      // ids, and convertBrIdToString returns whichever spelling matches the id given.
      sKeys.put(39, "viewModel");
      sKeys.put(40, "viewmodel");
      // This is the highest id, 41. Any larger value falls outside the table and makes
      // convertBrIdToString return null.
      sKeys.put(41, "vouchersListMainViewModel");
    }
  }

  /**
   * Holds the tag-to-layout map in a nested class so it is built on the first call to getLayoutId,
   * not when the outer class loads. Each key is exactly the tag string one helper case accepts,
   * and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's internal
   * id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 193 is a starting capacity. HashMap resizes itself once its load factor is exceeded, so
     * the 195 entries all fit. Keys are compared with String.equals, which is case sensitive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(193);

    static {
      sKeys.put("layout/actionbar_item_projx_buy123_0", com.dradadex.projectx.R.layout.actionbar_item_projx_buy123);
      sKeys.put("layout/actionbar_item_projx_pcone_0", com.dradadex.projectx.R.layout.actionbar_item_projx_pcone);
      sKeys.put("layout/actionbar_limit_campaign_0", com.dradadex.projectx.R.layout.actionbar_limit_campaign);
      sKeys.put("layout/activity_camera2_0", com.dradadex.projectx.R.layout.activity_camera2);
      sKeys.put("layout/activity_carousell_view_0", com.dradadex.projectx.R.layout.activity_carousell_view);
      sKeys.put("layout/activity_check_out_0", com.dradadex.projectx.R.layout.activity_check_out);
      sKeys.put("layout/activity_external_success_0", com.dradadex.projectx.R.layout.activity_external_success);
      sKeys.put("layout/activity_order_list_xproj_0", com.dradadex.projectx.R.layout.activity_order_list_xproj);
      sKeys.put("layout/activity_vouchers_list_0", com.dradadex.projectx.R.layout.activity_vouchers_list);
      sKeys.put("layout/activity_xproj_review_list_0", com.dradadex.projectx.R.layout.activity_xproj_review_list);
      sKeys.put("layout/announcement_message_0", com.dradadex.projectx.R.layout.announcement_message);
      sKeys.put("layout/banner_campagin_0", com.dradadex.projectx.R.layout.banner_campagin);
      sKeys.put("layout/banner_view_0", com.dradadex.projectx.R.layout.banner_view);
      sKeys.put("layout/bottom_sheet_announcement_message_0", com.dradadex.projectx.R.layout.bottom_sheet_announcement_message);
      sKeys.put("layout/bottom_sheet_checkout_methods_select_px_0", com.dradadex.projectx.R.layout.bottom_sheet_checkout_methods_select_px);
      sKeys.put("layout/bottom_sheet_checkout_webview_0", com.dradadex.projectx.R.layout.bottom_sheet_checkout_webview);
      sKeys.put("layout/bottom_sheet_extra_banner_info_webview_0", com.dradadex.projectx.R.layout.bottom_sheet_extra_banner_info_webview);
      sKeys.put("layout/bottom_sheet_guarantee_webview_0", com.dradadex.projectx.R.layout.bottom_sheet_guarantee_webview);
      sKeys.put("layout/bottom_sheet_image_source_chooser_0", com.dradadex.projectx.R.layout.bottom_sheet_image_source_chooser);
      sKeys.put("layout/bottom_sheet_incentive_popup_0", com.dradadex.projectx.R.layout.bottom_sheet_incentive_popup);
      sKeys.put("layout/bottom_sheet_line_points_feedback_0", com.dradadex.projectx.R.layout.bottom_sheet_line_points_feedback);
      sKeys.put("layout/bottom_sheet_packages_select_0", com.dradadex.projectx.R.layout.bottom_sheet_packages_select);
      sKeys.put("layout/bottom_sheet_payments_info_0", com.dradadex.projectx.R.layout.bottom_sheet_payments_info);
      // bottomsheet_deliver appears in file-name order here. Through INTERNAL_LAYOUT_ID_LOOKUP its
      // R.layout id leads to internal id 24 and to the case in internalGetViewDataBinding0.
      sKeys.put("layout/bottomsheet_deliver_0", com.dradadex.projectx.R.layout.bottomsheet_deliver);
      sKeys.put("layout/bottomsheet_item_payment_0", com.dradadex.projectx.R.layout.bottomsheet_item_payment);
      sKeys.put("layout/bottomsheet_item_relatedevent_0", com.dradadex.projectx.R.layout.bottomsheet_item_relatedevent);
      sKeys.put("layout/bottomsheet_item_relatedguarantee_0", com.dradadex.projectx.R.layout.bottomsheet_item_relatedguarantee);
      sKeys.put("layout/bottomsheet_item_shipmentanddistribution_0", com.dradadex.projectx.R.layout.bottomsheet_item_shipmentanddistribution);
      sKeys.put("layout/bottomsheet_list_0", com.dradadex.projectx.R.layout.bottomsheet_list);
      sKeys.put("layout/bottomsheet_product_type_0", com.dradadex.projectx.R.layout.bottomsheet_product_type);
      sKeys.put("layout/bottomsheet_search_filter_0", com.dradadex.projectx.R.layout.bottomsheet_search_filter);
      sKeys.put("layout/bottomsheet_usecoupon_0", com.dradadex.projectx.R.layout.bottomsheet_usecoupon);
      sKeys.put("layout/coupon_list_bottom_sheet_0", com.dradadex.projectx.R.layout.coupon_list_bottom_sheet);
      sKeys.put("layout/coupon_list_bottom_view_pager_0", com.dradadex.projectx.R.layout.coupon_list_bottom_view_pager);
      sKeys.put("layout/coupon_list_package_info_0", com.dradadex.projectx.R.layout.coupon_list_package_info);
      sKeys.put("layout/dialog_rating_container_0", com.dradadex.projectx.R.layout.dialog_rating_container);
      sKeys.put("layout/dialog_rating_content_0", com.dradadex.projectx.R.layout.dialog_rating_content);
      sKeys.put("layout/fragment_adult_warning_0", com.dradadex.projectx.R.layout.fragment_adult_warning);
      sKeys.put("layout/fragment_base_webivew_0", com.dradadex.projectx.R.layout.fragment_base_webivew);
      sKeys.put("layout/fragment_camera2_0", com.dradadex.projectx.R.layout.fragment_camera2);
      sKeys.put("layout/fragment_checkout_0", com.dradadex.projectx.R.layout.fragment_checkout);
      sKeys.put("layout/fragment_checkout_add_address_0", com.dradadex.projectx.R.layout.fragment_checkout_add_address);
      sKeys.put("layout/fragment_checkout_cvs_receiver_info_0", com.dradadex.projectx.R.layout.fragment_checkout_cvs_receiver_info);
      sKeys.put("layout/fragment_flash_sale_xproj_0", com.dradadex.projectx.R.layout.fragment_flash_sale_xproj);
      sKeys.put("layout/fragment_item_projx_0", com.dradadex.projectx.R.layout.fragment_item_projx);
      sKeys.put("layout/fragment_item_projx_coordinatorlayout_test_0", com.dradadex.projectx.R.layout.fragment_item_projx_coordinatorlayout_test);
      sKeys.put("layout/fragment_order_detail_0", com.dradadex.projectx.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_list_all_0", com.dradadex.projectx.R.layout.fragment_order_list_all);
      sKeys.put("layout/fragment_order_list_empty_0", com.dradadex.projectx.R.layout.fragment_order_list_empty);
      sKeys.put("layout/fragment_order_list_main_0", com.dradadex.projectx.R.layout.fragment_order_list_main);
      sKeys.put("layout/fragment_order_list_pending_all_0", com.dradadex.projectx.R.layout.fragment_order_list_pending_all);
      sKeys.put("layout/fragment_order_refund_web_0", com.dradadex.projectx.R.layout.fragment_order_refund_web);
      sKeys.put("layout/fragment_oversea_preselect_bottom_sheet_dialog_0", com.dradadex.projectx.R.layout.fragment_oversea_preselect_bottom_sheet_dialog);
      sKeys.put("layout/fragment_payment_webview_0", com.dradadex.projectx.R.layout.fragment_payment_webview);
      sKeys.put("layout/fragment_phone_captcha_verify_0", com.dradadex.projectx.R.layout.fragment_phone_captcha_verify);
      sKeys.put("layout/fragment_phone_verify_0", com.dradadex.projectx.R.layout.fragment_phone_verify);
      sKeys.put("layout/fragment_returnandcancelorder_0", com.dradadex.projectx.R.layout.fragment_returnandcancelorder);
      sKeys.put("layout/fragment_user_address_list_0", com.dradadex.projectx.R.layout.fragment_user_address_list);
      sKeys.put("layout/fragment_voucher_list_available_0", com.dradadex.projectx.R.layout.fragment_voucher_list_available);
      sKeys.put("layout/fragment_voucher_list_empty_0", com.dradadex.projectx.R.layout.fragment_voucher_list_empty);
      sKeys.put("layout/fragment_voucher_list_main_0", com.dradadex.projectx.R.layout.fragment_voucher_list_main);
      sKeys.put("layout/fragment_voucher_list_unavailable_0", com.dradadex.projectx.R.layout.fragment_voucher_list_unavailable);
      sKeys.put("layout/fragment_x_main_0", com.dradadex.projectx.R.layout.fragment_x_main);
      sKeys.put("layout/fragment_x_user_dashboard_0", com.dradadex.projectx.R.layout.fragment_x_user_dashboard);
      sKeys.put("layout/home_banner_view_0", com.dradadex.projectx.R.layout.home_banner_view);
      sKeys.put("layout/kyc_activity_0", com.dradadex.projectx.R.layout.kyc_activity);
      sKeys.put("layout/kyc_fragment_0", com.dradadex.projectx.R.layout.kyc_fragment);
      sKeys.put("layout/layout_comparison_report_0", com.dradadex.projectx.R.layout.layout_comparison_report);
      sKeys.put("layout/overlay_background_imageview_0", com.dradadex.projectx.R.layout.overlay_background_imageview);
      sKeys.put("layout/package_list_0", com.dradadex.projectx.R.layout.package_list);
      sKeys.put("layout/paging_loading_progress_bar_0", com.dradadex.projectx.R.layout.paging_loading_progress_bar);
      sKeys.put("layout/payment_method_banks_credit_0", com.dradadex.projectx.R.layout.payment_method_banks_credit);
      sKeys.put("layout/placard_layout_0", com.dradadex.projectx.R.layout.placard_layout);
      sKeys.put("layout/reward_tag_layout_0", com.dradadex.projectx.R.layout.reward_tag_layout);
      sKeys.put("layout/row_banner_two_view_0", com.dradadex.projectx.R.layout.row_banner_two_view);
      sKeys.put("layout/row_checkout_auto_register_checkbox_0", com.dradadex.projectx.R.layout.row_checkout_auto_register_checkbox);
      sKeys.put("layout/row_checkout_price_group_detail_discount_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_discount);
      sKeys.put("layout/row_checkout_price_group_detail_normal_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_normal);
      sKeys.put("layout/row_checkout_price_group_detail_promotion_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_promotion);
      sKeys.put("layout/row_checkout_price_group_detail_subtotal_0", com.dradadex.projectx.R.layout.row_checkout_price_group_detail_subtotal);
      sKeys.put("layout/row_commodity_page_discount_0", com.dradadex.projectx.R.layout.row_commodity_page_discount);
      sKeys.put("layout/row_coupon_amount_0", com.dradadex.projectx.R.layout.row_coupon_amount);
      sKeys.put("layout/row_feedback_item_0", com.dradadex.projectx.R.layout.row_feedback_item);
      sKeys.put("layout/row_guaguacard_countdown_0", com.dradadex.projectx.R.layout.row_guaguacard_countdown);
      sKeys.put("layout/row_hot_sale_items_0", com.dradadex.projectx.R.layout.row_hot_sale_items);
      sKeys.put("layout/row_item_bottomsheet_promotion_coupon_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_promotion_coupon);
      sKeys.put("layout/row_item_bottomsheet_relatedguarantee_description_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_description);
      sKeys.put("layout/row_item_bottomsheet_relatedguarantee_image_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_image);
      sKeys.put("layout/row_item_bottomsheet_relatedguarantee_title_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_relatedguarantee_title);
      sKeys.put("layout/row_item_bottomsheet_shipmentinfo_description_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shipmentinfo_description);
      sKeys.put("layout/row_item_bottomsheet_shipmentinfo_title_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shipmentinfo_title);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_distribution_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_distribution);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_package_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_package);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_shipping_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_shipping);
      sKeys.put("layout/row_item_bottomsheet_shippinganddistribution_title_0", com.dradadex.projectx.R.layout.row_item_bottomsheet_shippinganddistribution_title);
      sKeys.put("layout/row_limited_campaign_nor_item_0", com.dradadex.projectx.R.layout.row_limited_campaign_nor_item);
      sKeys.put("layout/row_limited_campaign_normal_home_0", com.dradadex.projectx.R.layout.row_limited_campaign_normal_home);
      // The sp_home_item key comes before the special_home key, matching their ids 98 and 99 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/row_limited_campaign_sp_home_item_0", com.dradadex.projectx.R.layout.row_limited_campaign_sp_home_item);
      sKeys.put("layout/row_limited_campaign_special_home_0", com.dradadex.projectx.R.layout.row_limited_campaign_special_home);
      sKeys.put("layout/row_main_branch_sale_item_px_0", com.dradadex.projectx.R.layout.row_main_branch_sale_item_px);
      sKeys.put("layout/row_main_cart_recomend_item_0", com.dradadex.projectx.R.layout.row_main_cart_recomend_item);
      sKeys.put("layout/row_main_category_px_0", com.dradadex.projectx.R.layout.row_main_category_px);
      sKeys.put("layout/row_main_curation_themes_commodities_list_0", com.dradadex.projectx.R.layout.row_main_curation_themes_commodities_list);
      sKeys.put("layout/row_main_curation_themes_list_commodity_0", com.dradadex.projectx.R.layout.row_main_curation_themes_list_commodity);
      sKeys.put("layout/row_main_hot_item_px_0", com.dradadex.projectx.R.layout.row_main_hot_item_px);
      sKeys.put("layout/row_main_hot_searches_px_0", com.dradadex.projectx.R.layout.row_main_hot_searches_px);
      sKeys.put("layout/row_main_light_themes_commodities_list_0", com.dradadex.projectx.R.layout.row_main_light_themes_commodities_list);
      sKeys.put("layout/row_main_light_themes_list_commodity_0", com.dradadex.projectx.R.layout.row_main_light_themes_list_commodity);
      sKeys.put("layout/row_main_lightweight_recommend_0", com.dradadex.projectx.R.layout.row_main_lightweight_recommend);
      sKeys.put("layout/row_main_new_item_px_0", com.dradadex.projectx.R.layout.row_main_new_item_px);
      sKeys.put("layout/row_main_new_items_px_0", com.dradadex.projectx.R.layout.row_main_new_items_px);
      sKeys.put("layout/row_main_poppular_events_px_0", com.dradadex.projectx.R.layout.row_main_poppular_events_px);
      sKeys.put("layout/row_main_premium_merchant_px_0", com.dradadex.projectx.R.layout.row_main_premium_merchant_px);
      sKeys.put("layout/row_main_recently_viewed_item_0", com.dradadex.projectx.R.layout.row_main_recently_viewed_item);
      sKeys.put("layout/row_main_recently_viewed_items_0", com.dradadex.projectx.R.layout.row_main_recently_viewed_items);
      sKeys.put("layout/row_main_themes_list_0", com.dradadex.projectx.R.layout.row_main_themes_list);
      sKeys.put("layout/row_my_point_user_center_0", com.dradadex.projectx.R.layout.row_my_point_user_center);
      sKeys.put("layout/row_normal_activity_0", com.dradadex.projectx.R.layout.row_normal_activity);
      sKeys.put("layout/row_order_detail_0", com.dradadex.projectx.R.layout.row_order_detail);
      sKeys.put("layout/row_order_detail_for_holder_0", com.dradadex.projectx.R.layout.row_order_detail_for_holder);
      sKeys.put("layout/row_order_detail_product_0", com.dradadex.projectx.R.layout.row_order_detail_product);
      sKeys.put("layout/row_order_detail_title_header_0", com.dradadex.projectx.R.layout.row_order_detail_title_header);
      sKeys.put("layout/row_order_detail_voucher_button_0", com.dradadex.projectx.R.layout.row_order_detail_voucher_button);
      sKeys.put("layout/row_order_list_0", com.dradadex.projectx.R.layout.row_order_list);
      sKeys.put("layout/row_order_list_item_0", com.dradadex.projectx.R.layout.row_order_list_item);
      sKeys.put("layout/row_overlay_image_0", com.dradadex.projectx.R.layout.row_overlay_image);
      sKeys.put("layout/row_package_list_0", com.dradadex.projectx.R.layout.row_package_list);
      sKeys.put("layout/row_package_list_option_0", com.dradadex.projectx.R.layout.row_package_list_option);
      sKeys.put("layout/row_payment_method_banks_0", com.dradadex.projectx.R.layout.row_payment_method_banks);
      sKeys.put("layout/row_personalized_advanced_search_item_0", com.dradadex.projectx.R.layout.row_personalized_advanced_search_item);
      sKeys.put("layout/row_point_promote_0", com.dradadex.projectx.R.layout.row_point_promote);
      sKeys.put("layout/row_popular_event_px_0", com.dradadex.projectx.R.layout.row_popular_event_px);
      sKeys.put("layout/row_premium_commodity_0", com.dradadex.projectx.R.layout.row_premium_commodity);
      sKeys.put("layout/row_profile_0", com.dradadex.projectx.R.layout.row_profile);
      sKeys.put("layout/row_recommend_product_0", com.dradadex.projectx.R.layout.row_recommend_product);
      sKeys.put("layout/row_recy_recommend_product_0", com.dradadex.projectx.R.layout.row_recy_recommend_product);
      sKeys.put("layout/row_returnandcancelorder_item_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_item);
      sKeys.put("layout/row_returnandcancelorder_submit_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_submit);
      sKeys.put("layout/row_returnandcancelorder_title_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_title);
      sKeys.put("layout/row_returnandcancelorder_warning_0", com.dradadex.projectx.R.layout.row_returnandcancelorder_warning);
      sKeys.put("layout/row_row_recommend_product_0", com.dradadex.projectx.R.layout.row_row_recommend_product);
      sKeys.put("layout/row_row_recy_recommend_product_0", com.dradadex.projectx.R.layout.row_row_recy_recommend_product);
      sKeys.put("layout/row_shop_header_0", com.dradadex.projectx.R.layout.row_shop_header);
      sKeys.put("layout/row_shop_info_0", com.dradadex.projectx.R.layout.row_shop_info);
      sKeys.put("layout/row_shop_title_header_0", com.dradadex.projectx.R.layout.row_shop_title_header);
      // Maps the login-register tag to its R.layout id. getDataBinder then turns that id into 146,
      // and (146 - 1) / 50 = 2.
      sKeys.put("layout/row_user_dash_board_login_register_0", com.dradadex.projectx.R.layout.row_user_dash_board_login_register);
      sKeys.put("layout/row_user_dashboard_banners_0", com.dradadex.projectx.R.layout.row_user_dashboard_banners);
      sKeys.put("layout/row_user_dashboard_campaigns_0", com.dradadex.projectx.R.layout.row_user_dashboard_campaigns);
      sKeys.put("layout/row_user_dashboard_daily_task_list_0", com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list);
      sKeys.put("layout/row_user_dashboard_daily_task_list_element_0", com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list_element);
      sKeys.put("layout/row_user_dashboard_daily_task_list_element_tags_0", com.dradadex.projectx.R.layout.row_user_dashboard_daily_task_list_element_tags);
      sKeys.put("layout/row_user_dashboard_entrance_0", com.dradadex.projectx.R.layout.row_user_dashboard_entrance);
      sKeys.put("layout/row_user_dashboard_entrances_0", com.dradadex.projectx.R.layout.row_user_dashboard_entrances);
      sKeys.put("layout/row_user_dashboard_main_entrance_0", com.dradadex.projectx.R.layout.row_user_dashboard_main_entrance);
      sKeys.put("layout/row_user_dashboard_my_point_0", com.dradadex.projectx.R.layout.row_user_dashboard_my_point);
      sKeys.put("layout/row_voucher_detail_0", com.dradadex.projectx.R.layout.row_voucher_detail);
      sKeys.put("layout/row_voucher_list_0", com.dradadex.projectx.R.layout.row_voucher_list);
      sKeys.put("layout/row_voucher_list_item_0", com.dradadex.projectx.R.layout.row_voucher_list_item);
      sKeys.put("layout/row_x_banner_two_0", com.dradadex.projectx.R.layout.row_x_banner_two);
      sKeys.put("layout/row_x_homepage_search_bar_0", com.dradadex.projectx.R.layout.row_x_homepage_search_bar);
      sKeys.put("layout/row_x_hot_category_0", com.dradadex.projectx.R.layout.row_x_hot_category);
      sKeys.put("layout/row_x_hot_search_0", com.dradadex.projectx.R.layout.row_x_hot_search);
      sKeys.put("layout/row_x_main_title_0", com.dradadex.projectx.R.layout.row_x_main_title);
      sKeys.put("layout/row_x_premium_merchant_0", com.dradadex.projectx.R.layout.row_x_premium_merchant);
      sKeys.put("layout/row_x_rv_layoutmanager_0", com.dradadex.projectx.R.layout.row_x_rv_layoutmanager);
      sKeys.put("layout/row_x_search_bar_0", com.dradadex.projectx.R.layout.row_x_search_bar);
      sKeys.put("layout/row_x_user_dashboard_top_bar_0", com.dradadex.projectx.R.layout.row_x_user_dashboard_top_bar);
      sKeys.put("layout/view_actionbar_0", com.dradadex.projectx.R.layout.view_actionbar);
      sKeys.put("layout/view_actionbar_search_activity_0", com.dradadex.projectx.R.layout.view_actionbar_search_activity);
      sKeys.put("layout/view_checkbox_0", com.dradadex.projectx.R.layout.view_checkbox);
      sKeys.put("layout/view_checkout_payment_0", com.dradadex.projectx.R.layout.view_checkout_payment);
      sKeys.put("layout/view_checkout_payment_price_detail_groups_0", com.dradadex.projectx.R.layout.view_checkout_payment_price_detail_groups);
      sKeys.put("layout/view_checkout_real_name_auth_0", com.dradadex.projectx.R.layout.view_checkout_real_name_auth);
      sKeys.put("layout/view_checkout_section_title_0", com.dradadex.projectx.R.layout.view_checkout_section_title);
      sKeys.put("layout/view_delivery_select_0", com.dradadex.projectx.R.layout.view_delivery_select);
      sKeys.put("layout/view_error_flash_sale_0", com.dradadex.projectx.R.layout.view_error_flash_sale);
      sKeys.put("layout/view_icon_cart_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_cart_layout_projx);
      sKeys.put("layout/view_icon_notification_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_notification_layout_projx);
      sKeys.put("layout/view_icon_point_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_point_layout_projx);
      sKeys.put("layout/view_icon_settings_layout_projx_0", com.dradadex.projectx.R.layout.view_icon_settings_layout_projx);
      sKeys.put("layout/view_onboarding_notification_alert_0", com.dradadex.projectx.R.layout.view_onboarding_notification_alert);
      sKeys.put("layout/view_option_select_0", com.dradadex.projectx.R.layout.view_option_select);
      sKeys.put("layout/view_payment_select_0", com.dradadex.projectx.R.layout.view_payment_select);
      sKeys.put("layout/view_receipt_info_0", com.dradadex.projectx.R.layout.view_receipt_info);
      sKeys.put("layout/view_select_buyer_info_0", com.dradadex.projectx.R.layout.view_select_buyer_info);
      sKeys.put("layout/view_select_receive_info_0", com.dradadex.projectx.R.layout.view_select_receive_info);
      sKeys.put("layout/view_user_dashboard_task_progress_0", com.dradadex.projectx.R.layout.view_user_dashboard_task_progress);
      sKeys.put("layout/xproj_auto_complete_activity_0", com.dradadex.projectx.R.layout.xproj_auto_complete_activity);
      sKeys.put("layout/xproj_auto_complete_fragment_0", com.dradadex.projectx.R.layout.xproj_auto_complete_fragment);
      sKeys.put("layout/xproj_gallery_fragment_0", com.dradadex.projectx.R.layout.xproj_gallery_fragment);
      sKeys.put("layout/xproj_search_activity_0", com.dradadex.projectx.R.layout.xproj_search_activity);
      sKeys.put("layout/xproj_search_fragment_0", com.dradadex.projectx.R.layout.xproj_search_fragment);
      sKeys.put("layout/xproj_unbox_photo_fragment_0", com.dradadex.projectx.R.layout.xproj_unbox_photo_fragment);
      // The two auto_suggestion entries are last here, as they are in the other tables. Their
      // R.layout ids lead to internal ids 194 and 195, both handled by
      // internalGetViewDataBinding3.
      sKeys.put("layout/xproj_auto_suggestion_activity_0", com.dradadex.projectx.R.layout.xproj_auto_suggestion_activity);
      sKeys.put("layout/xproj_auto_suggestion_fragment_0", com.dradadex.projectx.R.layout.xproj_auto_suggestion_fragment);
    }
  }
}
