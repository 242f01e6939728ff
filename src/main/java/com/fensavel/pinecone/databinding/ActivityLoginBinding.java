/*
 * Declares the views of the activity_login layout as public final fields and gives the static ways
 * to create the binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_login. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). itemEditTextPhone and itemProgressBarHorizontal hold the
 * bindings of included layouts rather than plain views.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.activity_login. A subclass maps the views and applies the variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton fbLogin;

  @NonNull
  public final ItemEditTextPhoneBinding itemEditTextPhone;

  @NonNull
  public final ItemProgressBarHorizontalBinding itemProgressBarHorizontal;

  @NonNull
  public final AppCompatCheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout privacyText;

  @NonNull
  public final Button signInButton;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton fbLogin, ItemEditTextPhoneBinding itemEditTextPhone, ItemProgressBarHorizontalBinding itemProgressBarHorizontal, AppCompatCheckBox privacyCheckbox, TextView privacyPolicy, LinearLayout privacyText, Button signInButton) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields and is passed through
    // unchanged; each view field is set only from the matching argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLogin = fbLogin;
    this.itemEditTextPhone = itemEditTextPhone;
    this.itemProgressBarHorizontal = itemProgressBarHorizontal;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyPolicy = privacyPolicy;
    this.privacyText = privacyText;
    this.signInButton = signInButton;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true; root may be null when it is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the binding component explicitly; the plain ones reach this
    // same call with the default component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Built with no parent and not attached, so the caller adds getRoot() where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an already inflated tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
