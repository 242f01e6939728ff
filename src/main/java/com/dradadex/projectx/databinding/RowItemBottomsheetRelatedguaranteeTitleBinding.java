/*
 * Gives typed access to a divider view and a title text view in the
 * row_item_bottomsheet_relatedguarantee_title layout. Callers get it from static factories that
 * either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that takes one. Every path therefore reaches ViewDataBinding with the same layout id.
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

public abstract class RowItemBottomsheetRelatedguaranteeTitleBinding extends ViewDataBinding {
  @NonNull
  public final View dividedLine;

  @NonNull
  public final TextView titleTxt;

  /**
   * Only subclasses call this constructor. The two view references are set once and stay fixed for
   * the binding's lifetime, while the base class keeps the root and component.
   */
  protected RowItemBottomsheetRelatedguaranteeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividedLine, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividedLine = dividedLine;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a container itself.
    return ViewDataBinding.<RowItemBottomsheetRelatedguaranteeTitleBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag make this the detached case, matching the two-argument
    // inflate above when root is null.
    return ViewDataBinding.<RowItemBottomsheetRelatedguaranteeTitleBinding>inflateInternal(inflater, R.layout.row_item_bottomsheet_relatedguarantee_title, null, false, component);
  }

  public static RowItemBottomsheetRelatedguaranteeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBottomsheetRelatedguaranteeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout, whose id is passed so the library can
    // pick the matching binding.
    return (RowItemBottomsheetRelatedguaranteeTitleBinding)bind(component, view, R.layout.row_item_bottomsheet_relatedguarantee_title);
  }
}
