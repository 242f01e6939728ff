/*
 * Declares the data-binding contract for the activity_cart layout: fixed references to its
 * included action bar and empty-state layouts, its tabs, pager and fragment container, and two
 * bindable variables, a CartViewModel and a ProjectXInitializedManager. The setters are abstract
 * and are implemented by ActivityCartBindingImpl, which marks the binding dirty and schedules a
 * rebind. The getters only read the protected fields that those setters write. Every inflate and
 * bind overload resolves to ViewDataBinding with R.layout.activity_cart, using the default binding
 * component unless one is passed.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.page.cart.CartViewModel;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarCartactivityBinding actionbar;

  @NonNull
  public final ActivityCartEmptyViewBinding cartEmptyView;

  @NonNull
  public final FragmentContainerView cartFragmentContainer;

  @NonNull
  public final TabLayout cartTabs;

  @NonNull
  public final ViewPager2 cartViewPager;

  /**
   * Written only through the subclass setter, and read back by the getter and by the rebind pass.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected CartViewModel mViewmodel;

  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarCartactivityBinding actionbar, ActivityCartEmptyViewBinding cartEmptyView,
      FragmentContainerView cartFragmentContainer, TabLayout cartTabs,
      ViewPager2 cartViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.cartEmptyView = cartEmptyView;
    this.cartFragmentContainer = cartFragmentContainer;
    this.cartTabs = cartTabs;
    this.cartViewPager = cartViewPager;
  }

  public abstract void setViewmodel(@Nullable CartViewModel viewmodel);

  @Nullable
  public CartViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; with attachToRoot true, the
    // new views are added to root.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_cart layout for this cast to hold.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
