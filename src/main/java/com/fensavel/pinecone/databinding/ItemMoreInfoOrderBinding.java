/*
 * Binds the item_more_info_order layout, whose root is a LinearLayout, to sixteen required
 * children: fifteen TextViews and one nested LinearLayout. bind checks them one by one in declared
 * order, assigning the current id before each search so that a failure can be reported by name.
 * Every child must be present for a binding to exist at all. A view that a screen never fills
 * still has to stay in the layout.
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

public final class ItemMoreInfoOrderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryWay;

  /**
   * A LinearLayout found among the root's descendants, so it is a separate container from
   * rootView.
   */
  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final TextView purchaseProof;

  @NonNull
  public final TextView purchaseTime;

  @NonNull
  public final TextView purchaseWay;

  @NonNull
  public final TextView refundApplyTime;

  @NonNull
  public final TextView refundSuccessTime;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final TextView shipTime;

  @NonNull
  public final TextView storeReceivedTime;

  @NonNull
  public final TextView taxId;

  /**
   * Seventeen positional arguments, fifteen of them of one type; keep this order in step with the
   * constructor call at the end of bind.
   */
  private ItemMoreInfoOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryWay,
      @NonNull LinearLayout invoiceLayout, @NonNull TextView invoiceTitle,
      @NonNull TextView invoiceType, @NonNull TextView orderId, @NonNull TextView orderTime,
      @NonNull TextView pickupTime, @NonNull TextView purchaseProof, @NonNull TextView purchaseTime,
      @NonNull TextView purchaseWay, @NonNull TextView refundApplyTime,
      @NonNull TextView refundSuccessTime, @NonNull TextView returnTime,
      @NonNull TextView shipTime, @NonNull TextView storeReceivedTime, @NonNull TextView taxId) {
    this.rootView = rootView;
    this.deliveryWay = deliveryWay;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitle = invoiceTitle;
    this.invoiceType = invoiceType;
    this.orderId = orderId;
    this.orderTime = orderTime;
    this.pickupTime = pickupTime;
    this.purchaseProof = purchaseProof;
    this.purchaseTime = purchaseTime;
    this.purchaseWay = purchaseWay;
    this.refundApplyTime = refundApplyTime;
    this.refundSuccessTime = refundSuccessTime;
    this.returnTime = returnTime;
    this.shipTime = shipTime;
    this.storeReceivedTime = storeReceivedTime;
    this.taxId = taxId;
  }

  /**
   * Returns the stored root rather than looking it up again, so repeated calls give the same
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreInfoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root; with true, inflate would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_more_info_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreInfoOrderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block rather than early returns lets all sixteen failure paths share the single
    // throw after it.
    missingId: {
      id = R.id.deliveryWay;
      TextView deliveryWay = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWay == null) {
        break missingId;
      }

      id = R.id.invoiceLayout;
      // Visibility does not affect this search: a view set to GONE is still found, so only
      // removing the id from the layout makes bind fail.
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoiceTitle;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoiceType;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.pickupTime;
      TextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.purchaseProof;
      TextView purchaseProof = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProof == null) {
        break missingId;
      }

      id = R.id.purchaseTime;
      TextView purchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTime == null) {
        break missingId;
      }

      id = R.id.purchaseWay;
      TextView purchaseWay = ViewBindings.findChildViewById(rootView, id);
      if (purchaseWay == null) {
        break missingId;
      }

      id = R.id.refundApplyTime;
      TextView refundApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (refundApplyTime == null) {
        break missingId;
      }

      id = R.id.refundSuccessTime;
      TextView refundSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (refundSuccessTime == null) {
        break missingId;
      }

      id = R.id.returnTime;
      TextView returnTime = ViewBindings.findChildViewById(rootView, id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.shipTime;
      TextView shipTime = ViewBindings.findChildViewById(rootView, id);
      if (shipTime == null) {
        break missingId;
      }

      id = R.id.storeReceivedTime;
      TextView storeReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (storeReceivedTime == null) {
        break missingId;
      }

      // This is the last lookup, so if only taxId is missing, all fifteen earlier searches still
      // run before the break reports it.
      id = R.id.taxId;
      TextView taxId = ViewBindings.findChildViewById(rootView, id);
      if (taxId == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // though every child was found.
      return new ItemMoreInfoOrderBinding((LinearLayout) rootView, deliveryWay, invoiceLayout,
          invoiceTitle, invoiceType, orderId, orderTime, pickupTime, purchaseProof, purchaseTime,
          purchaseWay, refundApplyTime, refundSuccessTime, returnTime, shipTime, storeReceivedTime,
          taxId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, for example one ending in
    // id/taxId when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
