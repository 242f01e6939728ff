/*
 * Holds data binding references to an ItemPackageView and a NestedScrollView from the
 * coupon_list_package_info layout. Static factories either inflate that layout or bind a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and then reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.coupon_list_package_info, so every entry point targets the
 * same layout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.ItemPackageView;

public abstract class CouponListPackageInfoBinding extends ViewDataBinding {
  @NonNull
  public final ItemPackageView itemPackageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only subclasses call this. ViewDataBinding receives the component, root and local field count
   * before the two view references are stored.
   */
  protected CouponListPackageInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemPackageView itemPackageView, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPackageView = itemPackageView;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public static CouponListPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponListPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only shapes the layout parameters; the
    // view is added to it only when the flag is true.
    return ViewDataBinding.<CouponListPackageInfoBinding>inflateInternal(inflater, R.layout.coupon_list_package_info, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponListPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root to a
    // container.
    return ViewDataBinding.<CouponListPackageInfoBinding>inflateInternal(inflater, R.layout.coupon_list_package_info, null, false, component);
  }

  public static CouponListPackageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListPackageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponListPackageInfoBinding)bind(component, view, R.layout.coupon_list_package_info);
  }
}
