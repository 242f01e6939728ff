/*
 * Declares the action bar's views and four bindable values: title text, isFromBuy123 flag,
 * back-text visibility and back text. The subclass implements the four setters and turns the
 * values into view state. The getters return the stored fields, which stay null until a setter
 * runs. Static inflate and bind overloads reach the framework's inflateInternal or bind with the
 * view_actionbar layout, filling in the default binding component when the caller passes none.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.AutoResizeTextViewPx;

public abstract class ViewActionbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView backArrow;

  /**
   * Text shown beside the back arrow; its text comes from mBackText and its visibility from
   * mBackTextVisibility.
   */
  @NonNull
  public final TextView orderSuccessBack;

  /**
   * Custom text view from the widget package that receives mActionBarTitle.
   */
  @NonNull
  public final AutoResizeTextViewPx title;

  @Bindable
  protected String mActionBarTitle;

  /**
   * The subclass binds null as false and sets the bar's theme background from this value.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * Holds a View visibility constant such as View.VISIBLE or View.GONE. Null unboxes to 0, which
   * is View.VISIBLE.
   */
  @Bindable
  protected Integer mBackTextVisibility;

  @Bindable
  protected String mBackText;

  /**
   * The subclass passes a local field count of 0, so nothing in this binding is observed for field
   * changes.
   */
  protected ViewActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbar, ImageView backArrow, TextView orderSuccessBack,
      AutoResizeTextViewPx title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.backArrow = backArrow;
    this.orderSuccessBack = orderSuccessBack;
    this.title = title;
  }

  public abstract void setActionBarTitle(@Nullable String ActionBarTitle);

  @Nullable
  public String getActionBarTitle() {
    return mActionBarTitle;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean IsFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setBackTextVisibility(@Nullable Integer BackTextVisibility);

  @Nullable
  public Integer getBackTextVisibility() {
    return mBackTextVisibility;
  }

  public abstract void setBackText(@Nullable String BackText);

  @Nullable
  public String getBackText() {
    return mBackText;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActionbarBinding>inflateInternal(inflater, R.layout.view_actionbar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the XML root's layout params stay unresolved until the caller
   * attaches the view.
   */
  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewActionbarBinding>inflateInternal(inflater, R.layout.view_actionbar, null, false, component);
  }

  /**
   * Binds a view already inflated from view_actionbar, using the default component.
   */
  @NonNull
  public static ViewActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewActionbarBinding)bind(component, view, R.layout.view_actionbar);
  }
}
