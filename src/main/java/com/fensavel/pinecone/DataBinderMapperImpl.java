/*
 * Turns this module's layout resource ids and root-view tag strings into concrete data binding
 * objects, and answers the reverse lookups the binding runtime asks of a mapper. getDataBinder
 * first converts a resource id into a dense internal code from 1 to 33 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the exact string expected
 * for that layout and builds the matching *BindingImpl. getLayoutId runs the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup. convertBrIdToString maps numeric binding
 * ids to property names through InnerBrLookup, and collectDependencies hands back three further
 * mappers. Every table is filled once in a static initializer and only read afterwards, so a
 * layout added to one table must be added to the others as well.
 */
package com.fensavel.pinecone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.databinding.ActivityCartBindingImpl;
import com.fensavel.pinecone.databinding.ActivityCartEmptyViewBindingImpl;
import com.fensavel.pinecone.databinding.ActivityLoginBindingImpl;
import com.fensavel.pinecone.databinding.BottomsheetCartCheckoutdetaillistBindingImpl;
import com.fensavel.pinecone.databinding.BottomsheetCartShipmentinfoBindingImpl;
import com.fensavel.pinecone.databinding.CartCheckoutDetailGroupsListBindingImpl;
import com.fensavel.pinecone.databinding.FragmentCartPxBindingImpl;
import com.fensavel.pinecone.databinding.FragmentItemPconeBindingImpl;
import com.fensavel.pinecone.databinding.FragmentPconeItemProjxBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetCheckoutdetaillistDividelineBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetDividelineBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetShipmentinfoIteminterpretationBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetShipmentinfoShipmentBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetShipmentinfoWarningBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetUsecouponCouponBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetUsecouponPromotionBindingImpl;
import com.fensavel.pinecone.databinding.RowCartBottomsheetUsecouponTitleBindingImpl;
import com.fensavel.pinecone.databinding.RowCartItemActivityBindingImpl;
import com.fensavel.pinecone.databinding.RowCartItemLabelBindingImpl;
import com.fensavel.pinecone.databinding.RowCartItemTagBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartBannerBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartEmptyBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartGroupItemBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartGroupShipmentNoticeBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartInvalidGroupItemBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartInvalidItemsTitleBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartSpacingBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartTitleBindingImpl;
import com.fensavel.pinecone.databinding.SectionCartTitleShipmentNoticeBindingImpl;
import com.fensavel.pinecone.databinding.ViewActionbarCartactivityBindingImpl;
import com.fensavel.pinecone.databinding.ViewOnboardingNotificationBindingImpl;
import com.fensavel.pinecone.databinding.ViewShopcartEditmodeBottomBindingImpl;
import com.fensavel.pinecone.databinding.ViewShopcartGocheckoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: the LAYOUT_* constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, the case in getDataBinder that checks the tag, and the
 * tag-to-id entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 33 with no gaps and are used only as switch labels. They start at
   * 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to keep meaning "not a
   * layout of this mapper"; a constant set to 0 would make its layout unreachable in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCART = 1;

  private static final int LAYOUT_ACTIVITYCARTEMPTYVIEW = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_BOTTOMSHEETCARTCHECKOUTDETAILLIST = 4;

  private static final int LAYOUT_BOTTOMSHEETCARTSHIPMENTINFO = 5;

  private static final int LAYOUT_CARTCHECKOUTDETAILGROUPSLIST = 6;

  private static final int LAYOUT_FRAGMENTCARTPX = 7;

  private static final int LAYOUT_FRAGMENTITEMPCONE = 8;

  private static final int LAYOUT_FRAGMENTPCONEITEMPROJX = 9;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETCHECKOUTDETAILLISTDIVIDELINE = 10;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETDIVIDELINE = 11;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOITEMINTERPRETATION = 12;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOSHIPMENT = 13;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOWARNING = 14;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONCOUPON = 15;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONPROMOTION = 16;

  private static final int LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONTITLE = 17;

  private static final int LAYOUT_ROWCARTITEMACTIVITY = 18;

  private static final int LAYOUT_ROWCARTITEMLABEL = 19;

  private static final int LAYOUT_ROWCARTITEMTAG = 20;

  private static final int LAYOUT_SECTIONCARTBANNER = 21;

  private static final int LAYOUT_SECTIONCARTEMPTY = 22;

  private static final int LAYOUT_SECTIONCARTGROUPITEM = 23;

  private static final int LAYOUT_SECTIONCARTGROUPSHIPMENTNOTICE = 24;

  private static final int LAYOUT_SECTIONCARTINVALIDGROUPITEM = 25;

  private static final int LAYOUT_SECTIONCARTINVALIDITEMSTITLE = 26;

  private static final int LAYOUT_SECTIONCARTSPACING = 27;

  private static final int LAYOUT_SECTIONCARTTITLE = 28;

  private static final int LAYOUT_SECTIONCARTTITLESHIPMENTNOTICE = 29;

  private static final int LAYOUT_VIEWACTIONBARCARTACTIVITY = 30;

  private static final int LAYOUT_VIEWONBOARDINGNOTIFICATION = 31;

  private static final int LAYOUT_VIEWSHOPCARTEDITMODEBOTTOM = 32;

  private static final int LAYOUT_VIEWSHOPCARTGOCHECKOUT = 33;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* codes above. The initial capacity
   * of 33 equals the number of put calls below, so filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // The static block runs once, when the class is initialised, before any getDataBinder call can
    // read the table. If the same resource id were put twice, the later code would silently
    // replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.activity_cart_empty_view, LAYOUT_ACTIVITYCARTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.bottomsheet_cart_checkoutdetaillist, LAYOUT_BOTTOMSHEETCARTCHECKOUTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.bottomsheet_cart_shipmentinfo, LAYOUT_BOTTOMSHEETCARTSHIPMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.cart_checkout_detail_groups_list, LAYOUT_CARTCHECKOUTDETAILGROUPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.fragment_cart_px, LAYOUT_FRAGMENTCARTPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.fragment_item_pcone, LAYOUT_FRAGMENTITEMPCONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.fragment_pcone_item_projx, LAYOUT_FRAGMENTPCONEITEMPROJX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_checkoutdetaillist_divideline, LAYOUT_ROWCARTBOTTOMSHEETCHECKOUTDETAILLISTDIVIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_divideline, LAYOUT_ROWCARTBOTTOMSHEETDIVIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_shipmentinfo_iteminterpretation, LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOITEMINTERPRETATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_shipmentinfo_shipment, LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_shipmentinfo_warning, LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_usecoupon_coupon, LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_usecoupon_promotion, LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_bottomsheet_usecoupon_title, LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_item_activity, LAYOUT_ROWCARTITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_item_label, LAYOUT_ROWCARTITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.row_cart_item_tag, LAYOUT_ROWCARTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_banner, LAYOUT_SECTIONCARTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_empty, LAYOUT_SECTIONCARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_group_item, LAYOUT_SECTIONCARTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_group_shipment_notice, LAYOUT_SECTIONCARTGROUPSHIPMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_invalid_group_item, LAYOUT_SECTIONCARTINVALIDGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_invalid_items_title, LAYOUT_SECTIONCARTINVALIDITEMSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_spacing, LAYOUT_SECTIONCARTSPACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_title, LAYOUT_SECTIONCARTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.section_cart_title_shipment_notice, LAYOUT_SECTIONCARTTITLESHIPMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.view_actionbar_cartactivity, LAYOUT_VIEWACTIONBARCARTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.view_onboarding_notification, LAYOUT_VIEWONBOARDINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.view_shopcart_editmode_bottom, LAYOUT_VIEWSHOPCARTEDITMODEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fensavel.pinecone.R.layout.view_shopcart_gocheckout, LAYOUT_VIEWSHOPCARTGOCHECKOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolves the resource id to an internal code, for example R.layout.activity_cart to 1. Any
    // id that was never put into the table gives 0, which skips the whole block and ends at the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is greater than zero, not not-equal to zero, so only the positive codes 1 to 33
    // enter the switch.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong to this mapper. An unknown
      // layout therefore never touches the view's tag and never throws.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException. This happens
      // before the switch, so it applies to every case in the same way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against a string literal with the literal on the left. The tag may be
      // any Object: a non-String tag simply fails equals and reaches the IllegalArgumentException
      // instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCART: {
          // Only the exact text "layout/activity_cart_0" is accepted. A tag such as
          // "layout/activity_cart_1", or the tag of a different layout, throws below, and the
          // message includes the value that was received so the mismatch can be seen.
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          // Each case ends by either returning or throwing, so no case falls through into the next
          // label.
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTEMPTYVIEW: {
          if ("layout/activity_cart_empty_view_0".equals(tag)) {
            return new ActivityCartEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCARTCHECKOUTDETAILLIST: {
          if ("layout/bottomsheet_cart_checkoutdetaillist_0".equals(tag)) {
            return new BottomsheetCartCheckoutdetaillistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_cart_checkoutdetaillist is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCARTSHIPMENTINFO: {
          if ("layout/bottomsheet_cart_shipmentinfo_0".equals(tag)) {
            return new BottomsheetCartShipmentinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_cart_shipmentinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTCHECKOUTDETAILGROUPSLIST: {
          if ("layout/cart_checkout_detail_groups_list_0".equals(tag)) {
            return new CartCheckoutDetailGroupsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_checkout_detail_groups_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTPX: {
          if ("layout/fragment_cart_px_0".equals(tag)) {
            return new FragmentCartPxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_px is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMPCONE: {
          if ("layout/fragment_item_pcone_0".equals(tag)) {
            return new FragmentItemPconeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_pcone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPCONEITEMPROJX: {
          if ("layout/fragment_pcone_item_projx_0".equals(tag)) {
            return new FragmentPconeItemProjxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pcone_item_projx is invalid. Received: " + tag);
        }
        // The names of the two divider-line layouts, this one and row_cart_bottomsheet_divideline,
        // share a prefix. Their tag strings still differ, so each code accepts only its own root
        // tag.
        case  LAYOUT_ROWCARTBOTTOMSHEETCHECKOUTDETAILLISTDIVIDELINE: {
          if ("layout/row_cart_bottomsheet_checkoutdetaillist_divideline_0".equals(tag)) {
            return new RowCartBottomsheetCheckoutdetaillistDividelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_checkoutdetaillist_divideline is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTBOTTOMSHEETDIVIDELINE: {
          if ("layout/row_cart_bottomsheet_divideline_0".equals(tag)) {
            return new RowCartBottomsheetDividelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_divideline is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOITEMINTERPRETATION: {
          if ("layout/row_cart_bottomsheet_shipmentinfo_iteminterpretation_0".equals(tag)) {
            return new RowCartBottomsheetShipmentinfoIteminterpretationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_shipmentinfo_iteminterpretation is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOSHIPMENT: {
          if ("layout/row_cart_bottomsheet_shipmentinfo_shipment_0".equals(tag)) {
            return new RowCartBottomsheetShipmentinfoShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_shipmentinfo_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTBOTTOMSHEETSHIPMENTINFOWARNING: {
          if ("layout/row_cart_bottomsheet_shipmentinfo_warning_0".equals(tag)) {
            return new RowCartBottomsheetShipmentinfoWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_shipmentinfo_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONCOUPON: {
          if ("layout/row_cart_bottomsheet_usecoupon_coupon_0".equals(tag)) {
            return new RowCartBottomsheetUsecouponCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_usecoupon_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONPROMOTION: {
          if ("layout/row_cart_bottomsheet_usecoupon_promotion_0".equals(tag)) {
            return new RowCartBottomsheetUsecouponPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_usecoupon_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTBOTTOMSHEETUSECOUPONTITLE: {
          if ("layout/row_cart_bottomsheet_usecoupon_title_0".equals(tag)) {
            return new RowCartBottomsheetUsecouponTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_bottomsheet_usecoupon_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTITEMACTIVITY: {
          if ("layout/row_cart_item_activity_0".equals(tag)) {
            return new RowCartItemActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_item_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTITEMLABEL: {
          if ("layout/row_cart_item_label_0".equals(tag)) {
            return new RowCartItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTITEMTAG: {
          if ("layout/row_cart_item_tag_0".equals(tag)) {
            return new RowCartItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTBANNER: {
          if ("layout/section_cart_banner_0".equals(tag)) {
            return new SectionCartBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTEMPTY: {
          if ("layout/section_cart_empty_0".equals(tag)) {
            return new SectionCartEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_empty is invalid. Received: " + tag);
        }
        // Ordinary and invalid group items, codes 23 and 25, are separate layouts with separate
        // binding classes. A view tagged for one of them is rejected by the case of the other.
        case  LAYOUT_SECTIONCARTGROUPITEM: {
          if ("layout/section_cart_group_item_0".equals(tag)) {
            return new SectionCartGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTGROUPSHIPMENTNOTICE: {
          if ("layout/section_cart_group_shipment_notice_0".equals(tag)) {
            return new SectionCartGroupShipmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_group_shipment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTINVALIDGROUPITEM: {
          if ("layout/section_cart_invalid_group_item_0".equals(tag)) {
            return new SectionCartInvalidGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_invalid_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTINVALIDITEMSTITLE: {
          if ("layout/section_cart_invalid_items_title_0".equals(tag)) {
            return new SectionCartInvalidItemsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_invalid_items_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTSPACING: {
          if ("layout/section_cart_spacing_0".equals(tag)) {
            return new SectionCartSpacingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_spacing is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTTITLE: {
          if ("layout/section_cart_title_0".equals(tag)) {
            return new SectionCartTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARTTITLESHIPMENTNOTICE: {
          if ("layout/section_cart_title_shipment_notice_0".equals(tag)) {
            return new SectionCartTitleShipmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_cart_title_shipment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIONBARCARTACTIVITY: {
          if ("layout/view_actionbar_cartactivity_0".equals(tag)) {
            return new ViewActionbarCartactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_actionbar_cartactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONBOARDINGNOTIFICATION: {
          if ("layout/view_onboarding_notification_0".equals(tag)) {
            return new ViewOnboardingNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOPCARTEDITMODEBOTTOM: {
          if ("layout/view_shopcart_editmode_bottom_0".equals(tag)) {
            return new ViewShopcartEditmodeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shopcart_editmode_bottom is invalid. Received: " + tag);
        }
        // This is the highest code, 33, and the last case. A code with no matching case would
        // leave the switch without returning and reach the return null below.
        case  LAYOUT_VIEWSHOPCARTGOCHECKOUT: {
          if ("layout/view_shopcart_gocheckout_0".equals(tag)) {
            return new ViewShopcartGocheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shopcart_gocheckout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a positive code
    // has no case in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-code lookup as the single-view overload, so an unknown id again returns null
    // without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws here, even though the switch below
      // has no cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so whenever the tag check passes, the method ends at return null
      // for every layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check above is done first, so the map is only consulted for non-null strings. A
    // string such as "layout/activity_login_0" yields R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores Integer objects, so a missing key comes back as null. The ternary maps null
    // to 0 before unboxing, which avoids a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Entries are added in a fixed order: the androidx base adapters mapper first, then the two
    // others. Anyone who depends on lookup order sees them in this sequence.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dradadex.projectx.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding id names. As a nested static class it is initialised on first use, so the
   * table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 44 matches the 44 ids from 0 to 43 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 1 is put before id 0, which does no harm because SparseArray keeps its keys sorted no
      // matter the insertion order. The names differ only in letter case in places, for example
      // "projectXInitManager" at 31 and "projectXinitManager" at 34, or "viewModel" at 41 and
      // "viewmodel" at 42. These are distinct strings with distinct ids and must not be merged.
      sKeys.put(1, "ProjectXInitializedManager");
      // Id 0 is mapped to the name "_all".
      sKeys.put(0, "_all");
      sKeys.put(2, "actionBarTitle");
      sKeys.put(3, "actionbarLayout");
      sKeys.put(4, "backText");
      sKeys.put(5, "backTextVisibility");
      sKeys.put(6, "backToHomeVisibility");
      sKeys.put(7, "cartFragmentViewModel");
      sKeys.put(8, "cartViewModel");
      sKeys.put(9, "fvmodel");
      sKeys.put(10, "isAlcohol");
      sKeys.put(11, "isBuy123");
      sKeys.put(12, "isBuy123Style");
      sKeys.put(13, "isEmptyColor");
      sKeys.put(14, "isFromBuy123");
      sKeys.put(15, "isOversea");
      sKeys.put(16, "isSelfie");
      sKeys.put(17, "isShowPhone");
      sKeys.put(18, "isVisibility");
      sKeys.put(19, "menu");
      sKeys.put(20, "message");
      sKeys.put(21, "optCodeMsg");
      sKeys.put(22, "optionName");
      sKeys.put(23, "optionNotice");
      sKeys.put(24, "optionType");
      sKeys.put(25, "optionWording");
      sKeys.put(26, "orderListMainViewModel");
      sKeys.put(27, "orderSourceIsBuy123");
      sKeys.put(28, "personalAddress");
      sKeys.put(29, "personalName");
      sKeys.put(30, "personalPhone");
      sKeys.put(31, "projectXInitManager");
      sKeys.put(32, "projectXInitializedManager");
      sKeys.put(33, "projectXManager");
      sKeys.put(34, "projectXinitManager");
      sKeys.put(35, "receiveIcon");
      sKeys.put(36, "receiveTitle");
      sKeys.put(37, "searchBarHintText");
      sKeys.put(38, "sectionIcon");
      sKeys.put(39, "sectionText");
      sKeys.put(40, "themeTextColor");
      sKeys.put(41, "viewModel");
      sKeys.put(42, "viewmodel");
      sKeys.put(43, "vouchersListMainViewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag string maps to its R.layout id. It is
   * initialised on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 33 rounds up to a table of 64
     * slots with a resize threshold of 48. The 33 entries below therefore fit without any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every key here must match, character for character, the literal that getDataBinder accepts
      // for the same layout. If the two drifted apart, a tag could resolve to a layout id whose
      // binding construction then throws IllegalArgumentException.
      sKeys.put("layout/activity_cart_0", com.fensavel.pinecone.R.layout.activity_cart);
      sKeys.put("layout/activity_cart_empty_view_0", com.fensavel.pinecone.R.layout.activity_cart_empty_view);
      sKeys.put("layout/activity_login_0", com.fensavel.pinecone.R.layout.activity_login);
      sKeys.put("layout/bottomsheet_cart_checkoutdetaillist_0", com.fensavel.pinecone.R.layout.bottomsheet_cart_checkoutdetaillist);
      sKeys.put("layout/bottomsheet_cart_shipmentinfo_0", com.fensavel.pinecone.R.layout.bottomsheet_cart_shipmentinfo);
      sKeys.put("layout/cart_checkout_detail_groups_list_0", com.fensavel.pinecone.R.layout.cart_checkout_detail_groups_list);
      sKeys.put("layout/fragment_cart_px_0", com.fensavel.pinecone.R.layout.fragment_cart_px);
      sKeys.put("layout/fragment_item_pcone_0", com.fensavel.pinecone.R.layout.fragment_item_pcone);
      sKeys.put("layout/fragment_pcone_item_projx_0", com.fensavel.pinecone.R.layout.fragment_pcone_item_projx);
      sKeys.put("layout/row_cart_bottomsheet_checkoutdetaillist_divideline_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_checkoutdetaillist_divideline);
      sKeys.put("layout/row_cart_bottomsheet_divideline_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_divideline);
      sKeys.put("layout/row_cart_bottomsheet_shipmentinfo_iteminterpretation_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_shipmentinfo_iteminterpretation);
      sKeys.put("layout/row_cart_bottomsheet_shipmentinfo_shipment_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_shipmentinfo_shipment);
      sKeys.put("layout/row_cart_bottomsheet_shipmentinfo_warning_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_shipmentinfo_warning);
      sKeys.put("layout/row_cart_bottomsheet_usecoupon_coupon_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_usecoupon_coupon);
      sKeys.put("layout/row_cart_bottomsheet_usecoupon_promotion_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_usecoupon_promotion);
      sKeys.put("layout/row_cart_bottomsheet_usecoupon_title_0", com.fensavel.pinecone.R.layout.row_cart_bottomsheet_usecoupon_title);
      sKeys.put("layout/row_cart_item_activity_0", com.fensavel.pinecone.R.layout.row_cart_item_activity);
      sKeys.put("layout/row_cart_item_label_0", com.fensavel.pinecone.R.layout.row_cart_item_label);
      sKeys.put("layout/row_cart_item_tag_0", com.fensavel.pinecone.R.layout.row_cart_item_tag);
      sKeys.put("layout/section_cart_banner_0", com.fensavel.pinecone.R.layout.section_cart_banner);
      sKeys.put("layout/section_cart_empty_0", com.fensavel.pinecone.R.layout.section_cart_empty);
      sKeys.put("layout/section_cart_group_item_0", com.fensavel.pinecone.R.layout.section_cart_group_item);
      sKeys.put("layout/section_cart_group_shipment_notice_0", com.fensavel.pinecone.R.layout.section_cart_group_shipment_notice);
      sKeys.put("layout/section_cart_invalid_group_item_0", com.fensavel.pinecone.R.layout.section_cart_invalid_group_item);
      sKeys.put("layout/section_cart_invalid_items_title_0", com.fensavel.pinecone.R.layout.section_cart_invalid_items_title);
      sKeys.put("layout/section_cart_spacing_0", com.fensavel.pinecone.R.layout.section_cart_spacing);
      sKeys.put("layout/section_cart_title_0", com.fensavel.pinecone.R.layout.section_cart_title);
      sKeys.put("layout/section_cart_title_shipment_notice_0", com.fensavel.pinecone.R.layout.section_cart_title_shipment_notice);
      sKeys.put("layout/view_actionbar_cartactivity_0", com.fensavel.pinecone.R.layout.view_actionbar_cartactivity);
      sKeys.put("layout/view_onboarding_notification_0", com.fensavel.pinecone.R.layout.view_onboarding_notification);
      sKeys.put("layout/view_shopcart_editmode_bottom_0", com.fensavel.pinecone.R.layout.view_shopcart_editmode_bottom);
      // This is the last of the 33 entries, one for each LAYOUT_* constant, so every layout the
      // single-view getDataBinder can build also has a reverse entry here.
      sKeys.put("layout/view_shopcart_gocheckout_0", com.fensavel.pinecone.R.layout.view_shopcart_gocheckout);
    }
  }
}
