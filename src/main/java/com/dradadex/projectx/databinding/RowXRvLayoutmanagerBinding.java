/*
 * Gives typed access to rvLayoutmanager, the single RecyclerView of row_x_rv_layoutmanager. The
 * binding is built by inflating that layout or by wrapping a tree already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id,
 * using DataBindingUtil's default component when none is passed.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

public abstract class RowXRvLayoutmanagerBinding extends ViewDataBinding {
  
  @NonNull
  public final RecyclerView rvLayoutmanager;
  
  /**
   * The RecyclerView is stored exactly as passed; this class sets no adapter or layout manager on
   * it.
   */
  protected RowXRvLayoutmanagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLayoutmanager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLayoutmanager = rvLayoutmanager;
  }
  
  @NonNull
  public static RowXRvLayoutmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXRvLayoutmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent right away; false only lets the parent supply
    // layout params.
    return ViewDataBinding.<RowXRvLayoutmanagerBinding>inflateInternal(inflater, R.layout.row_x_rv_layoutmanager, root, attachToRoot, component);
  }
  
  @NonNull
  public static RowXRvLayoutmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXRvLayoutmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so the root gets no layout params from a container.
    return ViewDataBinding.<RowXRvLayoutmanagerBinding>inflateInternal(inflater, R.layout.row_x_rv_layoutmanager, null, false, component);
  }
  
  public static RowXRvLayoutmanagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static RowXRvLayoutmanagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_x_rv_layoutmanager and casts the base result to this
    // type.
    return (RowXRvLayoutmanagerBinding)bind(component, view, R.layout.row_x_rv_layoutmanager);
  }
}
