/*
 * Holds typed references to the views of the row_order_detail_info layout, which has a
 * ConstraintLayout root with one OrderDetailRow child. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an already inflated view to bind. Both routes end
 * in bind, which looks up each required child by id and throws if one is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderDetailRow;

public final class RowOrderDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderDetailRow orderDetailRowInfo;

  private RowOrderDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailRow orderDetailRowInfo) {
    this.rootView = rootView;
    this.orderDetailRowInfo = orderDetailRowInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and attaching is
    // left to the addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_order_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.order_detail_row_info;
      OrderDetailRow orderDetailRowInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRowInfo == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; any other view type
      // fails with ClassCastException.
      return new RowOrderDetailInfoBinding((ConstraintLayout) rootView, orderDetailRowInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
