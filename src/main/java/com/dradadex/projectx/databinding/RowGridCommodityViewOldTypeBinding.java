/*
 * Binds the views of the row_grid_commodity_view_old_type layout to typed final fields. Both
 * inflate overloads create the view tree and pass its root to bind. bind checks each required
 * child by id, in declaration order, before building the binding through the private constructor.
 * The nested item-detail view is wrapped in its own RowGridCommodityViewItemDetailBinding, and the
 * root view is stored twice, as rootView and as searchPageConstraintLayout. Any absent id stops
 * bind with an exception naming that id, so no field of a finished binding is null.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

public final class RowGridCommodityViewOldTypeBinding implements ViewBinding {
  /**
   * Backs getRoot. This is the same instance as searchPageConstraintLayout, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentContainer;

  /**
   * A nested binding, not a view: it is built from the child with the itemDetailLayout id, and the
   * views inside that included layout are read through its fields.
   */
  @NonNull
  public final RowGridCommodityViewItemDetailBinding itemDetailLayout;

  /**
   * Typed as ConstraintLayout, so the view under this id in the layout must be a ConstraintLayout.
   * Any other type fails when the looked-up view is assigned.
   */
  @NonNull
  public final ConstraintLayout searchPageBottomDivider;

  /**
   * Comes from casting the root itself rather than from an id lookup, so it is never reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout searchPageConstraintLayout;

  @NonNull
  public final TextView searchPageCouponTagTextView;

  @NonNull
  public final ImageView searchPageDiscountAfterBoughtImageView;

  @NonNull
  public final ImageView searchPageFavoriteButtonImageView;

  @NonNull
  public final FlexboxLayout searchPageFeatureTagFlexBox;

  @NonNull
  public final TextView searchPageFinalPriceTextView;

  @NonNull
  public final RowOverlayImage searchPageImageView;

  @NonNull
  public final TextView searchPageItemNameTextView;

  @NonNull
  public final TextView searchPageOriginalPriceTextView;

  @NonNull
  public final ImageView searchPagePconeChooseTagImageView;

  @NonNull
  public final TextView searchPagePricePrefixTextView;

  @NonNull
  public final TextView searchPagePriceSuffixTextView;

  @NonNull
  public final TextView searchPageRankingTextView;

  @NonNull
  public final TextView searchPageReviewCountTextView;

  @NonNull
  public final TextView searchPageSoldCountTextView;

  @NonNull
  public final ImageView searchPageTagImageView;

  /**
   * Private, because only bind should construct a binding, after every view has passed its null
   * check.
   */
  private RowGridCommodityViewOldTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentContainer,
      @NonNull RowGridCommodityViewItemDetailBinding itemDetailLayout,
      @NonNull ConstraintLayout searchPageBottomDivider,
      @NonNull ConstraintLayout searchPageConstraintLayout,
      @NonNull TextView searchPageCouponTagTextView,
      @NonNull ImageView searchPageDiscountAfterBoughtImageView,
      @NonNull ImageView searchPageFavoriteButtonImageView,
      @NonNull FlexboxLayout searchPageFeatureTagFlexBox,
      @NonNull TextView searchPageFinalPriceTextView, @NonNull RowOverlayImage searchPageImageView,
      @NonNull TextView searchPageItemNameTextView,
      @NonNull TextView searchPageOriginalPriceTextView,
      @NonNull ImageView searchPagePconeChooseTagImageView,
      @NonNull TextView searchPagePricePrefixTextView,
      @NonNull TextView searchPagePriceSuffixTextView,
      @NonNull TextView searchPageRankingTextView,
      @NonNull TextView searchPageReviewCountTextView,
      @NonNull TextView searchPageSoldCountTextView, @NonNull ImageView searchPageTagImageView) {
    this.rootView = rootView;
    this.bottomContentContainer = bottomContentContainer;
    this.itemDetailLayout = itemDetailLayout;
    this.searchPageBottomDivider = searchPageBottomDivider;
    this.searchPageConstraintLayout = searchPageConstraintLayout;
    this.searchPageCouponTagTextView = searchPageCouponTagTextView;
    this.searchPageDiscountAfterBoughtImageView = searchPageDiscountAfterBoughtImageView;
    this.searchPageFavoriteButtonImageView = searchPageFavoriteButtonImageView;
    this.searchPageFeatureTagFlexBox = searchPageFeatureTagFlexBox;
    this.searchPageFinalPriceTextView = searchPageFinalPriceTextView;
    this.searchPageImageView = searchPageImageView;
    this.searchPageItemNameTextView = searchPageItemNameTextView;
    this.searchPageOriginalPriceTextView = searchPageOriginalPriceTextView;
    this.searchPagePconeChooseTagImageView = searchPagePconeChooseTagImageView;
    this.searchPagePricePrefixTextView = searchPagePricePrefixTextView;
    this.searchPagePriceSuffixTextView = searchPagePriceSuffixTextView;
    this.searchPageRankingTextView = searchPageRankingTextView;
    this.searchPageReviewCountTextView = searchPageReviewCountTextView;
    this.searchPageSoldCountTextView = searchPageSoldCountTextView;
    this.searchPageTagImageView = searchPageTagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewOldTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams, so the
    // returned view carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewOldTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so inflate returns the row's root and not the
    // parent. The parent is used only for LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_old_type, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewOldTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id set to the failing id. Success returns
    // from inside the block, so the lines after it run only on a missing view, and the lookup
    // order decides which id is named when several are absent.
    missingId: {
      id = R.id.bottomContentContainer;
      // Searches the children of rootView and their subtrees, but never rootView itself.
      ConstraintLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainer == null) {
        break missingId;
      }

      id = R.id.itemDetailLayout;
      // Kept as a plain View, because the field stores the binding created from it, not the view.
      View itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
        break missingId;
      }
      // A missing view inside the included layout makes this nested bind throw at once, before any
      // later ids in this method are checked.
      RowGridCommodityViewItemDetailBinding binditemDetailLayout = RowGridCommodityViewItemDetailBinding.bind(itemDetailLayout);

      id = R.id.searchPageBottomDivider;
      ConstraintLayout searchPageBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchPageBottomDivider == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here instead of the missing-view
      // exception.
      ConstraintLayout searchPageConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.searchPageCouponTagTextView;
      TextView searchPageCouponTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageCouponTagTextView == null) {
        break missingId;
      }

      id = R.id.searchPageDiscountAfterBoughtImageView;
      ImageView searchPageDiscountAfterBoughtImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageDiscountAfterBoughtImageView == null) {
        break missingId;
      }

      id = R.id.searchPageFavoriteButtonImageView;
      ImageView searchPageFavoriteButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFavoriteButtonImageView == null) {
        break missingId;
      }

      id = R.id.searchPageFeatureTagFlexBox;
      FlexboxLayout searchPageFeatureTagFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFeatureTagFlexBox == null) {
        break missingId;
      }

      id = R.id.searchPageFinalPriceTextView;
      TextView searchPageFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFinalPriceTextView == null) {
        break missingId;
      }

      id = R.id.searchPageImageView;
      RowOverlayImage searchPageImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageImageView == null) {
        break missingId;
      }

      id = R.id.searchPageItemNameTextView;
      TextView searchPageItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageItemNameTextView == null) {
        break missingId;
      }

      id = R.id.searchPageOriginalPriceTextView;
      TextView searchPageOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.searchPagePconeChooseTagImageView;
      ImageView searchPagePconeChooseTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPagePconeChooseTagImageView == null) {
        break missingId;
      }

      id = R.id.searchPagePricePrefixTextView;
      TextView searchPagePricePrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPagePricePrefixTextView == null) {
        break missingId;
      }

      id = R.id.searchPagePriceSuffixTextView;
      TextView searchPagePriceSuffixTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPagePriceSuffixTextView == null) {
        break missingId;
      }

      id = R.id.searchPageRankingTextView;
      TextView searchPageRankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageRankingTextView == null) {
        break missingId;
      }

      id = R.id.searchPageReviewCountTextView;
      TextView searchPageReviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageReviewCountTextView == null) {
        break missingId;
      }

      id = R.id.searchPageSoldCountTextView;
      TextView searchPageSoldCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageSoldCountTextView == null) {
        break missingId;
      }

      id = R.id.searchPageTagImageView;
      ImageView searchPageTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageTagImageView == null) {
        break missingId;
      }

      // Casting rootView again means getRoot() and searchPageConstraintLayout return the same
      // view.
      return new RowGridCommodityViewOldTypeBinding((ConstraintLayout) rootView,
          bottomContentContainer, binditemDetailLayout, searchPageBottomDivider, searchPageConstraintLayout,
          searchPageCouponTagTextView, searchPageDiscountAfterBoughtImageView,
          searchPageFavoriteButtonImageView, searchPageFeatureTagFlexBox, searchPageFinalPriceTextView,
          searchPageImageView, searchPageItemNameTextView, searchPageOriginalPriceTextView,
          searchPagePconeChooseTagImageView, searchPagePricePrefixTextView, searchPagePriceSuffixTextView,
          searchPageRankingTextView, searchPageReviewCountTextView, searchPageSoldCountTextView,
          searchPageTagImageView);
    }
    // The full resource name reads like com.dradadex.projectx:id/searchPageCouponTagTextView when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is bind's only failure path. It never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
