/*
 * Gives typed access to three views of the row_payment_method_banks layout through the data
 * binding library. Every inflate and bind overload ends in ViewDataBinding: inflateInternal builds
 * a new view tree, and bind wraps an existing one. The layout id is fixed, so the library returns
 * the concrete binding for this layout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowPaymentMethodBanksBinding extends ViewDataBinding {
  @NonNull
  public final View division;

  @NonNull
  public final TextView paymentMethodBankInstallmentBanks;

  @NonNull
  public final TextView paymentMethodBankInstallmentTitle;

  /**
   * Hands the binding component, root and local field count straight to ViewDataBinding before
   * storing the views, so the base class is set up first.
   */
  protected RowPaymentMethodBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View division, TextView paymentMethodBankInstallmentBanks,
      TextView paymentMethodBankInstallmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.division = division;
    this.paymentMethodBankInstallmentBanks = paymentMethodBankInstallmentBanks;
    this.paymentMethodBankInstallmentTitle = paymentMethodBankInstallmentTitle;
  }

  @NonNull
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component last registered with DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_payment_method_banks, root, attachToRoot, component);
  }

  @NonNull
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_payment_method_banks, null, false, component);
  }

  public static RowPaymentMethodBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPaymentMethodBanksBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (RowPaymentMethodBanksBinding)bind(component, view, R.layout.row_payment_method_banks);
  }
}
