/*
 * Declares the typed view fields and the bindable manager variable for the
 * fragment_flash_sale_xproj layout, and leaves setProjectXInitManager and the binding logic to a
 * subclass. Instances come from the static inflate and bind methods. The inflate methods hand the
 * layout id to ViewDataBinding.inflateInternal, and bind hands it to ViewDataBinding.bind. Each
 * uses DataBindingUtil's default component when none is given. The constructor only stores the
 * views passed in, and actionBar and viewErrorFlashSale are bindings of included layouts rather
 * than plain views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.CountDownView;

public abstract class FragmentFlashSaleXprojBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarLimitCampaignBinding actionBar;

  @NonNull
  public final ImageView bgActionBar;

  @NonNull
  public final ConstraintLayout clLimitedTab;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final AppCompatImageView ivFlashSaleBackground;

  @NonNull
  public final LinearLayoutCompat llCountDownHeader;

  @NonNull
  public final LinearLayoutCompat llLimitedTab;

  @NonNull
  public final ConstraintLayout llScheduleHeader;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView rvFlashSale;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TabLayout tabScheduleHeader;

  @NonNull
  public final AppCompatTextView tvCountDownText;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  @NonNull
  public final ViewErrorFlashSaleBinding viewErrorFlashSale;

  protected FragmentFlashSaleXprojBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarLimitCampaignBinding actionBar, ImageView bgActionBar,
      ConstraintLayout clLimitedTab, ConstraintLayout clMain, CountDownView countDownView,
      AppCompatImageView ivFlashSaleBackground, LinearLayoutCompat llCountDownHeader,
      LinearLayoutCompat llLimitedTab, ConstraintLayout llScheduleHeader,
      MotionLayout motionLayout, RecyclerView rvFlashSale, View tabIndicator,
      TabLayout tabScheduleHeader, AppCompatTextView tvCountDownText, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTime, ViewErrorFlashSaleBinding viewErrorFlashSale) {
    // _localFieldCount is passed to ViewDataBinding unchanged; the subclass supplies it along with
    // the already-located views.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bgActionBar = bgActionBar;
    this.clLimitedTab = clLimitedTab;
    this.clMain = clMain;
    this.countDownView = countDownView;
    this.ivFlashSaleBackground = ivFlashSaleBackground;
    this.llCountDownHeader = llCountDownHeader;
    this.llLimitedTab = llLimitedTab;
    this.llScheduleHeader = llScheduleHeader;
    this.motionLayout = motionLayout;
    this.rvFlashSale = rvFlashSale;
    this.tabIndicator = tabIndicator;
    this.tabScheduleHeader = tabScheduleHeader;
    this.tvCountDownText = tvCountDownText;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.viewErrorFlashSale = viewErrorFlashSale;
  }

  /**
   * Implemented by the subclass, which stores the value and decides how it triggers a rebind.
   */
  public abstract void setProjectXInitManager(
      @Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    // Returns whatever mProjectXInitManager holds, which is null until a value is stored.
    return mProjectXInitManager;
  }

  @NonNull
  public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the deprecated overload that follows takes
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_flash_sale_xproj under root and returns its
    // binding, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentFlashSaleXprojBinding>inflateInternal(inflater, R.layout.fragment_flash_sale_xproj, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentFlashSaleXprojBinding>inflateInternal(inflater, R.layout.fragment_flash_sale_xproj, null, false, component);
  }

  @NonNull
  public static FragmentFlashSaleXprojBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleXprojBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id. The cast assumes view is the
    // root of fragment_flash_sale_xproj.
    return (FragmentFlashSaleXprojBinding)bind(component, view, R.layout.fragment_flash_sale_xproj);
  }
}
