/*
 * Abstract data-binding holder for the row_returnandcancelorder_warning layout that exposes a
 * single warning text view. Inflating and binding are delegated to ViewDataBinding with this
 * layout id and a binding component. The two-argument and four-argument inflate calls differ only
 * in whether a parent and an attach flag are forwarded. Every overload that takes no component
 * passes DataBindingUtil's default component, which makes it equal to the matching component
 * overload.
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

public abstract class RowReturnandcancelorderWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView warningText;

  /**
   * The first three arguments go unchanged to ViewDataBinding; only warningText is stored here.
   */
  protected RowReturnandcancelorderWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningText = warningText;
  }

  @NonNull
  public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call rather than kept, so it reflects whatever
    // DataBindingUtil holds at that moment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowReturnandcancelorderWarningBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_warning, root, attachToRoot, component);
  }

  @NonNull
  public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false here, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<RowReturnandcancelorderWarningBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_warning, null, false, component);
  }

  public static RowReturnandcancelorderWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnandcancelorderWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the given view, and the cast then
    // narrows it to this class.
    return (RowReturnandcancelorderWarningBinding)bind(component, view, R.layout.row_returnandcancelorder_warning);
  }
}
