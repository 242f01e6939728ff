/*
 * Declares the typed view holder for the premium-merchant row: a root ConstraintLayout, a title
 * ConstraintLayout, a "see more" button, and the included title and list layouts held as their own
 * bindings. Unlike the other main rows, its title area here is a ConstraintLayout rather than a
 * RelativeLayout. Static entry points either inflate row_main_premium_merchant_px or bind a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads, which use ViewDataBinding's helpers to build the
 * concrete instance. Every field is final and set once in the constructor.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowMainPremiumMerchantPxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainPremiumMerchantConstraint;

  @NonNull
  public final AppCompatButton mainPremiumMerchantSeeMoreButton;

  /**
   * Binding of the included list layout; the list views sit behind it, not directly in this class.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding premiumMerchantListRv;

  @NonNull
  public final RowXMainTitleBinding rowXMainTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views come already
   * cast from its mapped slots.
   */
  protected RowMainPremiumMerchantPxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainPremiumMerchantConstraint,
      AppCompatButton mainPremiumMerchantSeeMoreButton,
      RowXRvLayoutmanagerBinding premiumMerchantListRv, RowXMainTitleBinding rowXMainTitle,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPremiumMerchantConstraint = mainPremiumMerchantConstraint;
    this.mainPremiumMerchantSeeMoreButton = mainPremiumMerchantSeeMoreButton;
    this.premiumMerchantListRv = premiumMerchantListRv;
    this.rowXMainTitle = rowXMainTitle;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainPremiumMerchantPxBinding>inflateInternal(inflater, R.layout.row_main_premium_merchant_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainPremiumMerchantPxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMainPremiumMerchantPxBinding>inflateInternal(inflater, R.layout.row_main_premium_merchant_px, null, false, component);
  }

  @NonNull
  public static RowMainPremiumMerchantPxBinding bind(@NonNull View view) {
    // Binds a view already inflated from row_main_premium_merchant_px.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainPremiumMerchantPxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base helper mapping this layout id to a binding of this type.
    return (RowMainPremiumMerchantPxBinding)bind(component, view, R.layout.row_main_premium_merchant_px);
  }
}
