/*
 * Holds typed references into the merchant image category list layout: a root ConstraintLayout
 * with two nested ConstraintLayouts, a RecyclerView and a title TextView. The inflate overloads
 * create the tree from the layout resource and delegate to bind, which can also wrap a tree that
 * is already inflated. bind looks up the four children in a fixed order and stops at the first
 * missing one with a NullPointerException that names its resource, so it never builds a holder
 * with a null field.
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

public final class ItemDynamicMerchantImageCategoryListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageCategoryBottomMargin;

  /**
   * A second nested ConstraintLayout; it and imageCategoryBottomMargin are separate views found
   * under different ids.
   */
  @NonNull
  public final ConstraintLayout imageCategoryLayout;

  @NonNull
  public final RecyclerView merchantCategoryListRv;

  @NonNull
  public final TextView merchantImageCategoryListTitleTv;

  private ItemDynamicMerchantImageCategoryListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageCategoryBottomMargin,
      @NonNull ConstraintLayout imageCategoryLayout,
      @NonNull RecyclerView merchantCategoryListRv,
      @NonNull TextView merchantImageCategoryListTitleTv) {
    this.rootView = rootView;
    this.imageCategoryBottomMargin = imageCategoryBottomMargin;
    this.imageCategoryLayout = imageCategoryLayout;
    this.merchantCategoryListRv = merchantCategoryListRv;
    this.merchantImageCategoryListTitleTv = merchantImageCategoryListTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ItemDynamicMerchantImageCategoryListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantImageCategoryListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_image_category_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants, so an id placed on the root view itself
   * would not be found here.
   */
  @NonNull
  public static ItemDynamicMerchantImageCategoryListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageCategoryBottomMargin;
      ConstraintLayout imageCategoryBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryBottomMargin == null) {
        break missingId;
      }

      id = R.id.imageCategoryLayout;
      ConstraintLayout imageCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryLayout == null) {
        break missingId;
      }

      // Example: with both nested layouts present but no RecyclerView under this id, control
      // breaks out with id set here and the title lookup is skipped.
      id = R.id.merchantCategoryListRv;
      RecyclerView merchantCategoryListRv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryListRv == null) {
        break missingId;
      }

      id = R.id.merchantImageCategoryListTitleTv;
      TextView merchantImageCategoryListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantImageCategoryListTitleTv == null) {
        break missingId;
      }

      return new ItemDynamicMerchantImageCategoryListLayoutBinding((ConstraintLayout) rootView,
          imageCategoryBottomMargin, imageCategoryLayout, merchantCategoryListRv,
          merchantImageCategoryListTitleTv);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
