/*
 * Abstract binding for package_list, whose one typed view is a RecyclerView. It carries two layout
 * variables, an ItemFragmentViewModel and a ProjectXInitializedManager. The setters are left
 * abstract, and the getters read back the fields that the setters fill in. As with the other data
 * bindings here, inflate and bind go through ViewDataBinding and DataBindingUtil to obtain the
 * concrete subclass.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.ItemFragmentViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class PackageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView packageList;

  /**
   * Null until setViewmodel is called; getViewmodel returns whatever was last set, including null.
   */
  @Bindable
  protected ItemFragmentViewModel mViewmodel;

  /**
   * Follows the same rule as mViewmodel: null until setProjectXInitializedManager runs.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  protected PackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView packageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageList = packageList;
  }

  /**
   * Implemented by the concrete subclass, whose setVariable also routes the BR.viewmodel ID here.
   */
  public abstract void setViewmodel(@Nullable ItemFragmentViewModel viewmodel);

  @Nullable
  public ItemFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  @Deprecated
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackageListBinding>inflateInternal(inflater, R.layout.package_list, root, attachToRoot, component);
  }

  @NonNull
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackageListBinding>inflateInternal(inflater, R.layout.package_list, null, false, component);
  }

  /**
   * Inflates detached, with no parent and the default component.
   */
  @NonNull
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageListBinding bind(@NonNull View view, @Nullable Object component) {
    // package_list selects which binding class is made for view before the cast to this type.
    return (PackageListBinding)bind(component, view, R.layout.package_list);
  }
}
