/*
 * Holds the phone captcha verify layout's five views and four bindable variables: an initialized
 * manager, an alcohol flag, the mOptCodeMsg string and a checkout view model. Each variable has a
 * protected field, a getter that returns it and an abstract setter that a concrete subclass
 * implements to update the views. The static factories inflate or bind
 * R.layout.fragment_phone_captcha_verify through ViewDataBinding. When no binding component is
 * given, they pass DataBindingUtil's default one. The view fields are final and set once by the
 * constructor.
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
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * Abstract because the setters and the binding logic live in a concrete subclass; instances come
 * only from the static factories.
 */
public abstract class FragmentPhoneCaptchaVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneCaptchaVerifyHint;

  @NonNull
  public final TextView phoneCaptchaVerifyHintResend;

  @NonNull
  public final TextView phoneCaptchaVerifyNoteForRisk;

  @NonNull
  public final AppCompatEditText phoneCaptchaVerifyNumber;

  @NonNull
  public final AppCompatButton phoneCaptchaVerifySubmit;

  /**
   * Each bindable field stays null until its setter runs, so every getter here may return null.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Boxed Boolean, so besides true and false it can hold null when no value has been set.
   */
  @Bindable
  protected Boolean mIsAlcohol;

  @Bindable
  protected String mOptCodeMsg;

  @Bindable
  protected CheckOutViewModel mFvmodel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observable slots, and each view
   * argument is stored in the field of the same name.
   */
  protected FragmentPhoneCaptchaVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView phoneCaptchaVerifyHint, TextView phoneCaptchaVerifyHintResend,
      TextView phoneCaptchaVerifyNoteForRisk, AppCompatEditText phoneCaptchaVerifyNumber,
      AppCompatButton phoneCaptchaVerifySubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneCaptchaVerifyHint = phoneCaptchaVerifyHint;
    this.phoneCaptchaVerifyHintResend = phoneCaptchaVerifyHintResend;
    this.phoneCaptchaVerifyNoteForRisk = phoneCaptchaVerifyNoteForRisk;
    this.phoneCaptchaVerifyNumber = phoneCaptchaVerifyNumber;
    this.phoneCaptchaVerifySubmit = phoneCaptchaVerifySubmit;
  }

  /**
   * Implementations are expected to store the value into the matching protected field, which the
   * getter then returns.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setIsAlcohol(@Nullable Boolean isAlcohol);

  @Nullable
  public Boolean getIsAlcohol() {
    return mIsAlcohol;
  }

  public abstract void setOptCodeMsg(@Nullable String optCodeMsg);

  @Nullable
  public String getOptCodeMsg() {
    return mOptCodeMsg;
  }

  public abstract void setFvmodel(@Nullable CheckOutViewModel fvmodel);

  @Nullable
  public CheckOutViewModel getFvmodel() {
    return mFvmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static FragmentPhoneCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate but with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneCaptchaVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_captcha_verify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentPhoneCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneCaptchaVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_captcha_verify, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static FragmentPhoneCaptchaVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneCaptchaVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_phone_captcha_verify, since
    // that layout id selects the binding class.
    return (FragmentPhoneCaptchaVerifyBinding)bind(component, view, R.layout.fragment_phone_captcha_verify);
  }
}
