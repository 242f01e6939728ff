/*
 * Wraps the refund-rejection screen layout: a LinearLayout root holding a button and a text view
 * for the order id. Each inflate overload builds the tree and delegates to bind. bind finds both
 * children by id, in a fixed order, and either returns the holder or throws with the resource name
 * of the first id that is missing.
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

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

/**
 * Immutable holder whose fields are all set once by the private constructor, which is reached only
 * from bind.
 */
public final class ActivityRefundRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton goToOrderList;

  @NonNull
  public final TextView orderId;

  private ActivityRefundRejectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton goToOrderList, @NonNull TextView orderId) {
    this.rootView = rootView;
    this.goToOrderList = goToOrderList;
    this.orderId = orderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_reject, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRejectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks past the return to the error code below.
    missingId: {
      id = R.id.go_to_order_list;
      // The generic lookup is cast to MaterialButton at assignment, so a view of another type
      // under this id throws ClassCastException.
      MaterialButton goToOrderList = ViewBindings.findChildViewById(rootView, id);
      if (goToOrderList == null) {
        break missingId;
      }

      // Order matters only for reporting: if both views are absent, go_to_order_list is the one
      // named.
      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      return new ActivityRefundRejectBinding((LinearLayout) rootView, goToOrderList, orderId);
    }
    // id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
