/*
 * Wraps the bottomsheet_product_type layout as a typed object that holds its RecyclerView and the
 * binding of its title section. Instances come from the inflate overloads, which inflate the
 * layout, or from bind, which attaches to a view that already exists. Each inflate and bind
 * overload without a component forwards with DataBindingUtil's default component, so there is one
 * inflate path that takes a parent and one that does not.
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

public abstract class BottomsheetProductTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productTypeBottomSheetDialogRV;

  /**
   * The title area is a nested binding and not a plain view, so its children are reached through
   * this field.
   */
  @NonNull
  public final ViewBottomsheetTitlelayoutBinding viewProductTypeBottomsheetTitlelayout;

  /**
   * Callers never invoke this directly; it only stores the views it receives and passes the rest
   * to ViewDataBinding.
   */
  protected BottomsheetProductTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView productTypeBottomSheetDialogRV,
      ViewBottomsheetTitlelayoutBinding viewProductTypeBottomsheetTitlelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productTypeBottomSheetDialogRV = productTypeBottomSheetDialogRV;
    this.viewProductTypeBottomsheetTitlelayout = viewProductTypeBottomsheetTitlelayout;
  }

  @NonNull
  public static BottomsheetProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, and the binding still refers
    // to the layout's own top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetProductTypeBinding>inflateInternal(inflater, R.layout.bottomsheet_product_type, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout attributes have no container to resolve against, so the
    // caller must attach the root view later.
    return ViewDataBinding.<BottomsheetProductTypeBinding>inflateInternal(inflater, R.layout.bottomsheet_product_type, null, false, component);
  }

  public static BottomsheetProductTypeBinding bind(@NonNull View view) {
    // Use only on a view whose layout is bottomsheet_product_type, because the overload below
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetProductTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetProductTypeBinding)bind(component, view, R.layout.bottomsheet_product_type);
  }
}
