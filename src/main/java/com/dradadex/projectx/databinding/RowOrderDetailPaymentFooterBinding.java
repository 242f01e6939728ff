/*
 * Exposes the six required children of the row_order_detail_payment_footer layout: three TextViews
 * for amount, description and price, another TextView named textView18, and two plain Views named
 * view10 and view8. inflate creates the view tree and hands it to bind. bind resolves each id in
 * declaration order and throws NullPointerException on the first absent view. The resulting object
 * only holds references and keeps no other state.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowOrderDetailPaymentFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDetailPaymentFooterAmount;

  @NonNull
  public final TextView orderDetailPaymentFooterDescription;

  @NonNull
  public final TextView orderDetailPaymentFooterPrice;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final View view10;

  @NonNull
  public final View view8;

  /**
   * bind passes the views in this parameter order. Because four of them are TextViews, swapping
   * two arguments would still compile but would mix up, for example, amount and price.
   */
  private RowOrderDetailPaymentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDetailPaymentFooterAmount,
      @NonNull TextView orderDetailPaymentFooterDescription,
      @NonNull TextView orderDetailPaymentFooterPrice, @NonNull TextView textView18,
      @NonNull View view10, @NonNull View view8) {
    this.rootView = rootView;
    this.orderDetailPaymentFooterAmount = orderDetailPaymentFooterAmount;
    this.orderDetailPaymentFooterDescription = orderDetailPaymentFooterDescription;
    this.orderDetailPaymentFooterPrice = orderDetailPaymentFooterPrice;
    this.textView18 = textView18;
    this.view10 = view10;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailPaymentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailPaymentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_detail_payment_footer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null, after the layout
      // has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailPaymentFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit. Each failed lookup breaks out to the code after the
    // block, and only a full set of six views reaches the return inside it.
    missingId: {
      id = R.id.order_detail_payment_footer_amount;
      TextView orderDetailPaymentFooterAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentFooterAmount == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_footer_description;
      TextView orderDetailPaymentFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentFooterDescription == null) {
        break missingId;
      }

      id = R.id.order_detail_payment_footer_price;
      TextView orderDetailPaymentFooterPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPaymentFooterPrice == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new RowOrderDetailPaymentFooterBinding((ConstraintLayout) rootView,
          orderDetailPaymentFooterAmount, orderDetailPaymentFooterDescription,
          orderDetailPaymentFooterPrice, textView18, view10, view8);
    }
    // Example: a layout lacking view10 leaves id set to R.id.view10, since amount, description,
    // price and textView18 were found first and view8 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
