/*
 * Holds typed references to the views of the package item layout, so callers reach each child
 * without their own ID lookups. An instance comes either from inflate, which inflates the layout
 * and passes the new root to bind, or from bind on a root that is already inflated. bind checks
 * that every required child exists with its declared type before the private constructor stores
 * them, so no field is ever null. getRoot returns the ConstraintLayout that all the other fields
 * sit under.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Nothing changes after construction: every field is final and is set once by bind through the
 * constructor.
 */
public final class LayoutItemPackageViewBinding implements ViewBinding {
  /**
   * The layout's own root, exposed through getRoot; bind casts the given view to ConstraintLayout,
   * so a root of any other type throws ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBestPackage;

  @NonNull
  public final ConstraintLayout clBestPrice;

  /**
   * This and the next two Guideline fields are ConstraintLayout helpers that other children are
   * positioned against; they draw nothing themselves.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivBastPriceTitle;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class gives it an adapter or
   * items.
   */
  @NonNull
  public final RecyclerView rvPackageDetail;

  @NonNull
  public final AppCompatTextView tvBastPriceTitle;

  @NonNull
  public final AppCompatTextView tvBestPriceTitle;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvDisplayPriceTitle;

  @NonNull
  public final AppCompatTextView tvDisplayUnitPrice;

  @NonNull
  public final AppCompatTextView tvDisplayUnitPriceTitle;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatTextView tvPackageTitle;

  @NonNull
  public final AppCompatTextView tvUnitOriginalPrice;

  @NonNull
  public final AppCompatTextView tvUnitTitle;

  @NonNull
  public final AppCompatTextView tvWordind;

  @NonNull
  public final AppCompatImageView viewCouponWordingBg;

  /**
   * Private, so that instances come only through bind, which has already checked every argument
   * for null.
   */
  private LayoutItemPackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBestPackage, @NonNull ConstraintLayout clBestPrice,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivBastPriceTitle, @NonNull RecyclerView rvPackageDetail,
      @NonNull AppCompatTextView tvBastPriceTitle, @NonNull AppCompatTextView tvBestPriceTitle,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvDisplayPriceTitle,
      @NonNull AppCompatTextView tvDisplayUnitPrice,
      @NonNull AppCompatTextView tvDisplayUnitPriceTitle,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvPackageName,
      @NonNull AppCompatTextView tvPackageTitle, @NonNull AppCompatTextView tvUnitOriginalPrice,
      @NonNull AppCompatTextView tvUnitTitle, @NonNull AppCompatTextView tvWordind,
      @NonNull AppCompatImageView viewCouponWordingBg) {
    this.rootView = rootView;
    this.clBestPackage = clBestPackage;
    this.clBestPrice = clBestPrice;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivBastPriceTitle = ivBastPriceTitle;
    this.rvPackageDetail = rvPackageDetail;
    this.tvBastPriceTitle = tvBastPriceTitle;
    this.tvBestPriceTitle = tvBestPriceTitle;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvDisplayPriceTitle = tvDisplayPriceTitle;
    this.tvDisplayUnitPrice = tvDisplayUnitPrice;
    this.tvDisplayUnitPriceTitle = tvDisplayUnitPriceTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageName = tvPackageName;
    this.tvPackageTitle = tvPackageTitle;
    this.tvUnitOriginalPrice = tvUnitOriginalPrice;
    this.tvUnitTitle = tvUnitTitle;
    this.tvWordind = tvWordind;
    this.viewCouponWordingBg = viewCouponWordingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutItemPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so the root's layout params are built from it.
   * Attaching is done by hand afterwards because inflating with attach set to true would return
   * the parent instead of the new root. When attachToParent is true, parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static LayoutItemPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_package_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then resolves the children of the new root, not of the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a reused item view. Lookups run
   * in field order, and the error path reports only the first missing ID even when several are
   * absent.
   */
  @NonNull
  public static LayoutItemPackageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path below, with
    // id still holding the ID that was not found. For example, if tv_package_name is absent, every
    // check before it passes, id is set to that ID, and the break skips all later lookups.
    missingId: {
      id = R.id.cl_best_package;
      // findChildViewById searches below rootView and returns null when no view has the ID.
      // Assigning the result to the declared type also means a view with the right ID but another
      // class throws ClassCastException instead of returning null.
      ConstraintLayout clBestPackage = ViewBindings.findChildViewById(rootView, id);
      if (clBestPackage == null) {
        break missingId;
      }

      id = R.id.cl_best_price;
      ConstraintLayout clBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBestPrice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_bast_price_title;
      AppCompatImageView ivBastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBastPriceTitle == null) {
        break missingId;
      }

      id = R.id.rv_package_detail;
      RecyclerView rvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageDetail == null) {
        break missingId;
      }

      id = R.id.tv_bast_price_title;
      AppCompatTextView tvBastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBastPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_best_price_title;
      AppCompatTextView tvBestPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_display_price;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tv_display_price_title;
      AppCompatTextView tvDisplayPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_display_unit_price;
      AppCompatTextView tvDisplayUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_display_unit_price_title;
      AppCompatTextView tvDisplayUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayUnitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      AppCompatTextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_original_price;
      AppCompatTextView tvUnitOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      AppCompatTextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_wordind;
      AppCompatTextView tvWordind = ViewBindings.findChildViewById(rootView, id);
      if (tvWordind == null) {
        break missingId;
      }

      id = R.id.view_coupon_wording_bg;
      AppCompatImageView viewCouponWordingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponWordingBg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new LayoutItemPackageViewBinding((ConstraintLayout) rootView, clBestPackage,
          clBestPrice, guideline, guideline2, guideline3, ivBastPriceTitle, rvPackageDetail,
          tvBastPriceTitle, tvBestPriceTitle, tvDisplayPrice, tvDisplayPriceTitle,
          tvDisplayUnitPrice, tvDisplayUnitPriceTitle, tvOriginalPrice, tvPackageName,
          tvPackageTitle, tvUnitOriginalPrice, tvUnitTitle, tvWordind, viewCouponWordingBg);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dradadex.projectx:id/tv_wordind", so the message names the exact view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a NullPointerException rather than returning null means callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
