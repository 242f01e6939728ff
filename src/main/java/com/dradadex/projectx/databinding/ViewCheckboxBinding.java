/*
 * Declares the abstract data binding for the checkbox layout. It keeps the checkbox, its label
 * text view and one bindable CheckOutViewModel variable. Its inflate and bind factories go through
 * ViewDataBinding with the default or a given binding component. The setter is abstract, so how
 * the view model reaches the views is left to a subclass.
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

public abstract class ViewCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvCheckbox;

  /**
   * Stays null until setViewmodel stores a value; getViewmodel only reads it back.
   */
  @Bindable
  protected CheckOutViewModel mViewmodel;

  /**
   * Only stores the two views after the base constructor sets up root and observed-field tracking.
   */
  protected ViewCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView tvCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvCheckbox = tvCheckbox;
  }

  public abstract void setViewmodel(@Nullable CheckOutViewModel viewmodel);

  @Nullable
  public CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates R.layout.view_checkbox with DataBindingUtil's default component; root and
   * attachToRoot keep their LayoutInflater meaning.
   */
  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckboxBinding>inflateInternal(inflater, R.layout.view_checkbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds the returned root to a container.
   */
  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCheckboxBinding>inflateInternal(inflater, R.layout.view_checkbox, null, false, component);
  }

  /**
   * Binds an already inflated view tree with the default component; the deprecated overload casts
   * the result for this layout id.
   */
  public static ViewCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCheckboxBinding)bind(component, view, R.layout.view_checkbox);
  }
}
