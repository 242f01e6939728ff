/*
 * Binds one inflated checkout product row whose root is a LinearLayout and exposes seven required
 * descendants as final, typed fields. inflate creates the view tree, attaches it to a parent only
 * on request, and delegates to bind. bind searches for each id in a fixed order. It returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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
 * getRoot is narrowed to LinearLayout, so the root must be a LinearLayout, or bind fails when it
 * casts it.
 */
public final class ItemProductInfoInCheckoutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget type under this id is accepted.
   */
  @NonNull
  public final View cartProductDivider;

  @NonNull
  public final TextView orderPriceDetail;

  @NonNull
  public final TextView orderProductNoCashBackTv;

  @NonNull
  public final AppCompatImageView productIcon;

  /**
   * A LinearLayout nested inside the root. Its own children are reached through the separately
   * bound fields, not through this one.
   */
  @NonNull
  public final LinearLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView volumeName;

  private ItemProductInfoInCheckoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View cartProductDivider, @NonNull TextView orderPriceDetail,
      @NonNull TextView orderProductNoCashBackTv, @NonNull AppCompatImageView productIcon,
      @NonNull LinearLayout productInfoLayout, @NonNull TextView productName,
      @NonNull TextView volumeName) {
    this.rootView = rootView;
    this.cartProductDivider = cartProductDivider;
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
  public static ItemProductInfoInCheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attachment, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoInCheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this row's root for bind. The optional
    // parent only provides layout params until addView runs. A true flag needs a non-null parent,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_info_in_checkout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoInCheckoutActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break out of this block carries the first missing id to
    // the error path below. Earlier entries in the list are reported first.
    missingId: {
      id = R.id.cartProductDivider;
      View cartProductDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartProductDivider == null) {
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

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException here instead of the missing-view exception.
      return new ItemProductInfoInCheckoutActivityBinding((LinearLayout) rootView,
          cartProductDivider, orderPriceDetail, orderProductNoCashBackTv, productIcon,
          productInfoLayout, productName, volumeName);
    }
    // For example, if productName and volumeName are both absent, the search stops at productName.
    // The exception names "<package>:id/productName", and volumeName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
