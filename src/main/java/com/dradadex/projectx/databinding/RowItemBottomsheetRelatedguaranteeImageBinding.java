/*
 * Declares the one image view of `row_item_bottomsheet_relatedguarantee_image` and the static
 * `inflate` and `bind` entry points for it. Overloads without a component pass
 * `DataBindingUtil.getDefaultComponent()` to the overload that takes one. That overload gives the
 * layout id to `ViewDataBinding`, which builds the concrete binding that sets `guaranteeImg`
 * through the protected constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetRelatedguaranteeImageBinding extends ViewDataBinding {
  public final ImageView guaranteeImg;

  /**
   * The superclass sizes its observed-field table from `_localFieldCount`; `guaranteeImg` is
   * stored as given.
   */
  protected RowItemBottomsheetRelatedguaranteeImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView guaranteeImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guaranteeImg = guaranteeImg;
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When `attachToRoot` is true, the inflated layout is added to `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed here, so the result always binds this image layout.
    return ViewDataBinding.<RowItemBottomsheetRelatedguaranteeImageBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<RowItemBottomsheetRelatedguaranteeImageBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_image, null, false, component);
  }

  public static RowItemBottomsheetRelatedguaranteeImageBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (RowItemBottomsheetRelatedguaranteeImageBinding)bind(component, view, R.layout.row_item_bottomsheet_relatedguarantee_image);
  }
}
