/*
 * Declares the typed holder for the recently viewed section: a root ConstraintLayout, a
 * RelativeLayout title container and two nested bindings for the included title and list layouts.
 * It also carries one bindable Boolean, isBuy123. Its setter is abstract, so storing the value and
 * reacting to it is left to the concrete binding. The static inflate and bind overloads resolve to
 * the row_main_recently_viewed_items layout and use DataBindingUtil's default component when none
 * is given.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainRecentlyViewedItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainRecentlyViewedItemsConstraint;

  /**
   * This is a nested binding for the included list layout, not a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding recentlyViewedItemsList;

  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected Boolean mIsBuy123;

  protected RowMainRecentlyViewedItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainRecentlyViewedItemsConstraint,
      RowXRvLayoutmanagerBinding recentlyViewedItemsList, RowXMainTitleBinding rowXMainTitle,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRecentlyViewedItemsConstraint = mainRecentlyViewedItemsConstraint;
    this.recentlyViewedItemsList = recentlyViewedItemsList;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * Implemented by the concrete binding, which decides whether assigning a value triggers a
   * rebind.
   */
  public abstract void setIsBuy123(@Nullable Boolean isBuy123);

  @Nullable
  public Boolean getIsBuy123() {
    return mIsBuy123;
  }

  @NonNull
  public static RowMainRecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainRecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here, passing this layout's id; attachToRoot
    // decides whether the inflated root is added to root.
    return ViewDataBinding.<RowMainRecentlyViewedItemsBinding>inflateInternal(inflater, R.layout.row_main_recently_viewed_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainRecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainRecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root gets no parent layout parameters.
    return ViewDataBinding.<RowMainRecentlyViewedItemsBinding>inflateInternal(inflater, R.layout.row_main_recently_viewed_items, null, false, component);
  }

  public static RowMainRecentlyViewedItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainRecentlyViewedItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view's layout matches.
    return (RowMainRecentlyViewedItemsBinding)bind(component, view, R.layout.row_main_recently_viewed_items);
  }
}
