/*
 * Binds the item_order_select_simple layout: a ConstraintLayout root, a nested divider binding and
 * a small set of order views. inflate creates the layout and passes its root to bind, which looks
 * up each id in order and builds the holder through the private constructor. The first missing id
 * throws a NullPointerException naming it. orderInfoLayout is not searched for, so it and getRoot
 * refer to the same object.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ItemOrderSelectSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerGreyPaddingBinding divider;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView orderId;

  /**
   * Same instance as rootView; changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout orderInfoLayout;

  @NonNull
  public final AppCompatImageView productIcon;

  /**
   * Typed as plain View, so callers that need layout-specific methods must cast it themselves.
   */
  @NonNull
  public final View productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final MaterialButton viewDetail;

  private ItemOrderSelectSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerGreyPaddingBinding divider, @NonNull TextView merchantName,
      @NonNull TextView orderId, @NonNull ConstraintLayout orderInfoLayout,
      @NonNull AppCompatImageView productIcon, @NonNull View productInfoLayout,
      @NonNull TextView productName, @NonNull MaterialButton viewDetail) {
    this.rootView = rootView;
    this.divider = divider;
    this.merchantName = merchantName;
    this.orderId = orderId;
    this.orderInfoLayout = orderInfoLayout;
    this.productIcon = productIcon;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSelectSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSelectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches the view itself; the returned root is
    // the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.item_order_select_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout runs after the divider, merchant_name and order_id
   * lookups. If one of those is missing, the NullPointerException for it comes before any
   * ClassCastException from a root of the wrong type.
   */
  @NonNull
  public static ItemOrderSelectSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested divider bind runs before merchant_name is looked up, so a divider failure hides
      // any later missing views.
      DividerGreyPaddingBinding binding_divider = DividerGreyPaddingBinding.bind(divider);

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // The root view itself is the order info layout.
      ConstraintLayout orderInfoLayout = (ConstraintLayout) rootView;

      id = R.id.product_icon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      View productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.view_detail;
      MaterialButton viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // rootView is passed twice, cast each time: once as the root and once already held in
      // orderInfoLayout.
      return new ItemOrderSelectSimpleBinding((ConstraintLayout) rootView, binding_divider,
          merchantName, orderId, orderInfoLayout, productIcon, productInfoLayout, productName,
          viewDetail);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
