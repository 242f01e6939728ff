/*
 * Binds the item_invoice_type2_checkout layout and exposes only its RelativeLayout root. No child
 * views are referenced, so bind does no id lookups, only a null check and a cast.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ItemInvoiceType2CheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemInvoiceType2CheckoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceType2CheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceType2CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. addView attaches the view when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_type2_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceType2CheckoutBinding bind(@NonNull View rootView) {
    // Run-time guard for the @NonNull parameter: a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException.
    return new ItemInvoiceType2CheckoutBinding((RelativeLayout) rootView);
  }
}
