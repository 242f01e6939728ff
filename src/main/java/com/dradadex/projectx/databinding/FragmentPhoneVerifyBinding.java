/*
 * Declares the typed view fields and the single bindable manager variable for the
 * fragment_phone_verify layout, plus factory methods that inflate it or attach to an existing
 * view. Every inflate overload ends in inflateInternal with that layout id, and bind casts the
 * library's result to this type. The concrete binding created for the layout does the view lookup
 * and the rebind work behind the abstract setter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class FragmentPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneVerifyHint;

  @NonNull
  public final AppCompatEditText phoneVerifyNumber;

  @NonNull
  public final AppCompatButton phoneVerifySubmit;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * _localFieldCount is the number of observable slots the concrete binding needs. The three view
   * references are final and fixed for the binding's lifetime.
   */
  protected FragmentPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneVerifyHint, AppCompatEditText phoneVerifyNumber,
      AppCompatButton phoneVerifySubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneVerifyHint = phoneVerifyHint;
    this.phoneVerifyNumber = phoneVerifyNumber;
    this.phoneVerifySubmit = phoneVerifySubmit;
  }

  /**
   * FragmentPhoneVerifyBindingImpl implements this by storing the manager, marking it dirty and
   * scheduling a rebind.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager ProjectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument forms pass a null root and false, so the returned view is not attached to
    // any parent. The default DataBindingComponent is used when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_verify, null, false, component);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root serves as the parent for layout parameters; attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<FragmentPhoneVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for fragment_phone_verify on an already inflated view and casts it to
    // this type.
    return (FragmentPhoneVerifyBinding)bind(component, view, R.layout.fragment_phone_verify);
  }
}
