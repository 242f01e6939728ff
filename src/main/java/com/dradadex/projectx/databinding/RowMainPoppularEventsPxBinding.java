/*
 * Declares the typed view holder for the popular-events row: a root ConstraintLayout, a title
 * RelativeLayout, and the included title and list layouts exposed as their own bindings. Unlike
 * the new-items row it carries no bindable variable. Static entry points create it by inflating
 * row_main_poppular_events_px or by binding a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding's helpers. Every view field is final and set once in the constructor.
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

public abstract class RowMainPoppularEventsPxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainItemPopularEventsConstraint;

  /**
   * Binding of the included list layout; the list's own views are reached through it.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding popularEventsList;

  /**
   * Binding of the included title layout shared with the other main rows.
   */
  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already cast from its mapped slots.
   */
  protected RowMainPoppularEventsPxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainItemPopularEventsConstraint,
      RowXRvLayoutmanagerBinding popularEventsList, RowXMainTitleBinding rowXMainTitle,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainItemPopularEventsConstraint = mainItemPopularEventsConstraint;
    this.popularEventsList = popularEventsList;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the row is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainPoppularEventsPxBinding>inflateInternal(inflater, R.layout.row_main_poppular_events_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainPoppularEventsPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMainPoppularEventsPxBinding>inflateInternal(inflater, R.layout.row_main_poppular_events_px, null, false, component);
  }

  @NonNull
  public static RowMainPoppularEventsPxBinding bind(@NonNull View view) {
    // Binds a view already inflated from row_main_poppular_events_px.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainPoppularEventsPxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base helper mapping this layout id to a binding of this type.
    return (RowMainPoppularEventsPxBinding)bind(component, view, R.layout.row_main_poppular_events_px);
  }
}
