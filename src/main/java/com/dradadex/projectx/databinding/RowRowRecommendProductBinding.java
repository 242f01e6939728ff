/*
 * Abstract data-binding holder for the row_row_recommend_product layout that exposes one child
 * typed as RowRecommendProduct from the project's item package. The inflate overloads pass this
 * layout id to ViewDataBinding.inflateInternal. The bind overloads pass it to the base bind, and
 * the data-binding runtime returns the binding for the id. Overloads without a component supply
 * DataBindingUtil's default component, so each one matches its component-taking counterpart.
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
import com.dradadex.projectx.item.RowRecommendProduct;

public abstract class RowRowRecommendProductBinding extends ViewDataBinding {
  @NonNull
  public final RowRecommendProduct rowRowRecommendProduct;

  protected RowRowRecommendProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RowRecommendProduct rowRowRecommendProduct) {
    // The first three arguments go unchanged to ViewDataBinding; only the child reference is
    // stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowRowRecommendProduct = rowRowRecommendProduct;
  }

  @NonNull
  public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates and, when attachToRoot is true, attaches the layout to root in one
    // step.
    return ViewDataBinding.<RowRowRecommendProductBinding>inflateInternal(inflater, R.layout.row_row_recommend_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRowRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add it and
    // supply layout params.
    return ViewDataBinding.<RowRowRecommendProductBinding>inflateInternal(inflater, R.layout.row_row_recommend_product, null, false, component);
  }

  public static RowRowRecommendProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRowRecommendProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id on the given view, and the
    // cast narrows it to this class.
    return (RowRowRecommendProductBinding)bind(component, view, R.layout.row_row_recommend_product);
  }
}
