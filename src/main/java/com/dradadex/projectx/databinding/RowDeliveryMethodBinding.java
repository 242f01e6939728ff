/*
 * Gives typed references to seven child views of the delivery method row and to its
 * ConstraintLayout root. Layout inflation goes through inflate and then bind, and bind also serves
 * views that are already inflated. bind checks the children one by one in declaration order. It
 * returns a binding only when all seven exist, and otherwise throws with the resource name of the
 * first absent id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRow;

  @NonNull
  public final AppCompatImageView icDelivery;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final AppCompatTextView tvDeliveryFeePrice;

  @NonNull
  public final AppCompatTextView tvDeliveryName;

  @NonNull
  public final AppCompatTextView tvFreeShippingNotice;

  @NonNull
  public final AppCompatTextView tvRelatedNotice;

  /**
   * Private, so the only way in is bind, after every lookup has returned non-null.
   */
  private RowDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRow, @NonNull AppCompatImageView icDelivery,
      @NonNull ImageView ivCheckbox, @NonNull AppCompatTextView tvDeliveryFeePrice,
      @NonNull AppCompatTextView tvDeliveryName, @NonNull AppCompatTextView tvFreeShippingNotice,
      @NonNull AppCompatTextView tvRelatedNotice) {
    this.rootView = rootView;
    this.clRow = clRow;
    this.icDelivery = icDelivery;
    this.ivCheckbox = ivCheckbox;
    this.tvDeliveryFeePrice = tvDeliveryFeePrice;
    this.tvDeliveryName = tvDeliveryName;
    this.tvFreeShippingNotice = tvFreeShippingNotice;
    this.tvRelatedNotice = tvRelatedNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout params fit its type. Attaching is
    // always done separately below.
    View root = inflater.inflate(R.layout.row_delivery_method, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeliveryMethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labelled block lets any lookup jump straight to the error path, with id still naming the
    // view that failed. Reaching the return means all seven were found.
    missingId: {
      id = R.id.cl_row;
      // Each lookup searches below the root. If cl_row were the root's own id, it would not be
      // found, and bind would throw.
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.ic_delivery;
      AppCompatImageView icDelivery = ViewBindings.findChildViewById(rootView, id);
      if (icDelivery == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee_price;
      AppCompatTextView tvDeliveryFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeePrice == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      AppCompatTextView tvDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_free_shipping_notice;
      AppCompatTextView tvFreeShippingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShippingNotice == null) {
        break missingId;
      }

      id = R.id.tv_related_notice;
      AppCompatTextView tvRelatedNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedNotice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must have that type, or
      // a ClassCastException follows.
      return new RowDeliveryMethodBinding((ConstraintLayout) rootView, clRow, icDelivery,
          ivCheckbox, tvDeliveryFeePrice, tvDeliveryName, tvFreeShippingNotice, tvRelatedNotice);
    }
    // The resource name makes the message readable, for example, when tv_related_notice is absent.
    // An id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
