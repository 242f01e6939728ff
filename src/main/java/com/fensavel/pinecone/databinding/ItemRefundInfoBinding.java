/*
 * Binds the five text views of a refund information item to final fields. bind locates them in a
 * fixed order and throws at the first missing id, and both inflate overloads inflate the item
 * layout and pass its root to bind.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * ViewBinding wrapper for R.layout.item_refund_info.
 */
public final class ItemRefundInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionRefundApply;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView refundError;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final TextView refundTime;

  private ItemRefundInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionRefundApply, @NonNull TextView orderId,
      @NonNull TextView refundError, @NonNull TextView refundStatus, @NonNull TextView refundTime) {
    this.rootView = rootView;
    this.descriptionRefundApply = descriptionRefundApply;
    this.orderId = orderId;
    this.refundError = refundError;
    this.refundStatus = refundStatus;
    this.refundTime = refundTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to addView so that the value handed to
    // bind is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view exits this block early and leaves id set to the failing lookup. Only a full
    // run reaches the return.
    missingId: {
      id = R.id.description_refund_apply;
      TextView descriptionRefundApply = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRefundApply == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.refund_error;
      TextView refundError = ViewBindings.findChildViewById(rootView, id);
      if (refundError == null) {
        break missingId;
      }

      id = R.id.refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.refund_time;
      TextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new ItemRefundInfoBinding((LinearLayout) rootView, descriptionRefundApply, orderId,
          refundError, refundStatus, refundTime);
    }
    // getResourceName gives the id as package:id/entry text, for example the refund_status entry
    // if that were the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
