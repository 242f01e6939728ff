/*
 * Holds typed references to the views of the row_commodity_info_pcone layout whose ids bind looks
 * up, so callers can reach them without repeated findViewById calls. Both inflate overloads end in
 * bind, which walks the inflated tree once and resolves each required id in a fixed order. The
 * first id that is absent stops the walk with a NullPointerException naming that id's resource.
 * When every lookup succeeds, the private constructor stores the root and each found view, and the
 * one included coupon-highlight layout is kept as its own nested binding. Nothing is reassigned
 * after construction, and callers read the public final fields and getRoot().
 */
package com.fensavel.pinecone.databinding;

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

import com.dradadex.projectx.databinding.LayoutCouponHighlightBinding;
import com.fensavel.pinecone.R;

/**
 * Implements ViewBinding, so getRoot() is the contract other code uses to obtain the row's
 * top-level ConstraintLayout. Every public field is final and is set in a single constructor call
 * from bind.
 */
public final class RowCommodityInfoPconeBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot(). bind casts the view it receives to
   * ConstraintLayout after all lookups succeed, so a layout whose root is another type fails with
   * ClassCastException at that point rather than during the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier sits at the outermost edge of the views it references, so any view
   * constrained to it moves when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierHighlight;

  @NonNull
  public final ConstraintLayout clCommodityInfo;

  @NonNull
  public final ConstraintLayout clCouponTagsBar;

  /**
   * Setting a Group's visibility applies it to every view the Group references in the layout. This
   * field and the four Group fields below therefore each show or hide a whole cluster of views at
   * once.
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
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivStoreRattingStar;

  /**
   * Unlike the other fields, this one is a binding and not a view. bind wraps the included
   * layout's root in LayoutCouponHighlightBinding, so that layout's children are reached through
   * this object.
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
  public final LinearLayout llPrimaryPrice;

  @NonNull
  public final LinearLayout llPrimaryTags;

  @NonNull
  public final LinearLayout llSecondaryPrice;

  @NonNull
  public final LinearLayout placardLayout;

  /**
   * Typed as plain View, so any view class that carries the ratting_divider id satisfies the
   * lookup, and only View methods are available on it.
   */
  @NonNull
  public final View rattingDivider;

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

  private RowCommodityInfoPconeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHighlight, @NonNull ConstraintLayout clCommodityInfo,
      @NonNull ConstraintLayout clCouponTagsBar, @NonNull Group groupMerchant,
      @NonNull Group groupQuestion, @NonNull Group groupRattingCount,
      @NonNull Group groupSecondaryPrice, @NonNull Group groupSoldCount,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBusinessIcon,
      @NonNull AppCompatImageView ivBusinessTagImage,
      @NonNull AppCompatImageView ivCommodityRattingStar, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatImageView ivStoreRattingStar,
      @NonNull LayoutCouponHighlightBinding layoutCouponHighlight, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llBusinessModel, @NonNull LinearLayout llCouponTags,
      @NonNull LinearLayout llPrimaryPrice, @NonNull LinearLayout llPrimaryTags,
      @NonNull LinearLayout llSecondaryPrice, @NonNull LinearLayout placardLayout,
      @NonNull View rattingDivider, @NonNull AppCompatTextView tvCommodityName,
      @NonNull AppCompatTextView tvCommodityRattingAvg,
      @NonNull AppCompatTextView tvCommodityRattingCount, @NonNull AppCompatTextView tvCtaText,
      @NonNull AppCompatTextView tvDisplayOriginalPrice,
      @NonNull AppCompatTextView tvPrimaryPrice, @NonNull AppCompatTextView tvPrimarySuffix,
      @NonNull AppCompatTextView tvQuestionCount, @NonNull AppCompatTextView tvSecondaryPrice,
      @NonNull AppCompatTextView tvSecondarySuffix,
      @NonNull AppCompatTextView tvSecondaryUnitText,
      @NonNull AppCompatTextView tvSeeMorePackage, @NonNull AppCompatTextView tvSeeMorePackageGmc,
      @NonNull AppCompatTextView tvSoldCount, @NonNull AppCompatTextView tvStoreName,
      @NonNull AppCompatTextView tvStoreRattingCount, @NonNull AppCompatTextView tvUnitText) {
    // Only references are stored. The views stay part of the inflated tree, so holding this
    // binding keeps that whole tree reachable.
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
    this.ivQuestion = ivQuestion;
    this.ivStoreRattingStar = ivStoreRattingStar;
    this.layoutCouponHighlight = layoutCouponHighlight;
    this.llAction = llAction;
    this.llBusinessModel = llBusinessModel;
    this.llCouponTags = llCouponTags;
    this.llPrimaryPrice = llPrimaryPrice;
    this.llPrimaryTags = llPrimaryTags;
    this.llSecondaryPrice = llSecondaryPrice;
    this.placardLayout = placardLayout;
    this.rattingDivider = rattingDivider;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, cast to ConstraintLayout. It is the same object
    // that inflate added to the parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static RowCommodityInfoPconeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // for any container and nothing is attached. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a new tree and returns a new binding; nothing is cached between calls.
   */
  @NonNull
  public static RowCommodityInfoPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false and uses parent only so the root's layout_ attributes
    // become matching LayoutParams. LayoutInflater returns the parent instead of the new view when
    // it attaches, so attaching is done separately below to keep root pointing at the row itself.
    View root = inflater.inflate(R.layout.row_commodity_info_pcone, parent, false);
    // A true attachToParent requires a non-null parent. With parent null, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in the order written and returns a fully populated
   * binding, or throws at the first absent id. ViewBindings.findChildViewById searches only
   * rootView's descendants, so rootView itself never matches, and a rootView that is not a
   * ViewGroup makes the very first lookup fail.
   */
  @NonNull
  public static RowCommodityInfoPconeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if barrier_highlight is found but cl_commodity_info is not, id holds
    // R.id.cl_commodity_info when the break runs. None of the later ids are looked up, and the
    // exception names cl_commodity_info.
    missingId: {
      // Each id is stored before its lookup. That assignment must stay ahead of findChildViewById
      // for the error message to name the view that is actually missing.
      id = R.id.barrier_highlight;
      // The result type is inferred from this assignment. A view that has this id but a different
      // class therefore raises ClassCastException here, not a missing-view error.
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
      // Looked up as a plain View, since only the included layout's root is needed to build its
      // nested binding.
      View layoutCouponHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponHighlight == null) {
        break missingId;
      }
      // The include is bound here, before ll_action and the ids after it are resolved. Any
      // exception thrown by LayoutCouponHighlightBinding.bind therefore leaves this method before
      // those later lookups run.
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

      // This id is written as placardLayout, unlike the snake-case ids around it. Renaming it in
      // the layout XML must also change this reference.
      id = R.id.placardLayout;
      LinearLayout placardLayout = ViewBindings.findChildViewById(rootView, id);
      if (placardLayout == null) {
        break missingId;
      }

      id = R.id.ratting_divider;
      View rattingDivider = ViewBindings.findChildViewById(rootView, id);
      if (rattingDivider == null) {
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

      id = R.id.tv_unit_text;
      AppCompatTextView tvUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitText == null) {
        break missingId;
      }

      // Reached only when all 40 lookups have succeeded. Many arguments share a type, so they must
      // follow the constructor's parameter order exactly; swapping two TextViews would still
      // compile but would bind the wrong views.
      return new RowCommodityInfoPconeBinding((ConstraintLayout) rootView, barrierHighlight,
          clCommodityInfo, clCouponTagsBar, groupMerchant, groupQuestion, groupRattingCount,
          groupSecondaryPrice, groupSoldCount, ivArrow, ivBusinessIcon, ivBusinessTagImage,
          ivCommodityRattingStar, ivQuestion, ivStoreRattingStar, binding_layoutCouponHighlight,
          llAction, llBusinessModel, llCouponTags, llPrimaryPrice, llPrimaryTags, llSecondaryPrice,
          placardLayout, rattingDivider, tvCommodityName, tvCommodityRattingAvg,
          tvCommodityRattingCount, tvCtaText, tvDisplayOriginalPrice, tvPrimaryPrice,
          tvPrimarySuffix, tvQuestionCount, tvSecondaryPrice, tvSecondarySuffix,
          tvSecondaryUnitText, tvSeeMorePackage, tvSeeMorePackageGmc, tvSoldCount, tvStoreName,
          tvStoreRattingCount, tvUnitText);
    }
    // getResourceName returns the full package:type/entry form of the id, not just the bare entry
    // name. It throws Resources.NotFoundException if id does not resolve to a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id is reported as NullPointerException, so callers that want
    // to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
