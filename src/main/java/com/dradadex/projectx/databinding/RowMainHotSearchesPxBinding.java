/*
 * Gives typed access to the views of the row_main_hot_searches_px layout, a row built from an
 * included title and an included list. An instance is made in one of two ways: by inflating that
 * layout, or by binding a view that was already inflated from it. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the overloads that take one.
 * Those then hand the layout id to ViewDataBinding. The protected constructor sets the four view
 * fields once, and they are never reassigned.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainHotSearchesPxBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view, so reach the list's own views
   * through it.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding hotSearchesList;

  @NonNull
  public final ConstraintLayout mainHotSearchConstraint;

  /**
   * This is also an included binding, so reach the title's views through its fields.
   */
  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * _localFieldCount is how many observed local fields the base class tracks; the subclass passes
   * 2, one for each included binding.
   */
  protected RowMainHotSearchesPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowXRvLayoutmanagerBinding hotSearchesList, ConstraintLayout mainHotSearchConstraint,
      RowXMainTitleBinding rowXMainTitle, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSearchesList = hotSearchesList;
    this.mainHotSearchConstraint = mainHotSearchConstraint;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static RowMainHotSearchesPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainHotSearchesPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to row_main_hot_searches_px, so inflateInternal returns an
    // instance of that layout's binding.
    return ViewDataBinding.<RowMainHotSearchesPxBinding>inflateInternal(inflater, R.layout.row_main_hot_searches_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainHotSearchesPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with false means the inflated view gets no parent layout parameters and is not
   * attached.
   */
  @Deprecated
  @NonNull
  public static RowMainHotSearchesPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMainHotSearchesPxBinding>inflateInternal(inflater, R.layout.row_main_hot_searches_px, null, false, component);
  }

  @NonNull
  public static RowMainHotSearchesPxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMainHotSearchesPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from row_main_hot_searches_px, which is the
    // layout id passed here.
    return (RowMainHotSearchesPxBinding)bind(component, view, R.layout.row_main_hot_searches_px);
  }
}
