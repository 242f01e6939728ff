/*
 * Declares the data-binding contract for the activity_cart_empty_view layout: a hint text, an
 * image and one bindable nullable Boolean, isFromBuy123. The abstract setter is implemented by
 * ActivityCartEmptyViewBindingImpl, which uses that flag to pick the image and a second text
 * view's label and background. The getter returns the last value set. The inflate and bind
 * overloads all resolve to ViewDataBinding with R.layout.activity_cart_empty_view, using the
 * default binding component unless one is passed.
 */
package com.fensavel.pinecone.databinding;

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

import com.fensavel.pinecone.R;

public abstract class ActivityCartEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartEmptyHint;

  @NonNull
  public final ImageView cartEmptyImage;

  /**
   * Boxed, so it may be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  protected ActivityCartEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cartEmptyHint, ImageView cartEmptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartEmptyHint = cartEmptyHint;
    this.cartEmptyImage = cartEmptyImage;
  }

  /**
   * ActivityCartBindingImpl calls this when its manager changes or on a full refresh, keeping this
   * view in step with the action bar.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ActivityCartEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartEmptyViewBinding>inflateInternal(inflater, R.layout.activity_cart_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCartEmptyViewBinding>inflateInternal(inflater, R.layout.activity_cart_empty_view, null, false, component);
  }

  @NonNull
  public static ActivityCartEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ActivityCartEmptyViewBinding)bind(component, view, R.layout.activity_cart_empty_view);
  }
}
