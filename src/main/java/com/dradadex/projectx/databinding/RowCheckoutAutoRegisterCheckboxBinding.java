/*
 * Declares the data-binding view of the checkout auto-register checkbox row: its checkbox, top
 * line and label, plus a CheckOutViewModel variable. The class is abstract. Its static inflate and
 * bind methods go through the data binding library, which builds the concrete subclass for this
 * layout, and setViewmodel is left to that subclass. The two-argument inflate and the one-argument
 * bind pass the library's default component to the deprecated overloads that take one explicitly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class RowCheckoutAutoRegisterCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxRegister;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCheckbox;

  /**
   * Holds the last view model passed to setViewmodel. It is null until one is set, and
   * getViewmodel reads it back.
   */
  @Bindable
  protected CheckOutViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected RowCheckoutAutoRegisterCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxRegister, View topLine, TextView tvCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRegister = checkboxRegister;
    this.topLine = topLine;
    this.tvCheckbox = tvCheckbox;
  }

  public abstract void setViewmodel(@Nullable CheckOutViewModel viewmodel);

  @Nullable
  public CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RowCheckoutAutoRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutAutoRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<RowCheckoutAutoRegisterCheckboxBinding>inflateInternal(inflater, R.layout.row_checkout_auto_register_checkbox, null, false, component);
  }

  @NonNull
  public static RowCheckoutAutoRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutAutoRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCheckoutAutoRegisterCheckboxBinding>inflateInternal(inflater, R.layout.row_checkout_auto_register_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutAutoRegisterCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutAutoRegisterCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, since the cast assumes the library returns a
    // binding of this type for it.
    return (RowCheckoutAutoRegisterCheckboxBinding)bind(component, view, R.layout.row_checkout_auto_register_checkbox);
  }
}
