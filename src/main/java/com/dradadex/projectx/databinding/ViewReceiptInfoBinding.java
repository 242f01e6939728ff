/*
 * Describes, as an abstract binding, the receipt-information layout view_receipt_info. It keeps
 * final references to twelve views, handed in by a subclass constructor, and two bindable
 * variables: a visibility flag and a CheckOutViewModel. Static inflate and bind methods create or
 * attach the binding by passing the layout resource to ViewDataBinding, using the default binding
 * component unless one is supplied. Assigning the variables is left to abstract setters, while the
 * getters only read the protected fields, so a concrete subclass decides what a change triggers.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewReceiptInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout donateInvoiceInfoLayout;

  @NonNull
  public final AppCompatSpinner donateInvoiceSelector;

  @NonNull
  public final TextView donatesDefaultHint;

  @NonNull
  public final TextView receiptHint;

  @NonNull
  public final ConstraintLayout receiptInvoiceConstraintLayout;

  @NonNull
  public final LinearLayout receiptInvoiceInfoLayout;

  @NonNull
  public final TextView triplicateUniformInvoiceHint;

  @NonNull
  public final TextView tvNumWording;

  @NonNull
  public final TextView tvTitleWording;

  @NonNull
  public final EditText vehicleNum;

  @NonNull
  public final EditText vehicleNumConfirm;

  @NonNull
  public final TextView vehicleNumTitle;

  /**
   * Exposed to the layout as a bindable variable; within this class only the getter reads it.
   */
  @Bindable
  protected Boolean mIsVisibility;

  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will watch. The
   * view arguments are stored without checks, so their order must match the order in the
   * subclass's super call.
   */
  protected ViewReceiptInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout donateInvoiceInfoLayout, AppCompatSpinner donateInvoiceSelector,
      TextView donatesDefaultHint, TextView receiptHint,
      ConstraintLayout receiptInvoiceConstraintLayout, LinearLayout receiptInvoiceInfoLayout,
      TextView triplicateUniformInvoiceHint, TextView tvNumWording, TextView tvTitleWording,
      EditText vehicleNum, EditText vehicleNumConfirm, TextView vehicleNumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donateInvoiceInfoLayout = donateInvoiceInfoLayout;
    this.donateInvoiceSelector = donateInvoiceSelector;
    this.donatesDefaultHint = donatesDefaultHint;
    this.receiptHint = receiptHint;
    this.receiptInvoiceConstraintLayout = receiptInvoiceConstraintLayout;
    this.receiptInvoiceInfoLayout = receiptInvoiceInfoLayout;
    this.triplicateUniformInvoiceHint = triplicateUniformInvoiceHint;
    this.tvNumWording = tvNumWording;
    this.tvTitleWording = tvTitleWording;
    this.vehicleNum = vehicleNum;
    this.vehicleNumConfirm = vehicleNumConfirm;
    this.vehicleNumTitle = vehicleNumTitle;
  }

  /**
   * Abstract so that the subclass controls whether setting the flag schedules a rebind.
   */
  public abstract void setIsVisibility(@Nullable Boolean isVisibility);

  @Nullable
  public Boolean getIsVisibility() {
    return mIsVisibility;
  }

  /**
   * Abstract for the same reason; the getter below only returns whatever the subclass stored.
   */
  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component; with attachToRoot true the
   * inflated tree is added to root.
   */
  @NonNull
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReceiptInfoBinding>inflateInternal(inflater, R.layout.view_receipt_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment by passing null and false to inflateInternal.
   */
  @NonNull
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReceiptInfoBinding>inflateInternal(inflater, R.layout.view_receipt_info, null, false, component);
  }

  /**
   * Attaches to a view already inflated from view_receipt_info instead of creating one; the
   * overload casts the ViewDataBinding that bind returns to this type.
   */
  @NonNull
  public static ViewReceiptInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReceiptInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewReceiptInfoBinding)bind(component, view, R.layout.view_receipt_info);
  }
}
