/*
 * Binds the row_order_detail_invoice_footer layout: a ConstraintLayout root holding a TextView for
 * the footer description and a plain View named as empty space. Both children are required, and
 * bind returns a binding only when each lookup succeeds. inflate first creates the view tree and
 * then delegates to bind.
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

public final class RowOrderDetailInvoiceFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderDetailInvoiceFooterDescription;

  @NonNull
  public final View orderDetailInvoiceFooterEmptySpace;

  private RowOrderDetailInvoiceFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderDetailInvoiceFooterDescription,
      @NonNull View orderDetailInvoiceFooterEmptySpace) {
    this.rootView = rootView;
    this.orderDetailInvoiceFooterDescription = orderDetailInvoiceFooterDescription;
    this.orderDetailInvoiceFooterEmptySpace = orderDetailInvoiceFooterEmptySpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailInvoiceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without a parent's layout params and
    // is not attached anywhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailInvoiceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_detail_invoice_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailInvoiceFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.order_detail_invoice_footer_description;
      // findChildViewById searches the views below rootView at any depth, so the description need
      // not be a direct child of the root.
      TextView orderDetailInvoiceFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailInvoiceFooterDescription == null) {
        break missingId;
      }

      id = R.id.order_detail_invoice_footer_empty_space;
      View orderDetailInvoiceFooterEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailInvoiceFooterEmptySpace == null) {
        break missingId;
      }

      return new RowOrderDetailInvoiceFooterBinding((ConstraintLayout) rootView,
          orderDetailInvoiceFooterDescription, orderDetailInvoiceFooterEmptySpace);
    }
    // Reached only through a break, with id holding the first lookup that failed, so the exception
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
