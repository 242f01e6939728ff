/*
 * Binds a ConstraintLayout root and two required children, a TextView and a MaterialButton. bind
 * looks the children up by id in order and stops at the first one missing, throwing with that id's
 * resource name; only when both are found does it build the binding, whose refundApplyLayout is
 * the root itself.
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

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ButtonRefundApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noPartialRefundTv;

  @NonNull
  public final MaterialButton refundApply;

  @NonNull
  public final ConstraintLayout refundApplyLayout;

  private ButtonRefundApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noPartialRefundTv, @NonNull MaterialButton refundApply,
      @NonNull ConstraintLayout refundApplyLayout) {
    this.rootView = rootView;
    this.noPartialRefundTv = noPartialRefundTv;
    this.refundApply = refundApply;
    this.refundApplyLayout = refundApplyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root, which bind needs to search
    // and cast.
    View root = inflater.inflate(R.layout.button_refund_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRefundApplyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.noPartialRefundTv;
      TextView noPartialRefundTv = ViewBindings.findChildViewById(rootView, id);
      if (noPartialRefundTv == null) {
        break missingId;
      }

      // Example: if noPartialRefundTv is found but this lookup returns null, id is
      // R.id.refund_apply at the break, so the message names that id's resource.
      id = R.id.refund_apply;
      MaterialButton refundApply = ViewBindings.findChildViewById(rootView, id);
      if (refundApply == null) {
        break missingId;
      }

      ConstraintLayout refundApplyLayout = (ConstraintLayout) rootView;

      return new ButtonRefundApplyBinding((ConstraintLayout) rootView, noPartialRefundTv,
          refundApply, refundApplyLayout);
    }
    // getResourceName turns the numeric id back into its package-qualified name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
