/*
 * Wraps the order-status list item layout so callers reach its twelve child views through typed
 * fields instead of repeated lookups. An inflate overload builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands it to bind. bind resolves each child id in a
 * fixed order and builds the instance only when all are found. If any id is absent, bind throws
 * instead of returning a partly filled object, so every public field is non-null once construction
 * succeeds.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ItemOrderStatusOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customDelivery;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView merchantNote;

  @NonNull
  public final TextView paidDeadline;

  /**
   * Typed as a plain Button, unlike the two MaterialButton fields below, so only Button methods
   * are available here without a cast.
   */
  @NonNull
  public final Button paidUrl;

  @NonNull
  public final TextView pconeNote;

  @NonNull
  public final TextView shippingDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDetail;

  /**
   * A LinearLayout found by id among the root's descendants, so it is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final MaterialButton viewDeliveryDetail;

  @NonNull
  public final MaterialButton viewRefundDetail;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views already checked
   * as non-null.
   */
  private ItemOrderStatusOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customDelivery, @NonNull ImageView listIcon,
      @NonNull TextView merchantNote, @NonNull TextView paidDeadline, @NonNull Button paidUrl,
      @NonNull TextView pconeNote, @NonNull TextView shippingDate, @NonNull TextView status,
      @NonNull TextView statusDetail, @NonNull LinearLayout statusLayout,
      @NonNull MaterialButton viewDeliveryDetail, @NonNull MaterialButton viewRefundDetail) {
    this.rootView = rootView;
    this.customDelivery = customDelivery;
    this.listIcon = listIcon;
    this.merchantNote = merchantNote;
    this.paidDeadline = paidDeadline;
    this.paidUrl = paidUrl;
    this.pconeNote = pconeNote;
    this.shippingDate = shippingDate;
    this.status = status;
    this.statusDetail = statusDetail;
    this.statusLayout = statusLayout;
    this.viewDeliveryDetail = viewDeliveryDetail;
    this.viewRefundDetail = viewRefundDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root rather than parent; parent still
    // supplies fitting layout params, and addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_order_status_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order; with both paid_url and status absent, id holds paid_url
    // when the block is left, so only that one is reported.
    missingId: {
      id = R.id.custom_delivery;
      TextView customDelivery = ViewBindings.findChildViewById(rootView, id);
      if (customDelivery == null) {
        break missingId;
      }

      id = R.id.listIcon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.merchant_note;
      TextView merchantNote = ViewBindings.findChildViewById(rootView, id);
      if (merchantNote == null) {
        break missingId;
      }

      id = R.id.paid_deadline;
      TextView paidDeadline = ViewBindings.findChildViewById(rootView, id);
      if (paidDeadline == null) {
        break missingId;
      }

      id = R.id.paid_url;
      Button paidUrl = ViewBindings.findChildViewById(rootView, id);
      if (paidUrl == null) {
        break missingId;
      }

      id = R.id.pcone_note;
      TextView pconeNote = ViewBindings.findChildViewById(rootView, id);
      if (pconeNote == null) {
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

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.view_delivery_detail;
      MaterialButton viewDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.view_refund_detail;
      MaterialButton viewRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // when every child was found.
      return new ItemOrderStatusOrderBinding((LinearLayout) rootView, customDelivery, listIcon,
          merchantNote, paidDeadline, paidUrl, pconeNote, shippingDate, status, statusDetail,
          statusLayout, viewDeliveryDetail, viewRefundDetail);
    }
    // getResourceName gives the package:type/entry form, so a missing status view yields a message
    // ending in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
