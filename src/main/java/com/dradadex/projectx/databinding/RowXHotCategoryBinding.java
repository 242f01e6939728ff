/*
 * Gives typed access to the three views of the row_x_hot_category layout, either by inflating that
 * layout or by wrapping a view tree already inflated from it. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.row_x_hot_category. The overloads
 * without a component argument fill in DataBindingUtil's default component. A subclass passes the
 * located views in through the protected constructor, and the final fields keep them for the
 * binding's whole life.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class RowXHotCategoryBinding extends ViewDataBinding {
  
  @NonNull
  public final ShapeableImageView hotCategoryImageView;
  
  @NonNull
  public final ConstraintLayout hotCategoryRootLayout;
  
  @NonNull
  public final TextView hotCategoryTextView;
  
  /**
   * _localFieldCount sizes the base class's table of observed fields. The views are stored exactly
   * as passed, so they must already come from the inflated tree.
   */
  protected RowXHotCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView hotCategoryImageView, ConstraintLayout hotCategoryRootLayout,
      TextView hotCategoryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotCategoryImageView = hotCategoryImageView;
    this.hotCategoryRootLayout = hotCategoryRootLayout;
    this.hotCategoryTextView = hotCategoryTextView;
  }
  
  @NonNull
  public static RowXHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets layout params from the parent but is not
    // added to it; with true it is added at once.
    return ViewDataBinding.<RowXHotCategoryBinding>inflateInternal(inflater, R.layout.row_x_hot_category, root, attachToRoot, component);
  }
  
  @NonNull
  public static RowXHotCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowXHotCategoryBinding>inflateInternal(inflater, R.layout.row_x_hot_category, null, false, component);
  }
  
  public static RowXHotCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static RowXHotCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_x_hot_category instead of inflating a new one, and
    // casts the base result to this type.
    return (RowXHotCategoryBinding)bind(component, view, R.layout.row_x_hot_category);
  }
}
