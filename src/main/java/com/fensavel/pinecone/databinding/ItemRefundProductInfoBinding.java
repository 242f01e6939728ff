/*
 * Wraps the refund product info section as final fields on one object; its children include text
 * views, two nested LinearLayouts and two RecyclerViews. The inflate overloads create the layout
 * and hand its root to bind, which looks up all ten children once in declaration order. bind
 * either returns the holder or throws for the first id that is absent. Nothing here configures the
 * lists; callers reach them through the fields afterward.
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

/**
 * ViewBinding wrapper for R.layout.item_refund_product_info.
 */
public final class ItemRefundProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseReason;

  @NonNull
  public final TextView labelRefundAddress;

  @NonNull
  public final TextView reasonDetail;

  @NonNull
  public final TextView refundAddress;

  @NonNull
  public final LinearLayout refundAddressLayout;

  /**
   * This list is only located here. bind sets no adapter or layout manager on it, so it shows
   * nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView refundAmountInfoRv;

  @NonNull
  public final LinearLayout refundDetailLayout;

  @NonNull
  public final TextView refundMethod;

  /**
   * Like refundAmountInfoRv, this list is found but not configured by this class.
   */
  @NonNull
  public final RecyclerView refundProductListRv;

  @NonNull
  public final TextView refundReason;

  /**
   * Private; bind calls it only after checking each of the ten views for null.
   */
  private ItemRefundProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseReason, @NonNull TextView labelRefundAddress,
      @NonNull TextView reasonDetail, @NonNull TextView refundAddress,
      @NonNull LinearLayout refundAddressLayout, @NonNull RecyclerView refundAmountInfoRv,
      @NonNull LinearLayout refundDetailLayout, @NonNull TextView refundMethod,
      @NonNull RecyclerView refundProductListRv, @NonNull TextView refundReason) {
    this.rootView = rootView;
    this.chooseReason = chooseReason;
    this.labelRefundAddress = labelRefundAddress;
    this.reasonDetail = reasonDetail;
    this.refundAddress = refundAddress;
    this.refundAddressLayout = refundAddressLayout;
    this.refundAmountInfoRv = refundAmountInfoRv;
    this.refundDetailLayout = refundDetailLayout;
    this.refundMethod = refundMethod;
    this.refundProductListRv = refundProductListRv;
    this.refundReason = refundReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached and lacks layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and from returning the parent in place of
    // the inflated root. Attaching, if requested, happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_refund_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProductInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor, and id still holds the lookup that came back
    // null.
    missingId: {
      id = R.id.chooseReason;
      TextView chooseReason = ViewBindings.findChildViewById(rootView, id);
      if (chooseReason == null) {
        break missingId;
      }

      id = R.id.labelRefundAddress;
      TextView labelRefundAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelRefundAddress == null) {
        break missingId;
      }

      id = R.id.reasonDetail;
      TextView reasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetail == null) {
        break missingId;
      }

      // Ids mix camelCase (chooseReason) and snake case (refund_address), yet both produce
      // camelCase fields, so check the id's actual form before renaming it.
      id = R.id.refund_address;
      TextView refundAddress = ViewBindings.findChildViewById(rootView, id);
      if (refundAddress == null) {
        break missingId;
      }

      id = R.id.refund_address_layout;
      LinearLayout refundAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAddressLayout == null) {
        break missingId;
      }

      id = R.id.refundAmountInfoRv;
      RecyclerView refundAmountInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountInfoRv == null) {
        break missingId;
      }

      id = R.id.refund_detail_layout;
      LinearLayout refundDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailLayout == null) {
        break missingId;
      }

      id = R.id.refund_method;
      TextView refundMethod = ViewBindings.findChildViewById(rootView, id);
      if (refundMethod == null) {
        break missingId;
      }

      id = R.id.refundProductListRv;
      RecyclerView refundProductListRv = ViewBindings.findChildViewById(rootView, id);
      if (refundProductListRv == null) {
        break missingId;
      }

      id = R.id.refundReason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the layout's top level.
      return new ItemRefundProductInfoBinding((LinearLayout) rootView, chooseReason,
          labelRefundAddress, reasonDetail, refundAddress, refundAddressLayout, refundAmountInfoRv,
          refundDetailLayout, refundMethod, refundProductListRv, refundReason);
    }
    // If, say, refund_method and refundReason were both missing, only refund_method is named,
    // since the checks end at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
