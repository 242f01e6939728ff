/*
 * Abstract binding for the view_error_flash_sale layout: it holds final typed references to the
 * layout's nine views and a bindable ProjectXInitializedManager. The static inflate and bind
 * factories all call ViewDataBinding.inflateInternal or bind with this layout id and cast the
 * result to this type. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Storing the manager and refreshing the views is left to the subclass through
 * setProjectXinitManager.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ViewErrorFlashSaleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvGoBack;

  @NonNull
  public final AppCompatTextView tvOpps;

  @NonNull
  public final AppCompatTextView tvToHome;

  @NonNull
  public final AppCompatTextView tvToService;

  @NonNull
  public final AppCompatTextView tvWording;

  /**
   * Holds the manager set through the subclass setter; it stays null until a manager is set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXinitManager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; each view is assigned
   * once here and never changes.
   */
  protected ViewErrorFlashSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clErrorView, AppCompatImageView ivError, LinearLayoutCompat llContainer,
      ScrollView scrollView, AppCompatTextView tvGoBack, AppCompatTextView tvOpps,
      AppCompatTextView tvToHome, AppCompatTextView tvToService, AppCompatTextView tvWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clErrorView = clErrorView;
    this.ivError = ivError;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.tvGoBack = tvGoBack;
    this.tvOpps = tvOpps;
    this.tvToHome = tvToHome;
    this.tvToService = tvToService;
    this.tvWording = tvWording;
  }

  /**
   * The subclass implementation stores the value in mProjectXinitManager and requests a rebind
   * that restyles the views.
   */
  public abstract void setProjectXinitManager(@Nullable ProjectXInitializedManager projectXinitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXinitManager() {
    return mProjectXinitManager;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and casts the returned binding to this type.
    return ((ViewErrorFlashSaleBinding)ViewDataBinding.<ViewErrorFlashSaleBinding>inflateInternal(inflater, R.layout.view_error_flash_sale, root, attachToRoot, component));
  }

  @NonNull
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewErrorFlashSaleBinding)ViewDataBinding.<ViewErrorFlashSaleBinding>inflateInternal(inflater, R.layout.view_error_flash_sale, null, false, component));
  }

  /**
   * Binds to a view that is already inflated, using the default component.
   */
  public static ViewErrorFlashSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  public static ViewErrorFlashSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewErrorFlashSaleBinding)bind(component, view, R.layout.view_error_flash_sale);
  }
}
