/*
 * Binds the seven required child views of an order-list row under a LinearLayout root. Both
 * inflate overloads end in bind, which checks each id in declaration order. bind either returns a
 * fully populated holder or throws naming the first view it could not find.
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customDelivery;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final TextView paidDeadline;

  @NonNull
  public final MaterialButton paidUrl;

  @NonNull
  public final TextView shippingDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDetail;

  /**
   * Private so the only way in is bind, which guarantees none of the arguments is null.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView customDelivery,
      @NonNull LinearLayout orderStatusLayout, @NonNull TextView paidDeadline,
      @NonNull MaterialButton paidUrl, @NonNull TextView shippingDate, @NonNull TextView status,
      @NonNull TextView statusDetail) {
    this.rootView = rootView;
    this.customDelivery = customDelivery;
    this.orderStatusLayout = orderStatusLayout;
    this.paidDeadline = paidDeadline;
    this.paidUrl = paidUrl;
    this.shippingDate = shippingDate;
    this.status = status;
    this.statusDetail = statusDetail;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with attachToParent true the root is added afterwards by addView,
   * which needs a non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, skipping
    // the constructor call.
    missingId: {
      id = R.id.custom_delivery;
      TextView customDelivery = ViewBindings.findChildViewById(rootView, id);
      if (customDelivery == null) {
        break missingId;
      }

      id = R.id.orderStatusLayout;
      LinearLayout orderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.paid_deadline;
      TextView paidDeadline = ViewBindings.findChildViewById(rootView, id);
      if (paidDeadline == null) {
        break missingId;
      }

      id = R.id.paid_url;
      // Must resolve to a MaterialButton; a plain view under this id throws ClassCastException
      // instead of taking the missing-id path.
      MaterialButton paidUrl = ViewBindings.findChildViewById(rootView, id);
      if (paidUrl == null) {
        break missingId;
      }

      id = R.id.shipping_date;
      TextView shippingDate = ViewBindings.findChildViewById(rootView, id);
      if (shippingDate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_detail;
      TextView statusDetail = ViewBindings.findChildViewById(rootView, id);
      if (statusDetail == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root cast fails if the layout's top element
      // is not a LinearLayout.
      return new ItemOrderListBinding((LinearLayout) rootView, customDelivery, orderStatusLayout,
          paidDeadline, paidUrl, shippingDate, status, statusDetail);
    }
    // The message carries the resource's full name, so a layout lacking shipping_date reports that
    // entry after the first four checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
