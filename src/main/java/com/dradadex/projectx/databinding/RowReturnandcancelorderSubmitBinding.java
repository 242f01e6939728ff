/*
 * Abstract data-binding holder for the row_returnandcancelorder_submit layout that exposes its one
 * text view. Each inflate and bind overload ends in ViewDataBinding, either inflateInternal or the
 * base bind, with this layout id and a binding component. The overloads that take no component
 * pass DataBindingUtil's default one. The data-binding runtime picks the concrete object that is
 * returned for the layout id, and the cast or type argument narrows it to this type.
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

public abstract class RowReturnandcancelorderSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitText;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed variables.
   */
  protected RowReturnandcancelorderSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitText = submitText;
  }

  @NonNull
  public static RowReturnandcancelorderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, root and attachToRoot go straight to the runtime, which does
    // the inflating and the attaching.
    return ViewDataBinding.<RowReturnandcancelorderSubmitBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_submit, root, attachToRoot, component);
  }

  @NonNull
  public static RowReturnandcancelorderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the new view gets no parent layout params until a caller
    // adds it somewhere.
    return ViewDataBinding.<RowReturnandcancelorderSubmitBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_submit, null, false, component);
  }

  public static RowReturnandcancelorderSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnandcancelorderSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast narrows
    // the result to this class.
    return (RowReturnandcancelorderSubmitBinding)bind(component, view, R.layout.row_returnandcancelorder_submit);
  }
}
