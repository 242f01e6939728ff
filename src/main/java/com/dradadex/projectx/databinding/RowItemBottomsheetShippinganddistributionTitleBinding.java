/*
 * Gives typed access to a divider view and a title text view in the
 * row_item_bottomsheet_shippinganddistribution_title layout. Callers reach it through static
 * inflate and bind factories. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts, and those call
 * ViewDataBinding with this layout id, so all four inflate paths and both bind paths share one
 * layout.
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

public abstract class RowItemBottomsheetShippinganddistributionTitleBinding extends ViewDataBinding {
  @NonNull
  public final View dividedLine;

  @NonNull
  public final TextView titleTxt;

  /**
   * dividedLine is typed as a plain View, so only View methods such as visibility changes are
   * available on it without a cast.
   */
  protected RowItemBottomsheetShippinganddistributionTitleBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View dividedLine, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividedLine = dividedLine;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the inflated row to root. false leaves attaching to the caller and
    // uses root only for layout parameters.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionTitleBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetShippinganddistributionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the title row is returned detached, with no parent layout parameters
    // applied to its root.
    return ViewDataBinding.<RowItemBottomsheetShippinganddistributionTitleBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_title, null, false, component);
  }

  public static RowItemBottomsheetShippinganddistributionTitleBinding bind(@NonNull View view) {
    // Delegates with the default component, matching the deprecated overload in the common case.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetShippinganddistributionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view from this title layout, and the layout id is passed so the library
    // builds the matching binding.
    return (RowItemBottomsheetShippinganddistributionTitleBinding)bind(component, view, R.layout.row_item_bottomsheet_shippinganddistribution_title);
  }
}
