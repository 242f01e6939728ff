/*
 * Wraps the row_cart_bottomsheet_checkoutdetaillist_price layout, a RelativeLayout root holding a
 * description text and a price text. Inflation leaves the view unattached and adds it to the
 * parent only on request. It always ends in bind, which resolves both children by id and throws if
 * either is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class RowCartBottomsheetCheckoutdetaillistPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView priceTxt;

  private RowCartBottomsheetCheckoutdetaillistPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTxt, @NonNull TextView priceTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartBottomsheetCheckoutdetaillistPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container, and the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartBottomsheetCheckoutdetaillistPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cart_bottomsheet_checkoutdetaillist_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartBottomsheetCheckoutdetaillistPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets both lookups share one failure path: id holds the last id tried, so
    // if descriptionTxt is missing the message names R.id.descriptionTxt and priceTxt is never
    // searched.
    missingId: {
      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // The root is cast without a check, so a view whose root is not a RelativeLayout fails here
      // with ClassCastException.
      return new RowCartBottomsheetCheckoutdetaillistPriceBinding((RelativeLayout) rootView,
          descriptionTxt, priceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
