/*
 * Binds the description text view of the row_item_bottomsheet_shippinganddistribution_package
 * layout so callers can set its text without an id lookup. Instances come only from the static
 * inflate and bind factories. Each factory hands this layout id to ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent() filled in where the caller gives no component.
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

public abstract class RowItemBottomsheetShippinganddistributionPackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  /**
   * The constructor is protected and the class abstract, so only a subclass can create an
   * instance. descriptionTxt is assigned once here.
   */
  protected RowItemBottomsheetShippinganddistributionPackageBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form keeps the parent and attach choice and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, root must be a real container to receive the row. When it is
    // false, root may be null.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionPackageBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_package, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated detached, with no parent layout parameters, so the caller must add
    // binding.getRoot() to a container before it is shown.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionPackageBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_package, null, false, component);
  }

  public static RowItemBottomsheetShippinganddistributionPackageBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so this and the deprecated overload
    // give the same result for the default case.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetShippinganddistributionPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast expects a view inflated
    // from that package row layout.
    return (RowItemBottomsheetShippinganddistributionPackageBinding)bind(component, view, R.layout.row_item_bottomsheet_shippinganddistribution_package);
  }
}
