/*
 * Binds the item_coupons_footer layout, whose ConstraintLayout root holds description and
 * empty-state texts, a thumbnail, a no-login text and two included sub-layouts. bind resolves the
 * plain views by ID in order. For each included sub-layout it finds its root view and passes it to
 * that sub-layout's own binding class, storing the resulting binding rather than the raw view. The
 * header field is the root itself, so header and rootView refer to the same object. Any missing ID
 * stops the lookups and throws with that ID's name.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemCouponsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout descContainerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgvThumbnail;

  /**
   * Holds the nested binding of the included login layout, so its inner views are reached through
   * this object rather than through this class's fields.
   */
  @NonNull
  public final ButtonLoginGetCouponBinding loginGetCouponLayout;

  @NonNull
  public final TextView noLoginText;

  @NonNull
  public final ButtonCouponShowDiscountProductBinding showDiscountProducts;

  private ItemCouponsFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ConstraintLayout descContainerLayout, @NonNull TextView emptyText,
      @NonNull ConstraintLayout header, @NonNull ImageView imgvThumbnail,
      @NonNull ButtonLoginGetCouponBinding loginGetCouponLayout, @NonNull TextView noLoginText,
      @NonNull ButtonCouponShowDiscountProductBinding showDiscountProducts) {
    this.rootView = rootView;
    this.desc = desc;
    this.descContainerLayout = descContainerLayout;
    this.emptyText = emptyText;
    this.header = header;
    this.imgvThumbnail = imgvThumbnail;
    this.loginGetCouponLayout = loginGetCouponLayout;
    this.noLoginText = noLoginText;
    this.showDiscountProducts = showDiscountProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coupons_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsFooterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descContainerLayout;
      ConstraintLayout descContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (descContainerLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The header is the root layout itself.
      ConstraintLayout header = (ConstraintLayout) rootView;

      // header needs no lookup and so can never be the reported ID; id moves straight from
      // emptyText to imgv_thumbnail.
      id = R.id.imgv_thumbnail;
      ImageView imgvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgvThumbnail == null) {
        break missingId;
      }

      id = R.id.loginGetCouponLayout;
      View loginGetCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginGetCouponLayout == null) {
        break missingId;
      }
      // Reached only when the included root was found; an exception thrown by the nested bind is
      // not caught by the labeled block and leaves this method as is.
      ButtonLoginGetCouponBinding binding_loginGetCouponLayout = ButtonLoginGetCouponBinding.bind(loginGetCouponLayout);

      id = R.id.noLoginText;
      TextView noLoginText = ViewBindings.findChildViewById(rootView, id);
      if (noLoginText == null) {
        break missingId;
      }

      id = R.id.show_discount_products;
      View showDiscountProducts = ViewBindings.findChildViewById(rootView, id);
      if (showDiscountProducts == null) {
        break missingId;
      }
      // Same pattern as the login layout: the raw view is replaced by its binding before the
      // constructor call, which is why the field's type is the binding class.
      ButtonCouponShowDiscountProductBinding binding_showDiscountProducts = ButtonCouponShowDiscountProductBinding.bind(showDiscountProducts);

      return new ItemCouponsFooterBinding((ConstraintLayout) rootView, desc, descContainerLayout,
          emptyText, header, imgvThumbnail, binding_loginGetCouponLayout, noLoginText,
          binding_showDiscountProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
