/*
 * Gives typed access to nineteen views of the row_personalized_advanced_search_item layout through
 * the data binding library. Each inflate and bind overload passes the fixed layout id to
 * ViewDataBinding, and the library returns the concrete binding for that layout. The overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * deprecated ones that take it explicitly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class RowPersonalizedAdvancedSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContentContainer;

  @NonNull
  public final FrameLayout bottomContentLayout;

  @NonNull
  public final ImageView findMoreArrow;

  @NonNull
  public final LinearLayout findMoreLinear;

  @NonNull
  public final TextView findMoreText;

  @NonNull
  public final ShapeableImageView itemBottomBg;

  @NonNull
  public final ShapeableImageView itemMainImageFirstRowFirst;

  @NonNull
  public final LinearLayout itemMainImageFirstRowLinear;

  @NonNull
  public final ShapeableImageView itemMainImageFirstRowSecond;

  @NonNull
  public final FrameLayout itemMainImageFrameLayout;

  @NonNull
  public final LinearLayout itemMainImageMultiLinear;

  @NonNull
  public final ShapeableImageView itemMainImageOne;

  @NonNull
  public final ShapeableImageView itemMainImageSecondRowFirst;

  @NonNull
  public final LinearLayout itemMainImageSecondRowLinear;

  @NonNull
  public final ShapeableImageView itemMainImageSecondRowSecond;

  @NonNull
  public final TextView midProductType;

  @NonNull
  public final ShapeableImageView storeIcon;

  @NonNull
  public final ConstraintLayout storeIconConstraint;

  @NonNull
  public final TextView topSubTitle;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its array of field observers
   * by it; the remaining arguments map one to one onto the final fields.
   */
  protected RowPersonalizedAdvancedSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContentContainer, FrameLayout bottomContentLayout,
      ImageView findMoreArrow, LinearLayout findMoreLinear, TextView findMoreText,
      ShapeableImageView itemBottomBg, ShapeableImageView itemMainImageFirstRowFirst,
      LinearLayout itemMainImageFirstRowLinear, ShapeableImageView itemMainImageFirstRowSecond,
      FrameLayout itemMainImageFrameLayout, LinearLayout itemMainImageMultiLinear,
      ShapeableImageView itemMainImageOne, ShapeableImageView itemMainImageSecondRowFirst,
      LinearLayout itemMainImageSecondRowLinear, ShapeableImageView itemMainImageSecondRowSecond,
      TextView midProductType, ShapeableImageView storeIcon, ConstraintLayout storeIconConstraint,
      TextView topSubTitle) {
    // The base constructor must run first, and it records the component and root before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContentContainer = bottomContentContainer;
    this.bottomContentLayout = bottomContentLayout;
    this.findMoreArrow = findMoreArrow;
    this.findMoreLinear = findMoreLinear;
    this.findMoreText = findMoreText;
    this.itemBottomBg = itemBottomBg;
    this.itemMainImageFirstRowFirst = itemMainImageFirstRowFirst;
    this.itemMainImageFirstRowLinear = itemMainImageFirstRowLinear;
    this.itemMainImageFirstRowSecond = itemMainImageFirstRowSecond;
    this.itemMainImageFrameLayout = itemMainImageFrameLayout;
    this.itemMainImageMultiLinear = itemMainImageMultiLinear;
    this.itemMainImageOne = itemMainImageOne;
    this.itemMainImageSecondRowFirst = itemMainImageSecondRowFirst;
    this.itemMainImageSecondRowLinear = itemMainImageSecondRowLinear;
    this.itemMainImageSecondRowSecond = itemMainImageSecondRowSecond;
    this.midProductType = midProductType;
    this.storeIcon = storeIcon;
    this.storeIconConstraint = storeIconConstraint;
    this.topSubTitle = topSubTitle;
  }

  @NonNull
  public static RowPersonalizedAdvancedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last set on DataBindingUtil, or null if
    // none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPersonalizedAdvancedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true; a non-null root still provides layout params when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_personalized_advanced_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowPersonalizedAdvancedSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPersonalizedAdvancedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not generated from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_personalized_advanced_search_item, null, false, component);
  }

  public static RowPersonalizedAdvancedSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPersonalizedAdvancedSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast; the layout id tells the
    // library which binding to build for the view.
    return (RowPersonalizedAdvancedSearchItemBinding)bind(component, view, R.layout.row_personalized_advanced_search_item);
  }
}
