/*
 * Wraps the view tree of the row_commodity_info layout in typed, final, non-null fields, so
 * callers reach its child views without doing their own ID lookups. Either inflate overload builds
 * the tree and hands its root to bind. bind resolves each child by ID in a fixed order and calls
 * the private constructor only when every lookup has succeeded. A missing child ends bind with a
 * NullPointerException naming that view's resource, so a half-filled binding is never returned.
 * The included coupon highlight layout is exposed as its own binding rather than as a bare view,
 * and getRoot returns the root ConstraintLayout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * An instance holds nothing beyond the view references set once in the constructor, so one binding
 * stays tied to one inflated row and its fields never change afterwards.
 */
public final class RowCommodityInfoBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and exposed only through getRoot; this is the view a
   * caller adds to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references, so
   * views constrained to it move as those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierHighlight;

  @NonNull
  public final ConstraintLayout clCommodityInfo;

  @NonNull
  public final ConstraintLayout clCouponTagsBar;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so one
   * visibility call shows or hides that set as a unit; the other Group fields work the same way.
   */
  @NonNull
  public final Group groupMerchant;

  @NonNull
  public final Group groupQuestion;

  @NonNull
  public final Group groupRattingCount;

  @NonNull
  public final Group groupSecondaryPrice;

  @NonNull
  public final Group groupSoldCount;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBusinessIcon;

  @NonNull
  public final AppCompatImageView ivBusinessTagImage;

  @NonNull
  public final AppCompatImageView ivCommodityRattingStar;

  @NonNull
  public final AppCompatImageView ivOrderGetDiscount;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivStoreRattingStar;

  /**
   * Not a View but the binding of the included layout; its child views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutCouponHighlightBinding layoutCouponHighlight;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBusinessModel;

  @NonNull
  public final LinearLayout llCouponTags;

  @NonNull
  public final LinearLayout llDirectBuy;

  @NonNull
  public final LinearLayout llPrimaryPrice;

  @NonNull
  public final LinearLayout llPrimaryTags;

  @NonNull
  public final LinearLayout llSecondaryPrice;

  @NonNull
  public final LinearLayout placardLayout;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rattingDivider;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCommodityName;

  @NonNull
  public final AppCompatTextView tvCommodityRattingAvg;

  @NonNull
  public final AppCompatTextView tvCommodityRattingCount;

  @NonNull
  public final AppCompatTextView tvCtaText;

  @NonNull
  public final AppCompatTextView tvDisplayOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrimaryPrice;

  @NonNull
  public final AppCompatTextView tvPrimarySuffix;

  @NonNull
  public final AppCompatTextView tvQuestionCount;

  @NonNull
  public final AppCompatTextView tvSecondaryPrice;

  @NonNull
  public final AppCompatTextView tvSecondarySuffix;

  @NonNull
  public final AppCompatTextView tvSecondaryUnitText;

  @NonNull
  public final AppCompatTextView tvSeeMorePackage;

  @NonNull
  public final AppCompatTextView tvSeeMorePackageGmc;

  @NonNull
  public final AppCompatTextView tvSoldCount;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStoreRattingCount;

  @NonNull
  public final AppCompatTextView tvUnitText;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches it only after every
   * lookup returned non-null; that is what makes the NonNull annotations on the fields hold.
   */
  private RowCommodityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHighlight, @NonNull ConstraintLayout clCommodityInfo,
      @NonNull ConstraintLayout clCouponTagsBar, @NonNull Group groupMerchant,
      @NonNull Group groupQuestion, @NonNull Group groupRattingCount,
      @NonNull Group groupSecondaryPrice, @NonNull Group groupSoldCount,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBusinessIcon,
      @NonNull AppCompatImageView ivBusinessTagImage,
      @NonNull AppCompatImageView ivCommodityRattingStar,
      @NonNull AppCompatImageView ivOrderGetDiscount, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatImageView ivStoreRattingStar,
      @NonNull LayoutCouponHighlightBinding layoutCouponHighlight, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llBusinessModel, @NonNull LinearLayout llCouponTags,
      @NonNull LinearLayout llDirectBuy, @NonNull LinearLayout llPrimaryPrice,
      @NonNull LinearLayout llPrimaryTags, @NonNull LinearLayout llSecondaryPrice,
      @NonNull LinearLayout placardLayout, @NonNull View rattingDivider,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvCommodityName,
      @NonNull AppCompatTextView tvCommodityRattingAvg,
      @NonNull AppCompatTextView tvCommodityRattingCount, @NonNull AppCompatTextView tvCtaText,
      @NonNull AppCompatTextView tvDisplayOriginalPrice,
      @NonNull AppCompatTextView tvPrimaryPrice, @NonNull AppCompatTextView tvPrimarySuffix,
      @NonNull AppCompatTextView tvQuestionCount,
      @NonNull AppCompatTextView tvSecondaryPrice,
      @NonNull AppCompatTextView tvSecondarySuffix,
      @NonNull AppCompatTextView tvSecondaryUnitText,
      @NonNull AppCompatTextView tvSeeMorePackage,
      @NonNull AppCompatTextView tvSeeMorePackageGmc, @NonNull AppCompatTextView tvSoldCount,
      @NonNull AppCompatTextView tvStoreName, @NonNull AppCompatTextView tvStoreRattingCount,
      @NonNull AppCompatTextView tvUnitText) {
    // Plain assignments with no checks, so non-nullness depends entirely on bind having verified
    // each argument first.
    this.rootView = rootView;
    this.barrierHighlight = barrierHighlight;
    this.clCommodityInfo = clCommodityInfo;
    this.clCouponTagsBar = clCouponTagsBar;
    this.groupMerchant = groupMerchant;
    this.groupQuestion = groupQuestion;
    this.groupRattingCount = groupRattingCount;
    this.groupSecondaryPrice = groupSecondaryPrice;
    this.groupSoldCount = groupSoldCount;
    this.ivArrow = ivArrow;
    this.ivBusinessIcon = ivBusinessIcon;
    this.ivBusinessTagImage = ivBusinessTagImage;
    this.ivCommodityRattingStar = ivCommodityRattingStar;
    this.ivOrderGetDiscount = ivOrderGetDiscount;
    this.ivQuestion = ivQuestion;
    this.ivStoreRattingStar = ivStoreRattingStar;
    this.layoutCouponHighlight = layoutCouponHighlight;
    this.llAction = llAction;
    this.llBusinessModel = llBusinessModel;
    this.llCouponTags = llCouponTags;
    this.llDirectBuy = llDirectBuy;
    this.llPrimaryPrice = llPrimaryPrice;
    this.llPrimaryTags = llPrimaryTags;
    this.llSecondaryPrice = llSecondaryPrice;
    this.placardLayout = placardLayout;
    this.rattingDivider = rattingDivider;
    this.tvBuy = tvBuy;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityRattingAvg = tvCommodityRattingAvg;
    this.tvCommodityRattingCount = tvCommodityRattingCount;
    this.tvCtaText = tvCtaText;
    this.tvDisplayOriginalPrice = tvDisplayOriginalPrice;
    this.tvPrimaryPrice = tvPrimaryPrice;
    this.tvPrimarySuffix = tvPrimarySuffix;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSecondaryPrice = tvSecondaryPrice;
    this.tvSecondarySuffix = tvSecondarySuffix;
    this.tvSecondaryUnitText = tvSecondaryUnitText;
    this.tvSeeMorePackage = tvSeeMorePackage;
    this.tvSeeMorePackageGmc = tvSeeMorePackageGmc;
    this.tvSoldCount = tvSoldCount;
    this.tvStoreName = tvStoreName;
    this.tvStoreRattingCount = tvStoreRattingCount;
    this.tvUnitText = tvUnitText;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout, as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root element in XML have no parent to
   * be built against, and the row is attached nowhere; the caller must add it to a container
   * itself.
   */
  @NonNull
  public static RowCommodityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise addView fails with a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static RowCommodityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the row's own root; with
    // attach true it would return parent instead. Passing parent still lets the root's XML layout
    // parameters be generated for that parent's type.
    View root = inflater.inflate(R.layout.row_commodity_info, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps root pointing at the row, so bind searches
      // the row and not the whole parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of a row_commodity_info tree and is a ConstraintLayout. A
   * root of another class passes every lookup but fails with ClassCastException at the final cast.
   * Lookups search only the views under rootView, so a matching ID elsewhere in the hierarchy does
   * not count.
   */
  @NonNull
  public static RowCommodityInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // IDs are checked in the order written, so if several views are missing, only the first in
      // this sequence is reported. For example, if barrier_highlight and tv_buy were both absent,
      // the message would name barrier_highlight.
      id = R.id.barrier_highlight;
      // findChildViewById infers its return type from the variable. A view with this ID but of
      // another class therefore fails here with a ClassCastException instead of taking the
      // missing-view path.
      Barrier barrierHighlight = ViewBindings.findChildViewById(rootView, id);
      if (barrierHighlight == null) {
        break missingId;
      }

      id = R.id.cl_commodity_info;
      ConstraintLayout clCommodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCommodityInfo == null) {
        break missingId;
      }

      id = R.id.cl_coupon_tags_bar;
      ConstraintLayout clCouponTagsBar = ViewBindings.findChildViewById(rootView, id);
      if (clCouponTagsBar == null) {
        break missingId;
      }

      id = R.id.group_merchant;
      // A Group is looked up like any other view; it only takes effect on the views it references
      // after ConstraintLayout has resolved it.
      Group groupMerchant = ViewBindings.findChildViewById(rootView, id);
      if (groupMerchant == null) {
        break missingId;
      }

      id = R.id.group_question;
      Group groupQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestion == null) {
        break missingId;
      }

      id = R.id.group_ratting_count;
      Group groupRattingCount = ViewBindings.findChildViewById(rootView, id);
      if (groupRattingCount == null) {
        break missingId;
      }

      id = R.id.group_secondary_price;
      Group groupSecondaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondaryPrice == null) {
        break missingId;
      }

      id = R.id.group_sold_count;
      Group groupSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (groupSoldCount == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_business_icon;
      AppCompatImageView ivBusinessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessIcon == null) {
        break missingId;
      }

      id = R.id.iv_business_tag_image;
      AppCompatImageView ivBusinessTagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessTagImage == null) {
        break missingId;
      }

      id = R.id.iv_commodity_ratting_star;
      AppCompatImageView ivCommodityRattingStar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityRattingStar == null) {
        break missingId;
      }

      id = R.id.iv_order_get_discount;
      AppCompatImageView ivOrderGetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGetDiscount == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_store_ratting_star;
      AppCompatImageView ivStoreRattingStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreRattingStar == null) {
        break missingId;
      }

      id = R.id.layout_coupon_highlight;
      // The include's root is fetched as a plain View and only its presence is tested here; the
      // views inside it are resolved by LayoutCouponHighlightBinding.bind on the next step.
      View layoutCouponHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponHighlight == null) {
        break missingId;
      }
      // Binding the include at this point means any failure inside the included layout surfaces
      // before the lookups that follow in this sequence are tried.
      LayoutCouponHighlightBinding binding_layoutCouponHighlight = LayoutCouponHighlightBinding.bind(layoutCouponHighlight);

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_business_model;
      LinearLayout llBusinessModel = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessModel == null) {
        break missingId;
      }

      id = R.id.ll_coupon_tags;
      LinearLayout llCouponTags = ViewBindings.findChildViewById(rootView, id);
      if (llCouponTags == null) {
        break missingId;
      }

      id = R.id.ll_direct_buy;
      LinearLayout llDirectBuy = ViewBindings.findChildViewById(rootView, id);
      if (llDirectBuy == null) {
        break missingId;
      }

      id = R.id.ll_primary_price;
      LinearLayout llPrimaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryPrice == null) {
        break missingId;
      }

      id = R.id.ll_primary_tags;
      LinearLayout llPrimaryTags = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryTags == null) {
        break missingId;
      }

      id = R.id.ll_secondary_price;
      LinearLayout llSecondaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryPrice == null) {
        break missingId;
      }

      id = R.id.placardLayout;
      LinearLayout placardLayout = ViewBindings.findChildViewById(rootView, id);
      if (placardLayout == null) {
        break missingId;
      }

      id = R.id.ratting_divider;
      // Looked up as a plain View, so a view of any class with this ID is accepted.
      View rattingDivider = ViewBindings.findChildViewById(rootView, id);
      if (rattingDivider == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      AppCompatTextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_commodity_ratting_avg;
      AppCompatTextView tvCommodityRattingAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityRattingAvg == null) {
        break missingId;
      }

      id = R.id.tv_commodity_ratting_count;
      AppCompatTextView tvCommodityRattingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityRattingCount == null) {
        break missingId;
      }

      id = R.id.tv_cta_text;
      AppCompatTextView tvCtaText = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaText == null) {
        break missingId;
      }

      id = R.id.tv_display_original_price;
      AppCompatTextView tvDisplayOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_primary_price;
      AppCompatTextView tvPrimaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryPrice == null) {
        break missingId;
      }

      id = R.id.tv_primary_suffix;
      AppCompatTextView tvPrimarySuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimarySuffix == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      AppCompatTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_secondary_price;
      AppCompatTextView tvSecondaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryPrice == null) {
        break missingId;
      }

      id = R.id.tv_secondary_suffix;
      AppCompatTextView tvSecondarySuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondarySuffix == null) {
        break missingId;
      }

      id = R.id.tv_secondary_unit_text;
      AppCompatTextView tvSecondaryUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryUnitText == null) {
        break missingId;
      }

      id = R.id.tv_see_more_package;
      AppCompatTextView tvSeeMorePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMorePackage == null) {
        break missingId;
      }

      id = R.id.tv_see_more_package_gmc;
      AppCompatTextView tvSeeMorePackageGmc = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMorePackageGmc == null) {
        break missingId;
      }

      id = R.id.tv_sold_count;
      AppCompatTextView tvSoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldCount == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_ratting_count;
      AppCompatTextView tvStoreRattingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreRattingCount == null) {
        break missingId;
      }

      // Last lookup; reaching the end of this block means every required ID was found under
      // rootView.
      id = R.id.tv_unit_text;
      AppCompatTextView tvUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitText == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, and its class is not checked earlier.
      // Arguments are positional and many share a type, so their order must match the
      // constructor's parameter list exactly; two same-typed arguments swapped would still
      // compile.
      return new RowCommodityInfoBinding((ConstraintLayout) rootView, barrierHighlight,
          clCommodityInfo, clCouponTagsBar, groupMerchant, groupQuestion, groupRattingCount,
          groupSecondaryPrice, groupSoldCount, ivArrow, ivBusinessIcon, ivBusinessTagImage,
          ivCommodityRattingStar, ivOrderGetDiscount, ivQuestion, ivStoreRattingStar,
          binding_layoutCouponHighlight, llAction, llBusinessModel, llCouponTags, llDirectBuy,
          llPrimaryPrice, llPrimaryTags, llSecondaryPrice, placardLayout, rattingDivider, tvBuy,
          tvCommodityName, tvCommodityRattingAvg, tvCommodityRattingCount, tvCtaText,
          tvDisplayOriginalPrice, tvPrimaryPrice, tvPrimarySuffix, tvQuestionCount,
          tvSecondaryPrice, tvSecondarySuffix, tvSecondaryUnitText, tvSeeMorePackage,
          tvSeeMorePackageGmc, tvSoldCount, tvStoreName, tvStoreRattingCount, tvUnitText);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns that int into its package:type/entry name, so the message shows which view is absent,
    // for example one ending in id/tv_buy if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout that lacks a
    // required view fails at bind time rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
