/*
 * Wraps a layout whose root is a LinearLayout with no other bound views, so loginGetCouponLayout
 * and the root are one object. The inflate overloads pass the inflated root to bind, which casts
 * it without looking up any child ids.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ButtonCouponShowDiscountProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginGetCouponLayout;

  private ButtonCouponShowDiscountProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginGetCouponLayout) {
    this.rootView = rootView;
    this.loginGetCouponLayout = loginGetCouponLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCouponShowDiscountProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and attachToParent false; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCouponShowDiscountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, so the cast in bind applies
    // to the LinearLayout and not to the parent.
    View root = inflater.inflate(R.layout.button_coupon_show_discount_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCouponShowDiscountProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout loginGetCouponLayout = (LinearLayout) rootView;

    return new ButtonCouponShowDiscountProductBinding((LinearLayout) rootView, loginGetCouponLayout);
  }
}
