/*
 * Binds a recommended-item row: a ConstraintLayout root with a divider, two image views for tags,
 * price and discount texts, a name text and a RowOverlayImage. The inflate overloads inflate the
 * row and delegate to bind. bind makes nine child lookups in sequence and stops at the first that
 * fails, raising a NullPointerException with that ID. The tenth field is not looked up at all: it
 * is the root itself, so the root ConstraintLayout is reachable both through getRoot and through
 * rowAutoCompleteRecommendLayout.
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

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

/**
 * Every field is final and set once in the private constructor, which only bind calls after all
 * lookups succeed.
 */
public final class RowAutoCompleteRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recommendItemBottomDivider;

  @NonNull
  public final ImageView recommendItemDiscountAfterBoughtImageView;

  @NonNull
  public final TextView recommendItemFinalDiscountTextView;

  @NonNull
  public final TextView recommendItemFinalPriceTextView;

  @NonNull
  public final TextView recommendItemFinalPriceUnitTextView;

  /**
   * RowOverlayImage is a project view class; bind only checks that a view with this ID exists and
   * assigns it to this type.
   */
  @NonNull
  public final RowOverlayImage recommendItemImageView;

  @NonNull
  public final TextView recommendItemNameTextView;

  @NonNull
  public final TextView recommendItemOriginPriceTextView;

  @NonNull
  public final ImageView recommendItemTypeTagImageView;

  /**
   * This field and rootView refer to the same object, as bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rowAutoCompleteRecommendLayout;

  private RowAutoCompleteRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendItemBottomDivider,
      @NonNull ImageView recommendItemDiscountAfterBoughtImageView,
      @NonNull TextView recommendItemFinalDiscountTextView,
      @NonNull TextView recommendItemFinalPriceTextView,
      @NonNull TextView recommendItemFinalPriceUnitTextView,
      @NonNull RowOverlayImage recommendItemImageView, @NonNull TextView recommendItemNameTextView,
      @NonNull TextView recommendItemOriginPriceTextView,
      @NonNull ImageView recommendItemTypeTagImageView,
      @NonNull ConstraintLayout rowAutoCompleteRecommendLayout) {
    this.rootView = rootView;
    this.recommendItemBottomDivider = recommendItemBottomDivider;
    this.recommendItemDiscountAfterBoughtImageView = recommendItemDiscountAfterBoughtImageView;
    this.recommendItemFinalDiscountTextView = recommendItemFinalDiscountTextView;
    this.recommendItemFinalPriceTextView = recommendItemFinalPriceTextView;
    this.recommendItemFinalPriceUnitTextView = recommendItemFinalPriceUnitTextView;
    this.recommendItemImageView = recommendItemImageView;
    this.recommendItemNameTextView = recommendItemNameTextView;
    this.recommendItemOriginPriceTextView = recommendItemOriginPriceTextView;
    this.recommendItemTypeTagImageView = recommendItemTypeTagImageView;
    this.rowAutoCompleteRecommendLayout = rowAutoCompleteRecommendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompleteRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompleteRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while keeping attach false lets the root take layout params from the
    // parent; addView below attaches it only if attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_auto_complete_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompleteRecommendItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing ID is reported.
    int id;
    // Nine IDs are tried in the order below; breaking out on the first null skips the rest, so a
    // row missing both the name and the origin price reports only the name.
    missingId: {
      id = R.id.recommendItemBottomDivider;
      ConstraintLayout recommendItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.recommendItemDiscountAfterBoughtImageView;
      ImageView recommendItemDiscountAfterBoughtImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemDiscountAfterBoughtImageView == null) {
        break missingId;
      }

      id = R.id.recommendItemFinalDiscountTextView;
      TextView recommendItemFinalDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemFinalDiscountTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemFinalPriceTextView;
      TextView recommendItemFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemFinalPriceTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemFinalPriceUnitTextView;
      TextView recommendItemFinalPriceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemFinalPriceUnitTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemImageView;
      RowOverlayImage recommendItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemImageView == null) {
        break missingId;
      }

      id = R.id.recommendItemNameTextView;
      TextView recommendItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemNameTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemOriginPriceTextView;
      TextView recommendItemOriginPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemOriginPriceTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemTypeTagImageView;
      ImageView recommendItemTypeTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemTypeTagImageView == null) {
        break missingId;
      }

      // The root carries this ID itself, and the lookups above only search its children, so it is
      // taken by cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rowAutoCompleteRecommendLayout = (ConstraintLayout) rootView;

      // The second cast repeats the one above on the same object, so both the root argument and
      // the last argument refer to one view.
      return new RowAutoCompleteRecommendItemBinding((ConstraintLayout) rootView,
          recommendItemBottomDivider, recommendItemDiscountAfterBoughtImageView,
          recommendItemFinalDiscountTextView, recommendItemFinalPriceTextView,
          recommendItemFinalPriceUnitTextView, recommendItemImageView, recommendItemNameTextView,
          recommendItemOriginPriceTextView, recommendItemTypeTagImageView,
          rowAutoCompleteRecommendLayout);
    }
    // id still holds the ID whose lookup returned null, and that ID is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
