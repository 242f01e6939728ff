/*
 * Binds the views of an order summary block: amount, fee, delivery and discount text fields, their
 * containers, and a RecyclerView for the order's products. bind resolves all fourteen children
 * below a LinearLayout root in declaration order. It returns a holder only when each one exists,
 * and otherwise throws naming the first id not found. Both inflate overloads route through bind,
 * so a holder never has a null field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemOrderSelectForOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountAnnounce;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final TextView deliveryOriginAmount;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView feeAmount;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final LinearLayout orderAmountLayout;

  /**
   * Only the reference is stored; bind assigns no adapter or layout manager, so the caller must
   * set them before the list shows rows.
   */
  @NonNull
  public final RecyclerView orderProductRV;

  @NonNull
  public final LinearLayout refundDescriptionCvs;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private; bind is the single caller and has already rejected null children.
   */
  private ItemOrderSelectForOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountAnnounce, @NonNull TextView deliveryAmount,
      @NonNull TextView deliveryOriginAmount, @NonNull TextView discountAmount,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountTitle,
      @NonNull TextView feeAmount, @NonNull TextView labelAmount, @NonNull TextView labelFee,
      @NonNull TextView orderAmount, @NonNull LinearLayout orderAmountLayout,
      @NonNull RecyclerView orderProductRV, @NonNull LinearLayout refundDescriptionCvs,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.amountAnnounce = amountAnnounce;
    this.deliveryAmount = deliveryAmount;
    this.deliveryOriginAmount = deliveryOriginAmount;
    this.discountAmount = discountAmount;
    this.discountLayout = discountLayout;
    this.discountTitle = discountTitle;
    this.feeAmount = feeAmount;
    this.labelAmount = labelAmount;
    this.labelFee = labelFee;
    this.orderAmount = orderAmount;
    this.orderAmountLayout = orderAmountLayout;
    this.orderProductRV = orderProductRV;
    this.refundDescriptionCvs = refundDescriptionCvs;
    this.totalAmount = totalAmount;
  }

  /**
   * Gives back the LinearLayout passed to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root lacks container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemOrderSelectForOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent, when given, only shapes the root's layout params; with
   * true the root is also added to it, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static ItemOrderSelectForOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_select_for_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSelectForOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the first absent view, which the code
    // after the block reports.
    missingId: {
      id = R.id.amountAnnounce;
      TextView amountAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (amountAnnounce == null) {
        break missingId;
      }

      id = R.id.deliveryAmount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.deliveryOriginAmount;
      TextView deliveryOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOriginAmount == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.feeAmount;
      TextView feeAmount = ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_fee;
      TextView labelFee = ViewBindings.findChildViewById(rootView, id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderAmountLayout;
      LinearLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountLayout == null) {
        break missingId;
      }

      id = R.id.orderProductRV;
      // The found view must be a RecyclerView; any other class under this id throws
      // ClassCastException here rather than reaching the missing-id message.
      RecyclerView orderProductRV = ViewBindings.findChildViewById(rootView, id);
      if (orderProductRV == null) {
        break missingId;
      }

      id = R.id.refund_description_cvs;
      LinearLayout refundDescriptionCvs = ViewBindings.findChildViewById(rootView, id);
      if (refundDescriptionCvs == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all fourteen were found.
      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup passes.
      return new ItemOrderSelectForOrderActivityBinding((LinearLayout) rootView, amountAnnounce,
          deliveryAmount, deliveryOriginAmount, discountAmount, discountLayout, discountTitle,
          feeAmount, labelAmount, labelFee, orderAmount, orderAmountLayout, orderProductRV,
          refundDescriptionCvs, totalAmount);
    }
    // For a layout missing both discount_layout and label_fee, only discount_layout is named,
    // because it is checked fifth and label_fee ninth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
