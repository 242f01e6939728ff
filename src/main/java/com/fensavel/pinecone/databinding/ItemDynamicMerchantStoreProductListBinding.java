/*
 * Binds the item_dynamic_merchant_store_product_list layout, exposing a ConstraintLayout, a
 * NestedScrollView, a RecyclerView and a ProgressBar as final fields. Both inflate overloads end
 * in bind, which looks up those four ids in that order and builds the binding only if every one is
 * found. The lookups search below the given root, so these views can sit at any depth under it.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantStoreProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout merchantProductListLoadingLayout;

  /**
   * Declared as NestedScrollView, so the layout element with this id must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView merchantProductListNestedScrollView;

  @NonNull
  public final RecyclerView merchantProductListRecyclerView;

  @NonNull
  public final ProgressBar merchantProductProgressBar;

  /**
   * Only reached from bind once all four lookups have succeeded, so no field is ever null.
   */
  private ItemDynamicMerchantStoreProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout merchantProductListLoadingLayout,
      @NonNull NestedScrollView merchantProductListNestedScrollView,
      @NonNull RecyclerView merchantProductListRecyclerView,
      @NonNull ProgressBar merchantProductProgressBar) {
    this.rootView = rootView;
    this.merchantProductListLoadingLayout = merchantProductListLoadingLayout;
    this.merchantProductListNestedScrollView = merchantProductListNestedScrollView;
    this.merchantProductListRecyclerView = merchantProductListRecyclerView;
    this.merchantProductProgressBar = merchantProductProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantStoreProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, keeping the returned view as the layout root for bind;
   * addView then attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemDynamicMerchantStoreProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_store_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantStoreProductListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still holding that id. For example, if the
    // ProgressBar is missing, three views are found first and the message names
    // merchantProductProgressBar.
    missingId: {
      id = R.id.merchantProductListLoadingLayout;
      ConstraintLayout merchantProductListLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductListLoadingLayout == null) {
        break missingId;
      }

      id = R.id.merchantProductListNestedScrollView;
      NestedScrollView merchantProductListNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductListNestedScrollView == null) {
        break missingId;
      }

      id = R.id.merchantProductListRecyclerView;
      RecyclerView merchantProductListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductListRecyclerView == null) {
        break missingId;
      }

      id = R.id.merchantProductProgressBar;
      ProgressBar merchantProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductProgressBar == null) {
        break missingId;
      }

      return new ItemDynamicMerchantStoreProductListBinding((ConstraintLayout) rootView,
          merchantProductListLoadingLayout, merchantProductListNestedScrollView,
          merchantProductListRecyclerView, merchantProductProgressBar);
    }
    // getResourceName yields the package:type/entry form of the missing id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
