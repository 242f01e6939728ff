/*
 * Wraps the merchant category product layout, a root ConstraintLayout that holds a nested
 * ConstraintLayout, a RecyclerView and two TextViews, and exposes these views as final fields. The
 * two inflate methods create the view tree and hand it to bind, which can also be called on a tree
 * built elsewhere. bind resolves the four children in a fixed order and throws on the first one
 * that is absent, so every holder it returns has all fields set.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantCategoryProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoryProductBottomMargin;

  @NonNull
  public final RecyclerView dynamicModuleCategoryProductsRv;

  @NonNull
  public final TextView merchantCategoryProductSeeAllTv;

  @NonNull
  public final TextView merchantCategoryProductTitleTv;

  /**
   * Private, so instances come only from bind, after all four children have been found.
   */
  private ItemDynamicMerchantCategoryProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryProductBottomMargin,
      @NonNull RecyclerView dynamicModuleCategoryProductsRv,
      @NonNull TextView merchantCategoryProductSeeAllTv,
      @NonNull TextView merchantCategoryProductTitleTv) {
    this.rootView = rootView;
    this.categoryProductBottomMargin = categoryProductBottomMargin;
    this.dynamicModuleCategoryProductsRv = dynamicModuleCategoryProductsRv;
    this.merchantCategoryProductSeeAllTv = merchantCategoryProductSeeAllTv;
    this.merchantCategoryProductTitleTv = merchantCategoryProductTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantCategoryProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater still builds matching layout params even though
   * attachToRoot is false; the view is attached afterwards through addView.
   */
  @NonNull
  public static ItemDynamicMerchantCategoryProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_category_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry all four ids; otherwise it
   * throws.
   */
  @NonNull
  public static ItemDynamicMerchantCategoryProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's id.
    missingId: {
      id = R.id.categoryProductBottomMargin;
      ConstraintLayout categoryProductBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (categoryProductBottomMargin == null) {
        break missingId;
      }

      id = R.id.dynamicModuleCategoryProductsRv;
      RecyclerView dynamicModuleCategoryProductsRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleCategoryProductsRv == null) {
        break missingId;
      }

      // Example: if the margin layout and the RecyclerView are found but this TextView is not, the
      // break leaves id at merchantCategoryProductSeeAllTv and the message ends with that resource
      // name; the title lookup below never runs.
      id = R.id.merchantCategoryProductSeeAllTv;
      TextView merchantCategoryProductSeeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryProductSeeAllTv == null) {
        break missingId;
      }

      id = R.id.merchantCategoryProductTitleTv;
      TextView merchantCategoryProductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryProductTitleTv == null) {
        break missingId;
      }

      return new ItemDynamicMerchantCategoryProductLayoutBinding((ConstraintLayout) rootView,
          categoryProductBottomMargin, dynamicModuleCategoryProductsRv, merchantCategoryProductSeeAllTv,
          merchantCategoryProductTitleTv);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
