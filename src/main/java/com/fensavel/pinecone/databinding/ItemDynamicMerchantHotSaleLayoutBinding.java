/*
 * Wraps the merchant hot sale layout in a holder that exposes its root ConstraintLayout plus a
 * RecyclerView, a title TextView and a nested ConstraintLayout. Inflating and binding share one
 * path: the inflate methods create the tree, optionally add it to a parent, and call bind. bind
 * resolves the three children by id in order and throws on the first one that is missing.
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

public final class ItemDynamicMerchantHotSaleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dynamicModuleHotSaleRv;

  @NonNull
  public final TextView dynamicModuleHotSaleTitleTv;

  @NonNull
  public final ConstraintLayout hotSaleBottomMargin;

  private ItemDynamicMerchantHotSaleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dynamicModuleHotSaleRv, @NonNull TextView dynamicModuleHotSaleTitleTv,
      @NonNull ConstraintLayout hotSaleBottomMargin) {
    this.rootView = rootView;
    this.dynamicModuleHotSaleRv = dynamicModuleHotSaleRv;
    this.dynamicModuleHotSaleTitleTv = dynamicModuleHotSaleTitleTv;
    this.hotSaleBottomMargin = hotSaleBottomMargin;
  }

  /**
   * Returns the root held since construction, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantHotSaleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only after inflation; passing attachToParent as true with a null
   * parent throws from addView.
   */
  @NonNull
  public static ItemDynamicMerchantHotSaleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_hot_sale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantHotSaleLayoutBinding bind(@NonNull View rootView) {
    // Written before each lookup, so the exception after the block reports the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.dynamicModuleHotSaleRv;
      RecyclerView dynamicModuleHotSaleRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleHotSaleRv == null) {
        break missingId;
      }

      id = R.id.dynamicModuleHotSaleTitleTv;
      TextView dynamicModuleHotSaleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleHotSaleTitleTv == null) {
        break missingId;
      }

      // Checked last, so if the RecyclerView and title are present but this layout is not, the
      // message names hotSaleBottomMargin.
      id = R.id.hotSaleBottomMargin;
      ConstraintLayout hotSaleBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (hotSaleBottomMargin == null) {
        break missingId;
      }

      return new ItemDynamicMerchantHotSaleLayoutBinding((ConstraintLayout) rootView,
          dynamicModuleHotSaleRv, dynamicModuleHotSaleTitleTv, hotSaleBottomMargin);
    }
    // Reached only through a break; a successful pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
