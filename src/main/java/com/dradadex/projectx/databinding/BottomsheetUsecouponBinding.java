/*
 * Describes the coupon bottom sheet: a title bar, a row with a coupon-code input, a list of
 * coupons, an empty-state block with an image and a text, and cancel and confirm texts. Besides
 * the view fields it holds one bindable variable, a ProjectXInitializedManager, from which the
 * layout's bound views take their colours and image. The subclass implements the abstract setter;
 * the getter here only returns the stored reference. Instances come from the inflate overloads or
 * from bind, and the overloads without a component forward with DataBindingUtil's default
 * component.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class BottomsheetUsecouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final TextView confirmTxt;

  @NonNull
  public final TextView couponNoticeText;

  /**
   * Shown for the case where there are no coupons; it holds noCouponImg and noCouponTxt.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Field for typing a coupon code; nothing in this binding reads its contents.
   */
  @NonNull
  public final EditText inputCouponEditText;

  @NonNull
  public final ConstraintLayout inputCouponLayout;

  @NonNull
  public final ImageView noCouponImg;

  @NonNull
  public final TextView noCouponTxt;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Divider under the title bar, which is why it has the plain View type.
   */
  @NonNull
  public final View titleLayoutBottomLine;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final RecyclerView useCouponBottomSheetDialogRV;

  @NonNull
  public final ConstraintLayout useCouponLayout;

  @NonNull
  public final TextView useCouponTxt;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * The view arguments come in alphabetical order by field name, and a subclass must match that
   * order exactly.
   */
  protected BottomsheetUsecouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTxt, TextView confirmTxt, TextView couponNoticeText,
      ConstraintLayout emptyLayout, EditText inputCouponEditText,
      ConstraintLayout inputCouponLayout, ImageView noCouponImg, TextView noCouponTxt,
      ConstraintLayout titleLayout, View titleLayoutBottomLine, TextView titleTxt,
      RecyclerView useCouponBottomSheetDialogRV, ConstraintLayout useCouponLayout,
      TextView useCouponTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTxt = cancelTxt;
    this.confirmTxt = confirmTxt;
    this.couponNoticeText = couponNoticeText;
    this.emptyLayout = emptyLayout;
    this.inputCouponEditText = inputCouponEditText;
    this.inputCouponLayout = inputCouponLayout;
    this.noCouponImg = noCouponImg;
    this.noCouponTxt = noCouponTxt;
    this.titleLayout = titleLayout;
    this.titleLayoutBottomLine = titleLayoutBottomLine;
    this.titleTxt = titleTxt;
    this.useCouponBottomSheetDialogRV = useCouponBottomSheetDialogRV;
    this.useCouponLayout = useCouponLayout;
    this.useCouponTxt = useCouponTxt;
  }

  /**
   * Implementations store the manager, mark the bound views dirty and request a rebind; a null
   * value is accepted.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    // Returns the last value given to the setter, or null if none has been set.
    return mProjectXInitializedManager;
  }

  @NonNull
  public static BottomsheetUsecouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated sheet to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetUsecouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetUsecouponBinding>inflateInternal(inflater, R.layout.bottomsheet_usecoupon, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetUsecouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetUsecouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root
    // view.
    return ViewDataBinding.<BottomsheetUsecouponBinding>inflateInternal(inflater, R.layout.bottomsheet_usecoupon, null, false, component);
  }

  public static BottomsheetUsecouponBinding bind(@NonNull View view) {
    // Works only on a view inflated from bottomsheet_usecoupon, because the component overload
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetUsecouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetUsecouponBinding)bind(component, view, R.layout.bottomsheet_usecoupon);
  }
}
