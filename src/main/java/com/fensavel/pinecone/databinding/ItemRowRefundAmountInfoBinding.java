/*
 * Binds the item_row_refund_amount_info layout, a ConstraintLayout root with two text views. Both
 * inflate overloads finish in bind. bind looks up the two children by id in order and returns a
 * populated binding or throws a NullPointerException naming the first one absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemRowRefundAmountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both text views are found by id under the root, and bind builds no instance if either is
   * missing, so these fields are never null.
   */
  @NonNull
  public final TextView refundAmountTypeTv;

  @NonNull
  public final TextView refundAmountValueTv;

  private ItemRowRefundAmountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView refundAmountTypeTv, @NonNull TextView refundAmountValueTv) {
    this.rootView = rootView;
    this.refundAmountTypeTv = refundAmountTypeTv;
    this.refundAmountValueTv = refundAmountValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowRefundAmountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it sets the root's layout params without attaching. Attaching happens
   * only through addView below, which then needs that parent.
   */
  @NonNull
  public static ItemRowRefundAmountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_refund_amount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowRefundAmountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the return and goes to the error path; falling
    // through to the return means both views exist.
    missingId: {
      TextView refundAmountTypeTv = ViewBindings.findChildViewById(rootView, R.id.refundAmountTypeTv);
      if (refundAmountTypeTv == null) {
        id = R.id.refundAmountTypeTv;
        break missingId;
      }

      TextView refundAmountValueTv = ViewBindings.findChildViewById(rootView, R.id.refundAmountValueTv);
      if (refundAmountValueTv == null) {
        id = R.id.refundAmountValueTv;
        break missingId;
      }

      return new ItemRowRefundAmountInfoBinding((ConstraintLayout) rootView, refundAmountTypeTv,
          refundAmountValueTv);
    }
    // Builds the message from the failing id's resource name, e.g.
    // "com.fensavel.pinecone:id/refundAmountValueTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
