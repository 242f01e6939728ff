/*
 * Wraps an inflated row_item_package layout and holds typed references to its ConstraintLayout
 * root and five children: a title line, a ConstraintLayout container, an ItemPackageView, a banner
 * image and a title text. inflate creates the tree and optionally attaches it. bind then resolves
 * each child by ID in a fixed order and builds the holder. bind can also be used on its own with a
 * root inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.ItemPackageView;

public final class RowItemPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryTitleLine;

  @NonNull
  public final ConstraintLayout clPackage;

  @NonNull
  public final ItemPackageView itemPackageView;

  @NonNull
  public final AppCompatImageView ivShippingBanner;

  @NonNull
  public final AppCompatTextView tvItemCategoryRecommendTitle;

  private RowItemPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryTitleLine, @NonNull ConstraintLayout clPackage,
      @NonNull ItemPackageView itemPackageView, @NonNull AppCompatImageView ivShippingBanner,
      @NonNull AppCompatTextView tvItemCategoryRecommendTitle) {
    this.rootView = rootView;
    this.categoryTitleLine = categoryTitleLine;
    this.clPackage = clPackage;
    this.itemPackageView = itemPackageView;
    this.ivShippingBanner = ivShippingBanner;
    this.tvItemCategoryRecommendTitle = tvItemCategoryRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent here only for layout params; attaching is left to the check below,
    // so the binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.row_item_package, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is updated before every lookup, so a break always leaves it on the first child that was
    // not found. The code after the block turns that ID into a resource name for the exception.
    missingId: {
      id = R.id.category_title_line;
      View categoryTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleLine == null) {
        break missingId;
      }

      id = R.id.cl_package;
      ConstraintLayout clPackage = ViewBindings.findChildViewById(rootView, id);
      if (clPackage == null) {
        break missingId;
      }

      // For example, with category_title_line and cl_package present but item_package_view absent,
      // the block exits here with id set to R.id.item_package_view, and the later lookups are
      // skipped.
      id = R.id.item_package_view;
      ItemPackageView itemPackageView = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageView == null) {
        break missingId;
      }

      id = R.id.iv_shipping_banner;
      AppCompatImageView ivShippingBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingBanner == null) {
        break missingId;
      }

      id = R.id.tv_item_category_recommend_title;
      AppCompatTextView tvItemCategoryRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategoryRecommendTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, and only
      // after all five children were found.
      return new RowItemPackageBinding((ConstraintLayout) rootView, categoryTitleLine, clPackage,
          itemPackageView, ivShippingBanner, tvItemCategoryRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
