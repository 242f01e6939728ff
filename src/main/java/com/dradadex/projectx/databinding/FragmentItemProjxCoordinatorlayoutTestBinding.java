/*
 * Declares the typed handle for the coordinator-layout test screen: view fields for the included
 * action bar, a tab layout and a recycler, plus the bindable manager value whose setter a subclass
 * provides. Each static inflate and bind overload resolves to the
 * fragment_item_projx_coordinatorlayout_test resource through ViewDataBinding, which builds the
 * concrete binding.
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

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class FragmentItemProjxCoordinatorlayoutTestBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarItemProjxBuy123Binding actionbar;

  @NonNull
  public final TabLayout productPageTabLayout;

  @NonNull
  public final RecyclerView rvMain;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * _localFieldCount goes to the parent, which uses it to track observed fields; the three views
   * arrive already located by the subclass.
   */
  protected FragmentItemProjxCoordinatorlayoutTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionbarItemProjxBuy123Binding actionbar,
      TabLayout productPageTabLayout, RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.productPageTabLayout = productPageTabLayout;
    this.rvMain = rvMain;
  }

  public abstract void setProjectXInitManager(
      @Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    // Returns the value last stored in the field, or null if it was never set.
    return mProjectXInitManager;
  }

  @NonNull
  public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemProjxCoordinatorlayoutTestBinding>inflateInternal(inflater, R.layout.fragment_item_projx_coordinatorlayout_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemProjxCoordinatorlayoutTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentItemProjxCoordinatorlayoutTestBinding>inflateInternal(inflater, R.layout.fragment_item_projx_coordinatorlayout_test, null, false, component);
  }

  @NonNull
  public static FragmentItemProjxCoordinatorlayoutTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemProjxCoordinatorlayoutTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated and casts the result to this type.
    return (FragmentItemProjxCoordinatorlayoutTestBinding)bind(component, view, R.layout.fragment_item_projx_coordinatorlayout_test);
  }
}
