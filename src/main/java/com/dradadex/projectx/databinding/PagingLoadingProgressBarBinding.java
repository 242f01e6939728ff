/*
 * Abstract binding for paging_loading_progress_bar, exposing one ProgressBar and one Boolean
 * layout variable, isFromBuy123. The setter is left to the concrete subclass, and the getter reads
 * back the field. inflate and bind obtain the concrete class through ViewDataBinding and
 * DataBindingUtil, using the default component unless the deprecated overloads are given one.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class PagingLoadingProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A boxed Boolean, so it has three states: null before any set call or after null is passed,
   * then true or false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable-field tracking; progressBar is
   * the single view handed over.
   */
  protected PagingLoadingProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  @Deprecated
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagingLoadingProgressBarBinding>inflateInternal(inflater, R.layout.paging_loading_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PagingLoadingProgressBarBinding>inflateInternal(inflater, R.layout.paging_loading_progress_bar, null, false, component);
  }

  @NonNull
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from paging_loading_progress_bar, using the default component.
   */
  public static PagingLoadingProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagingLoadingProgressBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PagingLoadingProgressBarBinding)bind(component, view, R.layout.paging_loading_progress_bar);
  }
}
