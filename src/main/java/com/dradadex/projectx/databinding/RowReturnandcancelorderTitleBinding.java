/*
 * Abstract data-binding holder for the row_returnandcancelorder_title layout that exposes an image
 * view, a title text view and a plain View. The inflate overloads hand this layout id to
 * ViewDataBinding.inflateInternal. The bind overloads hand it to the base bind, and the runtime
 * returns the concrete binding for the id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so both pairs of overloads end in the same call.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowReturnandcancelorderTitleBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers can only use View methods on it, such as visibility or
   * background.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters come in a different order from the field declarations; a subclass must pass
   * icon, title, then view5.
   */
  protected RowReturnandcancelorderTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImg, TextView titleText, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.titleText = titleText;
    this.view5 = view5;
  }

  @NonNull
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<RowReturnandcancelorderTitleBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so a caller that adds it later must supply its own layout
    // params.
    return ViewDataBinding.<RowReturnandcancelorderTitleBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_title, null, false, component);
  }

  public static RowReturnandcancelorderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnandcancelorderTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the runtime to resolve a matching binding, and the
    // cast then narrows the result to this type.
    return (RowReturnandcancelorderTitleBinding)bind(component, view, R.layout.row_returnandcancelorder_title);
  }
}
