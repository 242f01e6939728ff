/*
 * Data-binding class for row_cart_bottomsheet_usecoupon_coupon, holding references to seven views:
 * a ConstraintLayout contentLayout, a RelativeLayout titleLayout, four texts (title, subTitle,
 * descriptionTxt, expiredTxt) and the selectCouponImg image. The abstract class only stores the
 * views passed in by a subclass. Inflation and binding go through ViewDataBinding with this layout
 * id. Overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones that take it.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class RowCartBottomsheetUsecouponCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView expiredTxt;

  @NonNull
  public final ImageView selectCouponImg;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Views follow alphabetical field order, not their place in the layout. A subclass passing them
   * by position must keep this order, or a cast will fail or fields will be swapped.
   */
  protected RowCartBottomsheetUsecouponCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, TextView descriptionTxt,
      TextView expiredTxt, ImageView selectCouponImg, TextView subTitle, TextView title,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.descriptionTxt = descriptionTxt;
    this.expiredTxt = expiredTxt;
    this.selectCouponImg = selectCouponImg;
    this.subTitle = subTitle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowCartBottomsheetUsecouponCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that both inflate paths share one call into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetUsecouponCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowCartBottomsheetUsecouponCouponBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetUsecouponCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetUsecouponCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the row and sets its layout params.
    return ViewDataBinding.<RowCartBottomsheetUsecouponCouponBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_usecoupon_coupon, null, false, component);
  }

  public static RowCartBottomsheetUsecouponCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartBottomsheetUsecouponCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the inherited bind helper returns.
    return (RowCartBottomsheetUsecouponCouponBinding)bind(component, view, R.layout.row_cart_bottomsheet_usecoupon_coupon);
  }
}
