/*
 * Holds the ten child views of a refund-amount row, including two image buttons and a nested
 * LinearLayout, behind final fields. Creation always runs through bind, reached either directly
 * for an existing view or through the inflate overloads. bind checks each id in declaration order
 * and throws at the first one absent from the tree, after which callers read the fields and the
 * private root through getRoot.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * ViewBinding wrapper for R.layout.item_refund_amount.
 */
public final class ItemRefundAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageButton delBtn;

  @NonNull
  public final TextView labelRefundAmount;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView refundCount;

  @NonNull
  public final TextView refundDollar;

  @NonNull
  public final TextView refundMethod;

  @NonNull
  public final TextView refundMethodBank;

  @NonNull
  public final LinearLayout selectCount;

  /**
   * Only reached from bind once all ten lookups have succeeded, so no field is ever null.
   */
  private ItemRefundAmountBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addBtn,
      @NonNull TextView countText, @NonNull ImageButton delBtn,
      @NonNull TextView labelRefundAmount, @NonNull TextView orderCount,
      @NonNull TextView refundCount, @NonNull TextView refundDollar, @NonNull TextView refundMethod,
      @NonNull TextView refundMethodBank, @NonNull LinearLayout selectCount) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countText = countText;
    this.delBtn = delBtn;
    this.labelRefundAmount = labelRefundAmount;
    this.orderCount = orderCount;
    this.refundCount = refundCount;
    this.refundDollar = refundDollar;
    this.refundMethod = refundMethod;
    this.refundMethodBank = refundMethodBank;
    this.selectCount = selectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root that the caller
    // must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so LayoutInflater returns the inflated row rather than the
    // parent. The explicit addView then performs the attach, and it throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundAmountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so
    // reaching the code after the block means some id was not found.
    missingId: {
      id = R.id.addBtn;
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      // Layout ids in snake case, such as label_refund_amount, still map to camelCase fields like
      // labelRefundAmount, so the field name alone does not show how the id is spelled.
      id = R.id.label_refund_amount;
      TextView labelRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundAmount == null) {
        break missingId;
      }

      id = R.id.order_count;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.refund_count;
      TextView refundCount = ViewBindings.findChildViewById(rootView, id);
      if (refundCount == null) {
        break missingId;
      }

      id = R.id.refund_dollar;
      TextView refundDollar = ViewBindings.findChildViewById(rootView, id);
      if (refundDollar == null) {
        break missingId;
      }

      id = R.id.refund_method;
      TextView refundMethod = ViewBindings.findChildViewById(rootView, id);
      if (refundMethod == null) {
        break missingId;
      }

      id = R.id.refund_method_bank;
      TextView refundMethodBank = ViewBindings.findChildViewById(rootView, id);
      if (refundMethodBank == null) {
        break missingId;
      }

      id = R.id.select_count;
      LinearLayout selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. The children found above are passed
      // in the same order as the constructor's parameters.
      return new ItemRefundAmountBinding((LinearLayout) rootView, addBtn, countText, delBtn,
          labelRefundAmount, orderCount, refundCount, refundDollar, refundMethod, refundMethodBank,
          selectCount);
    }
    // For example, if delBtn were missing, the message names delBtn's full resource name, and the
    // later ids from label_refund_amount on are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
