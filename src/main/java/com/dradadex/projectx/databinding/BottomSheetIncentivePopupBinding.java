/*
 * Holds typed references to the six views of an incentive popup bottom sheet: a button text, a
 * close image, detail, subtitle and title texts, and a shapeable image. It declares no bindable
 * variables, so it only gives callers direct fields instead of lookups by id. The inflate
 * overloads build the layout, and the bind overloads wrap a view that is already inflated. The
 * short forms of both pass DataBindingUtil's default component.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class BottomSheetIncentivePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments are stored in declaration order; swapping two TextView arguments would still compile
   * but attach the wrong views to the fields.
   */
  protected BottomSheetIncentivePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, ImageView closeImg, TextView detail,
      ShapeableImageView image, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.closeImg = closeImg;
    this.detail = detail;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static BottomSheetIncentivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetIncentivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetIncentivePopupBinding>inflateInternal(inflater, R.layout.bottom_sheet_incentive_popup, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetIncentivePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetIncentivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<BottomSheetIncentivePopupBinding>inflateInternal(inflater, R.layout.bottom_sheet_incentive_popup, null, false, component);
  }

  public static BottomSheetIncentivePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetIncentivePopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, otherwise the returned binding is not of this type and
    // the cast fails.
    return (BottomSheetIncentivePopupBinding)bind(component, view, R.layout.bottom_sheet_incentive_popup);
  }
}
