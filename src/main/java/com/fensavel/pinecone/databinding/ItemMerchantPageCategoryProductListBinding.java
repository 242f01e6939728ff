/*
 * Connects the layout R.layout.item_merchant_page_category_product_list to typed view references.
 * inflate builds the view tree and passes its root to bind. bind looks up sixteen views under that
 * root by id and stops at the first one it cannot find; otherwise it passes all of them, with the
 * root, to the private constructor. Callers then read the public final fields or getRoot. The
 * lookups happen only once, in bind, so the fields keep pointing at the views found at that
 * moment.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * bind as well.
 */
public final class ItemMerchantPageCategoryProductListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set only after bind has found that view, so callers
   * can use each one without a null check.
   */
  @NonNull
  public final TextView categoryProductCouponTag;

  @NonNull
  public final TextView categoryProductDiscountPriceSymbolTv;

  @NonNull
  public final TextView categoryProductDiscountPriceTv;

  @NonNull
  public final TextView categoryProductFastShippingTag;

  /**
   * The view under R.id.categoryProductFavBtn must be an AppCompatCheckBox or a subclass, or the
   * assignment from the generic lookup in bind throws ClassCastException; the same holds for each
   * field's declared type.
   */
  @NonNull
  public final AppCompatCheckBox categoryProductFavBtn;

  @NonNull
  public final TextView categoryProductFavCountTv;

  @NonNull
  public final AppCompatImageView categoryProductHotSaleIv;

  @NonNull
  public final AppCompatImageView categoryProductImageIv;

  @NonNull
  public final TextView categoryProductNameTv;

  @NonNull
  public final TextView categoryProductOriginalPriceTv;

  @NonNull
  public final AppCompatImageView categoryProductPineconeChooseIv;

  @NonNull
  public final TextView categoryProductRankingTag;

  @NonNull
  public final RatingBar categoryProductRatingBar;

  @NonNull
  public final TextView categoryProductRatingCountTv;

  @NonNull
  public final AppCompatImageView categoryProductSpecialEffectIv;

  @NonNull
  public final TextView categoryProductSuperKillTag;

  /**
   * Stores each argument unchanged and checks nothing, relying on bind to have rejected every null
   * view first.
   */
  private ItemMerchantPageCategoryProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryProductCouponTag,
      @NonNull TextView categoryProductDiscountPriceSymbolTv,
      @NonNull TextView categoryProductDiscountPriceTv,
      @NonNull TextView categoryProductFastShippingTag,
      @NonNull AppCompatCheckBox categoryProductFavBtn, @NonNull TextView categoryProductFavCountTv,
      @NonNull AppCompatImageView categoryProductHotSaleIv,
      @NonNull AppCompatImageView categoryProductImageIv, @NonNull TextView categoryProductNameTv,
      @NonNull TextView categoryProductOriginalPriceTv,
      @NonNull AppCompatImageView categoryProductPineconeChooseIv,
      @NonNull TextView categoryProductRankingTag, @NonNull RatingBar categoryProductRatingBar,
      @NonNull TextView categoryProductRatingCountTv,
      @NonNull AppCompatImageView categoryProductSpecialEffectIv,
      @NonNull TextView categoryProductSuperKillTag) {
    this.rootView = rootView;
    this.categoryProductCouponTag = categoryProductCouponTag;
    this.categoryProductDiscountPriceSymbolTv = categoryProductDiscountPriceSymbolTv;
    this.categoryProductDiscountPriceTv = categoryProductDiscountPriceTv;
    this.categoryProductFastShippingTag = categoryProductFastShippingTag;
    this.categoryProductFavBtn = categoryProductFavBtn;
    this.categoryProductFavCountTv = categoryProductFavCountTv;
    this.categoryProductHotSaleIv = categoryProductHotSaleIv;
    this.categoryProductImageIv = categoryProductImageIv;
    this.categoryProductNameTv = categoryProductNameTv;
    this.categoryProductOriginalPriceTv = categoryProductOriginalPriceTv;
    this.categoryProductPineconeChooseIv = categoryProductPineconeChooseIv;
    this.categoryProductRankingTag = categoryProductRankingTag;
    this.categoryProductRatingBar = categoryProductRatingBar;
    this.categoryProductRatingCountTv = categoryProductRatingCountTv;
    this.categoryProductSpecialEffectIv = categoryProductSpecialEffectIv;
    this.categoryProductSuperKillTag = categoryProductSuperKillTag;
  }

  /**
   * Returns the root given to bind; the ConstraintLayout return type narrows the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantPageCategoryProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root element's layout_ attributes into
    // layout params, so whoever later adds this root to a parent must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemMerchantPageCategoryProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the item root rather than
    // parent while still building layout params from parent; the attach step follows separately.
    View root = inflater.inflate(R.layout.item_merchant_page_category_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a required view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding all
   * sixteen ids. The lookup order decides which id is reported when several are missing.
   */
  @NonNull
  public static ItemMerchantPageCategoryProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block to the single error path below; id still
    // holds the value last assigned, which is the id that was not found.
    missingId: {
      id = R.id.categoryProductCouponTag;
      TextView categoryProductCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductCouponTag == null) {
        break missingId;
      }

      id = R.id.categoryProductDiscountPriceSymbolTv;
      TextView categoryProductDiscountPriceSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductDiscountPriceSymbolTv == null) {
        break missingId;
      }

      id = R.id.categoryProductDiscountPriceTv;
      TextView categoryProductDiscountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductDiscountPriceTv == null) {
        break missingId;
      }

      id = R.id.categoryProductFastShippingTag;
      TextView categoryProductFastShippingTag = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductFastShippingTag == null) {
        break missingId;
      }

      // Example: if the layout has no view with this id, the first four lookups succeed, id is set
      // here, the lookup returns null and the break leaves the block, so the message names
      // categoryProductFavBtn.
      id = R.id.categoryProductFavBtn;
      AppCompatCheckBox categoryProductFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductFavBtn == null) {
        break missingId;
      }

      id = R.id.categoryProductFavCountTv;
      TextView categoryProductFavCountTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductFavCountTv == null) {
        break missingId;
      }

      id = R.id.categoryProductHotSaleIv;
      AppCompatImageView categoryProductHotSaleIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductHotSaleIv == null) {
        break missingId;
      }

      id = R.id.categoryProductImageIv;
      AppCompatImageView categoryProductImageIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductImageIv == null) {
        break missingId;
      }

      id = R.id.categoryProductNameTv;
      TextView categoryProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductNameTv == null) {
        break missingId;
      }

      id = R.id.categoryProductOriginalPriceTv;
      TextView categoryProductOriginalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductOriginalPriceTv == null) {
        break missingId;
      }

      id = R.id.categoryProductPineconeChooseIv;
      AppCompatImageView categoryProductPineconeChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductPineconeChooseIv == null) {
        break missingId;
      }

      id = R.id.categoryProductRankingTag;
      TextView categoryProductRankingTag = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductRankingTag == null) {
        break missingId;
      }

      id = R.id.categoryProductRatingBar;
      RatingBar categoryProductRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductRatingBar == null) {
        break missingId;
      }

      id = R.id.categoryProductRatingCountTv;
      TextView categoryProductRatingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductRatingCountTv == null) {
        break missingId;
      }

      id = R.id.categoryProductSpecialEffectIv;
      AppCompatImageView categoryProductSpecialEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductSpecialEffectIv == null) {
        break missingId;
      }

      id = R.id.categoryProductSuperKillTag;
      TextView categoryProductSuperKillTag = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductSuperKillTag == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; casting rootView here is the last
      // check and throws ClassCastException if the root is another view class.
      return new ItemMerchantPageCategoryProductListBinding((ConstraintLayout) rootView,
          categoryProductCouponTag, categoryProductDiscountPriceSymbolTv,
          categoryProductDiscountPriceTv, categoryProductFastShippingTag, categoryProductFavBtn,
          categoryProductFavCountTv, categoryProductHotSaleIv, categoryProductImageIv,
          categoryProductNameTv, categoryProductOriginalPriceTv, categoryProductPineconeChooseIv,
          categoryProductRankingTag, categoryProductRatingBar, categoryProductRatingCountTv,
          categoryProductSpecialEffectIv, categoryProductSuperKillTag);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, which
    // makes the message readable where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor inflate ever hands back a binding
    // with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
