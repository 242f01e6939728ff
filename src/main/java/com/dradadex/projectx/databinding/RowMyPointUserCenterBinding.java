/*
 * Defines the data-binding base for the user-center points row: the layout's five views as final
 * fields and one bindable ProjectXInitializedManager, stored here but set through an abstract
 * setter. The inflate overloads all end in ViewDataBinding.inflateInternal with the
 * row_my_point_user_center layout, and the bind overloads end in the library's bind lookup.
 * Overloads that lack a component supply DataBindingUtil.getDefaultComponent(). Subclasses pass
 * the resolved views into the protected constructor.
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
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class RowMyPointUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView pointInfoTitle;

  @NonNull
  public final TextView pointLoginText;

  @NonNull
  public final TextView pointValue;

  @NonNull
  public final ImageView pointValueArrow;

  @NonNull
  public final View topLine;

  /**
   * Written by the subclass setter and read by getProjectXInitializedManager; null until set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  protected RowMyPointUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointInfoTitle, TextView pointLoginText, TextView pointValue, ImageView pointValueArrow,
      View topLine) {
    // _localFieldCount tells ViewDataBinding how many observable slots this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.pointInfoTitle = pointInfoTitle;
    this.pointLoginText = pointLoginText;
    this.pointValue = pointValue;
    this.pointValueArrow = pointValueArrow;
    this.topLine = topLine;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowMyPointUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without a custom DataBindingComponent share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowMyPointUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the concrete binding mapped to it, which is
    // why this abstract type can be returned.
    return ViewDataBinding.<RowMyPointUserCenterBinding>inflateInternal(inflater, R.layout.row_my_point_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyPointUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowMyPointUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<RowMyPointUserCenterBinding>inflateInternal(inflater, R.layout.row_my_point_user_center, null, false, component);
  }

  @NonNull
  public static RowMyPointUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent.
   */
  @Deprecated
  public static RowMyPointUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from row_my_point_user_center, whose layout maps
    // to this binding type.
    return (RowMyPointUserCenterBinding)bind(component, view, R.layout.row_my_point_user_center);
  }
}
