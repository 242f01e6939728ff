/*
 * Abstract base for the branch-sale item row under the data binding library, holding typed
 * references to five of its views. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this row's layout id. That id lets the library create the concrete
 * subclass and fill the fields. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class RowMainBranchSaleItemPxBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout branchSaleItemImageLayout;

  @NonNull
  public final TextView branchSaleItemTag;

  @NonNull
  public final ShapeableImageView branchSaleItemTagBg;

  @NonNull
  public final TextView hotItemPrice;

  @NonNull
  public final ShapeableImageView rowBranchSaleItemImage;

  /**
   * Protected so only a subclass builds it; the local field count goes to ViewDataBinding and is
   * the number of observable fields the subclass watches.
   */
  protected RowMainBranchSaleItemPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout branchSaleItemImageLayout, TextView branchSaleItemTag,
      ShapeableImageView branchSaleItemTagBg, TextView hotItemPrice,
      ShapeableImageView rowBranchSaleItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchSaleItemImageLayout = branchSaleItemImageLayout;
    this.branchSaleItemTag = branchSaleItemTag;
    this.branchSaleItemTagBg = branchSaleItemTagBg;
    this.hotItemPrice = hotItemPrice;
    this.rowBranchSaleItemImage = rowBranchSaleItemImage;
  }

  @NonNull
  public static RowMainBranchSaleItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainBranchSaleItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding subclass for it; attachToRoot is
    // forwarded unchanged.
    return ViewDataBinding.<RowMainBranchSaleItemPxBinding>inflateInternal(inflater, R.layout.row_main_branch_sale_item_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainBranchSaleItemPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as the three-argument overload, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainBranchSaleItemPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached from any container.
    return ViewDataBinding.<RowMainBranchSaleItemPxBinding>inflateInternal(inflater, R.layout.row_main_branch_sale_item_px, null, false, component);
  }

  public static RowMainBranchSaleItemPxBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainBranchSaleItemPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to create for the view; the cast narrows
    // the general ViewDataBinding it returns.
    return (RowMainBranchSaleItemPxBinding)bind(component, view, R.layout.row_main_branch_sale_item_px);
  }
}
