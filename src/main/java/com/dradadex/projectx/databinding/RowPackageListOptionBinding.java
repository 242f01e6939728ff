/*
 * Declares typed fields for the seven ID-carrying views of row_package_list_option: two images,
 * two text views, an XClearFocusEditText and two containers. It also declares one bindable
 * ProjectXInitializedManager variable. Instances come from inflate or bind, which pass
 * R.layout.row_package_list_option into ViewDataBinding. The overloads without a component fetch
 * DataBindingUtil's default component first. The variable is written through the abstract setter
 * and read back through a plain getter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.XClearFocusEditText;

public abstract class RowPackageListOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout optionCountNumLayout;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final XClearFocusEditText optionNum;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView soldoutText;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Stores the views in parameter order; add and delete are both ImageViews, so swapping them
   * would compile but bind the wrong widgets.
   */
  protected RowPackageListOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView delete, LinearLayout optionCountNumLayout, TextView optionName,
      XClearFocusEditText optionNum, RelativeLayout rightLayout, TextView soldoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.delete = delete;
    this.optionCountNumLayout = optionCountNumLayout;
    this.optionName = optionName;
    this.optionNum = optionNum;
    this.rightLayout = rightLayout;
    this.soldoutText = soldoutText;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind, so the delete
   * image and text color change on the next pass.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  /**
   * Returns null before the setter is first called or after null is passed to it.
   */
  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params, and with attachToRoot true the inflated row is also added to it.
    return ViewDataBinding.<RowPackageListOptionBinding>inflateInternal(inflater, R.layout.row_package_list_option, root, attachToRoot, component);
  }

  @NonNull
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<RowPackageListOptionBinding>inflateInternal(inflater, R.layout.row_package_list_option, null, false, component);
  }

  public static RowPackageListOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPackageListOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree as row_package_list_option and casts the result to this type.
    return (RowPackageListOptionBinding)bind(component, view, R.layout.row_package_list_option);
  }
}
