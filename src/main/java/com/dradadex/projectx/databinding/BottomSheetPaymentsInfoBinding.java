/*
 * Holds typed references to the five id-bearing views of the bottom_sheet_payments_info layout (a
 * title, a cancel image, a divider, a ViewPager2 and a previous text) and provides the inflate and
 * bind factories that create it. It declares no bindable variables, and nothing in it writes to
 * the views after construction, so it serves as a view holder whose final fields are read after
 * inflation.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.R;

public abstract class BottomSheetPaymentsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetPaymentMainTitle;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final View division;

  @NonNull
  public final ViewPager2 paymentMethodInfoViewPagerTwo;

  @NonNull
  public final TextView previous;

  /**
   * Receives the views found in the inflated tree and stores each once, in the same order as the
   * fields.
   */
  protected BottomSheetPaymentsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetPaymentMainTitle, ImageView cancelButton,
      View division, ViewPager2 paymentMethodInfoViewPagerTwo, TextView previous) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetPaymentMainTitle = bottomSheetPaymentMainTitle;
    this.cancelButton = cancelButton;
    this.division = division;
    this.paymentMethodInfoViewPagerTwo = paymentMethodInfoViewPagerTwo;
    this.previous = previous;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BottomSheetPaymentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPaymentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPaymentsInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_payments_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static BottomSheetPaymentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPaymentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPaymentsInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_payments_info, null, false, component);
  }

  /**
   * Expects the root view of bottom_sheet_payments_info and casts the result of the base bind to
   * this type.
   */
  public static BottomSheetPaymentsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPaymentsInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetPaymentsInfoBinding)bind(component, view, R.layout.bottom_sheet_payments_info);
  }
}
