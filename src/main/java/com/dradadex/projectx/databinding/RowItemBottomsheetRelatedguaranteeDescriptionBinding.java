/*
 * Declares the one text view of `row_item_bottomsheet_relatedguarantee_description` and the static
 * `inflate` and `bind` entry points for it. Overloads without a component pass
 * `DataBindingUtil.getDefaultComponent()` to the overload that takes one. That overload gives the
 * layout id to `ViewDataBinding`, which produces the concrete instance that sets `descriptionTxt`
 * through the protected constructor.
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

public abstract class RowItemBottomsheetRelatedguaranteeDescriptionBinding extends ViewDataBinding {
  public final TextView descriptionTxt;

  /**
   * The superclass uses `_localFieldCount` to size its table of observed fields; the view is
   * stored as given.
   */
  protected RowItemBottomsheetRelatedguaranteeDescriptionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When `attachToRoot` is true, the inflated layout is added to `root`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always describes this layout.
    return ViewDataBinding.<RowItemBottomsheetRelatedguaranteeDescriptionBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_description, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach yields a detached tree.
    return ViewDataBinding.<RowItemBottomsheetRelatedguaranteeDescriptionBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_description, null, false, component);
  }

  public static RowItemBottomsheetRelatedguaranteeDescriptionBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, so that the binding found for its id is of
    // this class.
    return (RowItemBottomsheetRelatedguaranteeDescriptionBinding)bind(component, view, R.layout.row_item_bottomsheet_relatedguarantee_description);
  }
}
