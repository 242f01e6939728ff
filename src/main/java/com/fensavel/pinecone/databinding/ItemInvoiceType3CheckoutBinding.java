/*
 * Inflates or wraps the item_invoice_type3_checkout layout and exposes typed references to its
 * LinearLayout root and six child views. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order. It either builds an instance through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemInvoiceType3CheckoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), while the child views are public final fields that
   * callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView invoice3Checked;

  @NonNull
  public final LinearLayout invoice3CheckedMore;

  @NonNull
  public final EditText invoiceTitle;

  @NonNull
  public final TextView invoiceTitleHint;

  @NonNull
  public final EditText taxId;

  @NonNull
  public final TextView taxIdHint;

  private ItemInvoiceType3CheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView invoice3Checked, @NonNull LinearLayout invoice3CheckedMore,
      @NonNull EditText invoiceTitle, @NonNull TextView invoiceTitleHint,
      @NonNull EditText taxId, @NonNull TextView taxIdHint) {
    this.rootView = rootView;
    this.invoice3Checked = invoice3Checked;
    this.invoice3CheckedMore = invoice3CheckedMore;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleHint = invoiceTitleHint;
    this.taxId = taxId;
    this.taxIdHint = taxIdHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceType3CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceType3CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent; parent still
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_invoice_type3_checkout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceType3CheckoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out with id still on that view; e.g. if invoiceTitle is absent,
    // the message carries invoiceTitle's resource name and the three lookups after it never run.
    missingId: {
      id = R.id.invoice3Checked;
      CheckedTextView invoice3Checked = ViewBindings.findChildViewById(rootView, id);
      if (invoice3Checked == null) {
        break missingId;
      }

      id = R.id.invoice3CheckedMore;
      LinearLayout invoice3CheckedMore = ViewBindings.findChildViewById(rootView, id);
      if (invoice3CheckedMore == null) {
        break missingId;
      }

      id = R.id.invoiceTitle;
      EditText invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoiceTitleHint;
      TextView invoiceTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleHint == null) {
        break missingId;
      }

      id = R.id.taxId;
      EditText taxId = ViewBindings.findChildViewById(rootView, id);
      if (taxId == null) {
        break missingId;
      }

      id = R.id.taxIdHint;
      TextView taxIdHint = ViewBindings.findChildViewById(rootView, id);
      if (taxIdHint == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemInvoiceType3CheckoutBinding((LinearLayout) rootView, invoice3Checked,
          invoice3CheckedMore, invoiceTitle, invoiceTitleHint, taxId, taxIdHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
