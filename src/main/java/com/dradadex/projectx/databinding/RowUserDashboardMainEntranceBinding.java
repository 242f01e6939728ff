/*
 * Holds typed references to the views of the row_user_dashboard_main_entrance layout and one
 * nullable Boolean binding variable. The layout has two entries, each with a label, an icon and a
 * number, plus the top and center views. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with this layout id, and those return a concrete subclass.
 * That subclass fills the view fields through the protected constructor and implements the
 * abstract setter. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowUserDashboardMainEntranceBinding extends ViewDataBinding {
  @NonNull
  public final View center;

  @NonNull
  public final TextView mainEntranceFirst;

  @NonNull
  public final ImageView mainEntranceFirstIcon;

  @NonNull
  public final TextView mainEntranceFirstNum;

  @NonNull
  public final TextView mainEntranceSecond;

  @NonNull
  public final ImageView mainEntranceSecondIcon;

  @NonNull
  public final TextView mainEntranceSecondNum;

  @NonNull
  public final View top;

  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * Each view argument is stored once in a final field. _localFieldCount goes to ViewDataBinding
   * unchanged and sizes the observable-field tracking used by the subclass.
   */
  protected RowUserDashboardMainEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View center, TextView mainEntranceFirst, ImageView mainEntranceFirstIcon,
      TextView mainEntranceFirstNum, TextView mainEntranceSecond, ImageView mainEntranceSecondIcon,
      TextView mainEntranceSecondNum, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.mainEntranceFirst = mainEntranceFirst;
    this.mainEntranceFirstIcon = mainEntranceFirstIcon;
    this.mainEntranceFirstNum = mainEntranceFirstNum;
    this.mainEntranceSecond = mainEntranceSecond;
    this.mainEntranceSecondIcon = mainEntranceSecondIcon;
    this.mainEntranceSecondNum = mainEntranceSecondNum;
    this.top = top;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static RowUserDashboardMainEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set globally through DataBindingUtil is
    // used. With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowUserDashboardMainEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserDashboardMainEntranceBinding>inflateInternal(inflater, R.layout.row_user_dashboard_main_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardMainEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the layout's root element that need a parent are
    // not applied until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowUserDashboardMainEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowUserDashboardMainEntranceBinding>inflateInternal(inflater, R.layout.row_user_dashboard_main_entrance, null, false, component);
  }

  @NonNull
  public static RowUserDashboardMainEntranceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from row_user_dashboard_main_entrance instead of inflating a
    // new one. The cast in the overload below depends on the view coming from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowUserDashboardMainEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowUserDashboardMainEntranceBinding)bind(component, view, R.layout.row_user_dashboard_main_entrance);
  }
}
