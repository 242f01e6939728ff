/*
 * Declares the views of the bottom_sheet_checkout_methods_select_px layout and one bindable value,
 * a ProjectXInitializedManager. The concrete binding implements the abstract setter: it stores the
 * manager in mProjectXManager and schedules a rebind. getProjectXManager returns that field, so it
 * is null until the setter runs. The views include a top bar with cancel and confirm text views,
 * an SSL hint row, a ViewPager2 for the content and a third-party hint. The static inflate and
 * bind methods pass the layout id and, when no component is given,
 * DataBindingUtil.getDefaultComponent() to ViewDataBinding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class BottomSheetCheckoutMethodsSelectPxBinding extends ViewDataBinding {
  @Bindable
  protected ProjectXInitializedManager mProjectXManager;

  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final View sslBottomLine;

  @NonNull
  public final TextView sslHint;

  @NonNull
  public final RelativeLayout sslHintLayout;

  @NonNull
  public final ImageView sslIcon;

  @NonNull
  public final TextView thirdPartyHint;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final View topLayoutBottomLine;

  /**
   * Twelve views arrive in a fixed order, and the subclass must follow that order when it casts
   * entries of its views array.
   */
  protected BottomSheetCheckoutMethodsSelectPxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheetContainer, TextView bottomSheetTitle,
      TextView cancel, TextView confirm, ViewPager2 contentViewPager, View sslBottomLine,
      TextView sslHint, RelativeLayout sslHintLayout, ImageView sslIcon, TextView thirdPartyHint,
      RelativeLayout topLayout, View topLayoutBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentViewPager = contentViewPager;
    this.sslBottomLine = sslBottomLine;
    this.sslHint = sslHint;
    this.sslHintLayout = sslHintLayout;
    this.sslIcon = sslIcon;
    this.thirdPartyHint = thirdPartyHint;
    this.topLayout = topLayout;
    this.topLayoutBottomLine = topLayoutBottomLine;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setProjectXManager(@Nullable ProjectXInitializedManager projectXManager);

  @Nullable
  public ProjectXInitializedManager getProjectXManager() {
    return mProjectXManager;
  }

  @NonNull
  public static BottomSheetCheckoutMethodsSelectPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCheckoutMethodsSelectPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCheckoutMethodsSelectPxBinding>inflateInternal(inflater, R.layout.bottom_sheet_checkout_methods_select_px, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCheckoutMethodsSelectPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCheckoutMethodsSelectPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false keeps the new view detached from any parent.
    return ViewDataBinding.<BottomSheetCheckoutMethodsSelectPxBinding>inflateInternal(inflater, R.layout.bottom_sheet_checkout_methods_select_px, null, false, component);
  }

  public static BottomSheetCheckoutMethodsSelectPxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCheckoutMethodsSelectPxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one, and casts the result to this type.
    return (BottomSheetCheckoutMethodsSelectPxBinding)bind(component, view, R.layout.bottom_sheet_checkout_methods_select_px);
  }
}
