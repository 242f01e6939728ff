/*
 * Abstract data-binding class for the fragment_checkout_add_address layout. It holds final
 * references to the layout's form views (labels, hints, three text inputs, two spinners and a
 * confirm container with its button) and two bindable variables: a CheckOutViewModel and a
 * ProjectXInitializedManager. Subclasses implement both setters, and the getters return the
 * protected fields those setters fill. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.fragment_checkout_add_address, and bind casts the binding made for an existing
 * view. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, which does the work.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class FragmentCheckoutAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressHint;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final AppCompatEditText buyerAddressInput;

  @NonNull
  public final AppCompatEditText buyerNameInput;

  @NonNull
  public final AppCompatEditText buyerPhoneInput;

  @NonNull
  public final TextView checkoutUserInfoTitle;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final TextView phoneTitle;

  /**
   * Exposed as plain fields; nothing here sets the spinners' adapters or selection, so the code
   * holding the binding must do that.
   */
  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerCity;

  @Bindable
  protected CheckOutViewModel mViewModel;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The subclass passes all fifteen views in alphabetical order of their names, and each is stored
   * once in a final field.
   */
  protected FragmentCheckoutAddAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressHint, TextView addressTitle,
      AppCompatEditText buyerAddressInput, AppCompatEditText buyerNameInput,
      AppCompatEditText buyerPhoneInput, TextView checkoutUserInfoTitle,
      ConstraintLayout clConfirm, TextView hint, TextView nameHint, TextView nameTitle,
      AppCompatButton okBtn, TextView phoneHint, TextView phoneTitle, Spinner spinnerArea,
      Spinner spinnerCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressHint = addressHint;
    this.addressTitle = addressTitle;
    this.buyerAddressInput = buyerAddressInput;
    this.buyerNameInput = buyerNameInput;
    this.buyerPhoneInput = buyerPhoneInput;
    this.checkoutUserInfoTitle = checkoutUserInfoTitle;
    this.clConfirm = clConfirm;
    this.hint = hint;
    this.nameHint = nameHint;
    this.nameTitle = nameTitle;
    this.okBtn = okBtn;
    this.phoneHint = phoneHint;
    this.phoneTitle = phoneTitle;
    this.spinnerArea = spinnerArea;
    this.spinnerCity = spinnerCity;
  }

  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    // Returns null until setViewModel has been given a value.
    return mViewModel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentCheckoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutAddAddressBinding>inflateInternal(inflater, R.layout.fragment_checkout_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<FragmentCheckoutAddAddressBinding>inflateInternal(inflater, R.layout.fragment_checkout_add_address, null, false, component);
  }

  @NonNull
  public static FragmentCheckoutAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutAddAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentCheckoutAddAddressBinding)bind(component, view, R.layout.fragment_checkout_add_address);
  }
}
