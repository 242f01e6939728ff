/*
 * Exposes the single RowBannerTwoView of the row_x_banner_two layout as bannerTwo. Inflation and
 * binding go through the library's inflateInternal or bind with R.layout.row_x_banner_two, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.RowBannerTwoView;

public abstract class RowXBannerTwoBinding extends ViewDataBinding {
  @NonNull
  public final RowBannerTwoView bannerTwo;

  /**
   * Stores the banner view after the parent records the component, root and local field count.
   */
  protected RowXBannerTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowBannerTwoView bannerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTwo = bannerTwo;
  }

  /**
   * Adds the inflated banner row to root only when attachToRoot is true.
   */
  @NonNull
  public static RowXBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXBannerTwoBinding>inflateInternal(inflater, R.layout.row_x_banner_two, root, attachToRoot, component);
  }

  @NonNull
  public static RowXBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowXBannerTwoBinding>inflateInternal(inflater, R.layout.row_x_banner_two, null, false, component);
  }

  /**
   * Casts the result, so the view must have been inflated from row_x_banner_two.
   */
  public static RowXBannerTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXBannerTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXBannerTwoBinding)bind(component, view, R.layout.row_x_banner_two);
  }
}
