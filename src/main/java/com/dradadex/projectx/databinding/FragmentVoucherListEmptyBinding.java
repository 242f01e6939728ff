/*
 * Binds the empty-voucher-list layout to a hint text view and an image view, with one bindable
 * Boolean, isFromBuy123, set through the abstract setter and read back through the getter. The
 * static inflate and bind overloads all resolve to R.layout.fragment_voucher_list_empty, using
 * DataBindingUtil's default component when none is passed.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class FragmentVoucherListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView voucherListEmptyHint;

  @NonNull
  public final ImageView voucherListEmptyImage;

  /**
   * A boxed Boolean, so it can be null; the subclass treats null as false when choosing the image.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The subclass supplies the hint from its slot 2 and the image from its slot 1.
   */
  protected FragmentVoucherListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView voucherListEmptyHint, ImageView voucherListEmptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voucherListEmptyHint = voucherListEmptyHint;
    this.voucherListEmptyImage = voucherListEmptyImage;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static FragmentVoucherListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVoucherListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListEmptyBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_empty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentVoucherListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentVoucherListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListEmptyBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_empty, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_voucher_list_empty, because the lookup uses
   * that layout id.
   */
  public static FragmentVoucherListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Callers should pass in an instance of DataBindingComponent.
   */
  @Deprecated
  public static FragmentVoucherListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVoucherListEmptyBinding)bind(component, view, R.layout.fragment_voucher_list_empty);
  }
}
