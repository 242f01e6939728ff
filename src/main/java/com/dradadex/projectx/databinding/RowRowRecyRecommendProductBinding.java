/*
 * Gives typed access to the row_row_recy_recommend_product layout through the data-binding
 * library, exposing one child view typed as RowRecyRecommendProduct. Each inflate and bind form
 * without a component argument fetches the default binding component from DataBindingUtil and
 * forwards to its deprecated overload. That overload hands this layout's resource ID and the
 * component to ViewDataBinding, which creates the concrete binding.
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
import com.dradadex.projectx.item.RowRecyRecommendProduct;

public abstract class RowRowRecyRecommendProductBinding extends ViewDataBinding {
  @NonNull
  public final RowRecyRecommendProduct rowRecyRecommendProduct;

  /**
   * Protected, so instances come from subclasses or this package; the local field count goes
   * straight to ViewDataBinding, which uses it to track observable fields.
   */
  protected RowRowRecyRecommendProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RowRecyRecommendProduct rowRecyRecommendProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowRecyRecommendProduct = rowRecyRecommendProduct;
  }

  @NonNull
  public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component DataBindingUtil holds as default, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource ID tells inflateInternal which binding to build; root and attachToRoot
    // keep their LayoutInflater meaning.
    return ViewDataBinding.<RowRowRecyRecommendProductBinding>inflateInternal(inflater, R.layout.row_row_recy_recommend_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so the caller must attach it, and no parent
    // layout params are applied to its root.
    return ViewDataBinding.<RowRowRecyRecommendProductBinding>inflateInternal(inflater, R.layout.row_row_recy_recommend_product, null, false, component);
  }

  public static RowRowRecyRecommendProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRowRecyRecommendProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind returns the base ViewDataBinding, so the cast is needed; the layout ID
    // passed with the view selects which binding the library builds.
    return (RowRowRecyRecommendProductBinding)bind(component, view, R.layout.row_row_recy_recommend_product);
  }
}
