/*
 * Data-binding class for row_cart_bottomsheet_divideline, exposing its one child as the field
 * view. Being abstract, it is instantiated through ViewDataBinding.inflateInternal or bind, which
 * pick the concrete subclass for this layout id. The non-deprecated overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class RowCartBottomsheetDividelineBinding extends ViewDataBinding {
  /**
   * Holds the child view whose id is view, which is distinct from the layout root returned by
   * getRoot.
   */
  @NonNull
  public final View view;

  protected RowCartBottomsheetDividelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  @NonNull
  public static RowCartBottomsheetDividelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetDividelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCartBottomsheetDividelineBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_divideline, root, attachToRoot, component);
  }

  @NonNull
  public static RowCartBottomsheetDividelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCartBottomsheetDividelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the row is placed.
    return ViewDataBinding.<RowCartBottomsheetDividelineBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_divideline, null, false, component);
  }

  public static RowCartBottomsheetDividelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCartBottomsheetDividelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view using this layout's id; the cast narrows the base ViewDataBinding
    // that the inherited helper returns.
    return (RowCartBottomsheetDividelineBinding)bind(component, view, R.layout.row_cart_bottomsheet_divideline);
  }
}
