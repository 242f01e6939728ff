/*
 * Holds the child views of one product row shown on an order screen, so callers read them from
 * final fields instead of searching the view tree each time. Both inflate overloads end in bind,
 * which resolves all seven children once, in field order, and either builds the holder or throws
 * naming the first id it could not find. Instances do not change after construction, and the root
 * stays private behind getRoot.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * ViewBinding wrapper for R.layout.item_product_info_in_order_activity.
 */
public final class ItemProductInfoInOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View orderPageProductBottomDivider;

  @NonNull
  public final TextView orderPriceDetail;

  @NonNull
  public final TextView orderProductNoCashBackTv;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView volumeName;

  private ItemProductInfoInOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View orderPageProductBottomDivider, @NonNull TextView orderPriceDetail,
      @NonNull TextView orderProductNoCashBackTv, @NonNull AppCompatImageView productIcon,
      @NonNull LinearLayout productInfoLayout, @NonNull TextView productName,
      @NonNull TextView volumeName) {
    this.rootView = rootView;
    this.orderPageProductBottomDivider = orderPageProductBottomDivider;
    this.orderPriceDetail = orderPriceDetail;
    this.orderProductNoCashBackTv = orderProductNoCashBackTv;
    this.productIcon = productIcon;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.volumeName = volumeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoInOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoInOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets parent supply matching layout params, while the
    // inflater returns the inflated view itself rather than the parent. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_info_in_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoInOrderActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.orderPageProductBottomDivider;
      View orderPageProductBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderPageProductBottomDivider == null) {
        break missingId;
      }

      id = R.id.orderPriceDetail;
      TextView orderPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceDetail == null) {
        break missingId;
      }

      id = R.id.orderProductNoCashBackTv;
      TextView orderProductNoCashBackTv = ViewBindings.findChildViewById(rootView, id);
      if (orderProductNoCashBackTv == null) {
        break missingId;
      }

      id = R.id.productIcon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.volumeName;
      TextView volumeName = ViewBindings.findChildViewById(rootView, id);
      if (volumeName == null) {
        break missingId;
      }

      return new ItemProductInfoInOrderActivityBinding((LinearLayout) rootView,
          orderPageProductBottomDivider, orderPriceDetail, orderProductNoCashBackTv, productIcon,
          productInfoLayout, productName, volumeName);
    }
    // Lookups stop at the first gap. If productIcon and volumeName were both absent, only
    // productIcon's name, in package:id/entry form, would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
