/*
 * Holds typed references to the four views of the row_user_dashboard_my_point layout (an image, a
 * title, a value text and a login text) and a nullable Boolean binding variable. Every static
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id. The
 * concrete subclass returned there fills the view fields through the protected constructor and
 * implements the abstract setter. Overloads without a component argument use DataBindingUtil's
 * default component.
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

public abstract class RowUserDashboardMyPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final TextView pointInfoTitle;

  @NonNull
  public final TextView pointLoginText;

  @NonNull
  public final TextView pointValue;

  /**
   * Null until a subclass setter stores a value. getIsFromBuy123 returns it unchanged, so a caller
   * reading it must handle null.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The view arguments are stored in final fields once and never reassigned; _localFieldCount goes
   * to ViewDataBinding as given.
   */
  protected RowUserDashboardMyPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pointImage, TextView pointInfoTitle, TextView pointLoginText,
      TextView pointValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointImage = pointImage;
    this.pointInfoTitle = pointInfoTitle;
    this.pointLoginText = pointLoginText;
    this.pointValue = pointValue;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static RowUserDashboardMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowUserDashboardMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserDashboardMyPointBinding>inflateInternal(inflater, R.layout.row_user_dashboard_my_point, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root element gets no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowUserDashboardMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowUserDashboardMyPointBinding>inflateInternal(inflater, R.layout.row_user_dashboard_my_point, null, false, component);
  }

  @NonNull
  public static RowUserDashboardMyPointBinding bind(@NonNull View view) {
    // Binds to a view already inflated from row_user_dashboard_my_point; the cast in the overload
    // below depends on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowUserDashboardMyPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowUserDashboardMyPointBinding)bind(component, view, R.layout.row_user_dashboard_my_point);
  }
}
