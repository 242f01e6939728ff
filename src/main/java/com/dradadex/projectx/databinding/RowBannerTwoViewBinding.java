/*
 * Gives typed access to the banner-two layout through the data binding library, not plain view
 * binding: the class is abstract and extends ViewDataBinding. Each inflate or bind call goes to
 * the library's inflateInternal or bind with R.layout.row_banner_two_view. The library creates the
 * concrete instance and fills bannerTwoLinear. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Being abstract, instances are always of a subclass that the data binding library picks for this
 * layout ID.
 */
public abstract class RowBannerTwoViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bannerTwoLinear;

  /**
   * The three leading arguments go unchanged to ViewDataBinding; this class stores only the
   * LinearLayoutCompat reference.
   */
  protected RowBannerTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bannerTwoLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTwoLinear = bannerTwoLinear;
  }

  @NonNull
  public static RowBannerTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBannerTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, inflation here goes through
    // ViewDataBinding.inflateInternal, so the library both inflates and binds, and any attaching
    // to root follows the library's handling of attachToRoot.
    return ViewDataBinding.<RowBannerTwoViewBinding>inflateInternal(inflater, R.layout.row_banner_two_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowBannerTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBannerTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the result is a detached view with no layout
    // params from any parent.
    return ViewDataBinding.<RowBannerTwoViewBinding>inflateInternal(inflater, R.layout.row_banner_two_view, null, false, component);
  }

  public static RowBannerTwoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBannerTwoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for this layout ID; the cast assumes
    // that the layout ID maps to this binding type.
    return (RowBannerTwoViewBinding)bind(component, view, R.layout.row_banner_two_view);
  }
}
