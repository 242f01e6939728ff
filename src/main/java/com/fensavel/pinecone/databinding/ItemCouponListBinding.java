/*
 * Binds the item_coupon_list layout, a RelativeLayout root with nine TextViews for a coupon's
 * code, title, description, discount, validity date and their labels. The inflate overloads create
 * the view tree and delegate to bind, which checks the nine IDs one by one in a fixed order. Only
 * when all nine are found does it build the binding; otherwise it stops at the first missing one
 * and throws. Callers set text through the public fields.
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

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView labelCopy;

  @NonNull
  public final TextView labelGoproduct;

  @NonNull
  public final TextView labelValidityDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validDate;

  /**
   * Private so instances come only from bind, which calls it only after every lookup returned
   * non-null.
   */
  private ItemCouponListBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
      @NonNull TextView description, @NonNull TextView discount, @NonNull TextView labelCode,
      @NonNull TextView labelCopy, @NonNull TextView labelGoproduct,
      @NonNull TextView labelValidityDate, @NonNull TextView title, @NonNull TextView validDate) {
    this.rootView = rootView;
    this.code = code;
    this.description = description;
    this.discount = discount;
    this.labelCode = labelCode;
    this.labelCopy = labelCopy;
    this.labelGoproduct = labelGoproduct;
    this.labelValidityDate = labelValidityDate;
    this.title = title;
    this.validDate = validDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only provides layout parameters; addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is code, description, discount, label_code, label_copy, label_goproduct,
    // label_validity_date, title, validDate, and the first null stops the search. For example, if
    // label_copy is missing, id was last set to R.id.label_copy, so the message names it even if
    // label_goproduct and later views are also absent.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.label_code;
      TextView labelCode = ViewBindings.findChildViewById(rootView, id);
      if (labelCode == null) {
        break missingId;
      }

      id = R.id.label_copy;
      TextView labelCopy = ViewBindings.findChildViewById(rootView, id);
      if (labelCopy == null) {
        break missingId;
      }

      id = R.id.label_goproduct;
      TextView labelGoproduct = ViewBindings.findChildViewById(rootView, id);
      if (labelGoproduct == null) {
        break missingId;
      }

      id = R.id.label_validity_date;
      TextView labelValidityDate = ViewBindings.findChildViewById(rootView, id);
      if (labelValidityDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validDate;
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemCouponListBinding((RelativeLayout) rootView, code, description, discount,
          labelCode, labelCopy, labelGoproduct, labelValidityDate, title, validDate);
    }
    // getResourceName turns the integer ID into its full package, type and entry name, so the
    // message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
