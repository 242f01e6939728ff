/*
 * Gives typed access to hotSearchText, the single text view of row_x_hot_search, by inflating that
 * layout or by wrapping a tree already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.row_x_hot_search. Overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowXHotSearchBinding extends ViewDataBinding {
  
  @NonNull
  public final TextView hotSearchText;
  
  /**
   * The text view is kept exactly as passed, so the subclass must have found it in the inflated
   * tree first.
   */
  protected RowXHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSearchText = hotSearchText;
  }
  
  @NonNull
  public static RowXHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent at once; false only uses the parent
    // for the root's layout params.
    return ViewDataBinding.<RowXHotSearchBinding>inflateInternal(inflater, R.layout.row_x_hot_search, root, attachToRoot, component);
  }
  
  @NonNull
  public static RowXHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root receives no layout params from one.
    return ViewDataBinding.<RowXHotSearchBinding>inflateInternal(inflater, R.layout.row_x_hot_search, null, false, component);
  }
  
  public static RowXHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static RowXHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated earlier from row_x_hot_search, this binds to the existing tree and casts
    // the result.
    return (RowXHotSearchBinding)bind(component, view, R.layout.row_x_hot_search);
  }
}
