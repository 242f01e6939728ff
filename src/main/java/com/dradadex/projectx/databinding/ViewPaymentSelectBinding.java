/*
 * Declares the typed view references and the view-model holder for the payment-select layout,
 * along with the static entry points that create a binding for it. Every inflate overload ends in
 * inflateInternal with R.layout.view_payment_select, and every bind overload ends in the base bind
 * with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass decides how setViewModel records a change
 * and which views get written.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewPaymentSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPaymentMethod;

  @NonNull
  public final ImageView ivCreditCard;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvFeeOrTag;

  @NonNull
  public final AppCompatTextView tvOptionNotice;

  @NonNull
  public final TextView tvPaymentMethodName;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The eight
   * views must already be located by the caller, and they are stored without checks.
   */
  protected ViewPaymentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPaymentMethod, ImageView ivCreditCard, ImageView ivPaymentMethod,
      ImageView ivRightArrow, TextView tvFeeOrTag, AppCompatTextView tvOptionNotice,
      TextView tvPaymentMethodName, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPaymentMethod = clPaymentMethod;
    this.ivCreditCard = ivCreditCard;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivRightArrow = ivRightArrow;
    this.tvFeeOrTag = tvFeeOrTag;
    this.tvOptionNotice = tvOptionNotice;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPaymentSelectBinding>inflateInternal(inflater, R.layout.view_payment_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPaymentSelectBinding>inflateInternal(inflater, R.layout.view_payment_select, null, false, component);
  }

  @NonNull
  public static ViewPaymentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for view_payment_select and binds it to view, then casts the
    // result to this abstract type.
    return (ViewPaymentSelectBinding)bind(component, view, R.layout.view_payment_select);
  }
}
