/*
 * Gives typed access to the views of the bottomsheet_list layout: a RecyclerView and a title
 * section that is exposed through its own nested binding. A caller gets an instance in one of two
 * ways: it inflates the layout with an inflate overload, or it wraps a view that is already
 * inflated with bind. Each overload without a component argument passes DataBindingUtil's default
 * component and forwards to the overload that takes one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

public abstract class BottomsheetListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomSheetRecyclerview;

  /**
   * Typed as a binding rather than a View, so the title's own child views are reached through this
   * object's fields.
   */
  @NonNull
  public final ViewBottomsheetTitlelayoutBinding bottomSheetTitleLayout;

  protected BottomsheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomSheetRecyclerview,
      ViewBottomsheetTitlelayoutBinding bottomSheetTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetRecyclerview = bottomSheetRecyclerview;
    this.bottomSheetTitleLayout = bottomSheetTitleLayout;
  }

  @NonNull
  public static BottomsheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetListBinding>inflateInternal(inflater, R.layout.bottomsheet_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<BottomsheetListBinding>inflateInternal(inflater, R.layout.bottomsheet_list, null, false, component);
  }

  public static BottomsheetListBinding bind(@NonNull View view) {
    // The view must come from bottomsheet_list; the cast at the end of the component overload
    // depends on that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetListBinding)bind(component, view, R.layout.bottomsheet_list);
  }
}
