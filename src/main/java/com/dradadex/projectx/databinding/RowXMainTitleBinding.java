/*
 * Gives typed access to the title row's header icon and title text in row_x_main_title. It either
 * inflates that layout or wraps a view tree already inflated from it. All six static methods
 * reduce to ViewDataBinding's inflateInternal or bind with that one layout id, and the overloads
 * without a component pass DataBindingUtil's default component. The two views come in through the
 * protected constructor and stay fixed in final fields.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowXMainTitleBinding extends ViewDataBinding {
  
  @NonNull
  public final AppCompatImageView rowXMainHeaderIconImageView;
  
  @NonNull
  public final TextView rowXMainTitle;
  
  /**
   * Argument order matters: the icon comes before the title, matching the field order the subclass
   * fills.
   */
  protected RowXMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rowXMainHeaderIconImageView, TextView rowXMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowXMainHeaderIconImageView = rowXMainHeaderIconImageView;
    this.rowXMainTitle = rowXMainTitle;
  }
  
  @NonNull
  public static RowXMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the root is added
    // to the parent immediately.
    return ViewDataBinding.<RowXMainTitleBinding>inflateInternal(inflater, R.layout.row_x_main_title, root, attachToRoot, component);
  }
  
  @NonNull
  public static RowXMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static RowXMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout params are not generated from any container.
    return ViewDataBinding.<RowXMainTitleBinding>inflateInternal(inflater, R.layout.row_x_main_title, null, false, component);
  }
  
  public static RowXMainTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static RowXMainTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from row_x_main_title instead of creating a new tree; the
    // base result is cast to this type.
    return (RowXMainTitleBinding)bind(component, view, R.layout.row_x_main_title);
  }
}
