/*
 * Holds typed references to every view of the oversea preselect bottom sheet layout, plus one
 * bindable view model slot, on top of ViewDataBinding. The static inflate and bind factories all
 * go through ViewDataBinding with R.layout.fragment_oversea_preselect_bottom_sheet_dialog. When
 * the caller gives no binding component, they use DataBindingUtil's default one. The view fields
 * are final and assigned once in the constructor, so they are ready as soon as a factory returns.
 * A concrete subclass implements setViewmodel and stores into mViewmodel, which getViewmodel reads
 * back.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetViewModel;
import com.dradadex.projectx.widget.AutoResizeTextViewPx;
import com.dradadex.projectx.widget.XClearFocusEditText;

/**
 * Abstract because the binding logic (setViewmodel and the rebind of views from the view model)
 * lives in the concrete subclass; callers obtain instances only through the static factories.
 */
public abstract class FragmentOverseaPreselectBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final MaterialButton addToCartBtn;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final RecyclerView overseaPreselectRecyclerView;

  @NonNull
  public final TextView packageCountHint;

  @NonNull
  public final RelativeLayout packageCountInfoLayout;

  @NonNull
  public final RelativeLayout packageCountLayout;

  @NonNull
  public final LinearLayout packageCountNumLayout;

  @NonNull
  public final TextView packageCountTitle;

  @NonNull
  public final XClearFocusEditText packageNum;

  @NonNull
  public final TextView preSelectNotice;

  @NonNull
  public final View preselectBottomDivider;

  @NonNull
  public final ConstraintLayout preselectBottomSheetConstraintLayout;

  @NonNull
  public final ImageView preselectCloseImageView;

  @NonNull
  public final ShapeableImageView preselectImageView;

  @NonNull
  public final View preselectSectionTopDivider;

  @NonNull
  public final TextView preselectSubtitleTextView;

  @NonNull
  public final ImageView preselectTagImageView;

  @NonNull
  public final TextView preselectTitleTextView;

  @NonNull
  public final ImageView preselectZoomIconImageView;

  @NonNull
  public final ConstraintLayout priceInfoLayout;

  @NonNull
  public final AutoResizeTextViewPx selectedPackagePrice;

  @NonNull
  public final TextView selectedPackagePricePrefix;

  @NonNull
  public final TextView shippingFeeNotice;

  /**
   * Stays null until setViewmodel is called, so getViewmodel can return null and the subclass's
   * binding code must tolerate a missing view model.
   */
  @Bindable
  protected OverseaPreselectBottomSheetViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the concrete
   * subclass passes 1 for its single LiveData. Each view argument is stored in the field of the
   * same name.
   */
  protected FragmentOverseaPreselectBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView add, MaterialButton addToCartBtn,
      ConstraintLayout bottomLayout, ConstraintLayout bottomSheetContainer, ImageView decrease,
      RecyclerView overseaPreselectRecyclerView, TextView packageCountHint,
      RelativeLayout packageCountInfoLayout, RelativeLayout packageCountLayout,
      LinearLayout packageCountNumLayout, TextView packageCountTitle,
      XClearFocusEditText packageNum, TextView preSelectNotice, View preselectBottomDivider,
      ConstraintLayout preselectBottomSheetConstraintLayout, ImageView preselectCloseImageView,
      ShapeableImageView preselectImageView, View preselectSectionTopDivider,
      TextView preselectSubtitleTextView, ImageView preselectTagImageView,
      TextView preselectTitleTextView, ImageView preselectZoomIconImageView,
      ConstraintLayout priceInfoLayout, AutoResizeTextViewPx selectedPackagePrice,
      TextView selectedPackagePricePrefix, TextView shippingFeeNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addToCartBtn = addToCartBtn;
    this.bottomLayout = bottomLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.decrease = decrease;
    this.overseaPreselectRecyclerView = overseaPreselectRecyclerView;
    this.packageCountHint = packageCountHint;
    this.packageCountInfoLayout = packageCountInfoLayout;
    this.packageCountLayout = packageCountLayout;
    this.packageCountNumLayout = packageCountNumLayout;
    this.packageCountTitle = packageCountTitle;
    this.packageNum = packageNum;
    this.preSelectNotice = preSelectNotice;
    this.preselectBottomDivider = preselectBottomDivider;
    this.preselectBottomSheetConstraintLayout = preselectBottomSheetConstraintLayout;
    this.preselectCloseImageView = preselectCloseImageView;
    this.preselectImageView = preselectImageView;
    this.preselectSectionTopDivider = preselectSectionTopDivider;
    this.preselectSubtitleTextView = preselectSubtitleTextView;
    this.preselectTagImageView = preselectTagImageView;
    this.preselectTitleTextView = preselectTitleTextView;
    this.preselectZoomIconImageView = preselectZoomIconImageView;
    this.priceInfoLayout = priceInfoLayout;
    this.selectedPackagePrice = selectedPackagePrice;
    this.selectedPackagePricePrefix = selectedPackagePricePrefix;
    this.shippingFeeNotice = shippingFeeNotice;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so views update
   * on the next binding pass rather than inside this call.
   */
  public abstract void setViewmodel(@Nullable OverseaPreselectBottomSheetViewModel viewmodel);

  @Nullable
  public OverseaPreselectBottomSheetViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentOverseaPreselectBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate but with an explicit binding component; null is accepted.
   */
  @NonNull
  @Deprecated
  public static FragmentOverseaPreselectBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverseaPreselectBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_oversea_preselect_bottom_sheet_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters from a parent are not applied and the view is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentOverseaPreselectBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverseaPreselectBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOverseaPreselectBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_oversea_preselect_bottom_sheet_dialog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentOverseaPreselectBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverseaPreselectBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, since
    // ViewDataBinding.bind looks up the binding class by the layout id passed here.
    return (FragmentOverseaPreselectBottomSheetDialogBinding)bind(component, view, R.layout.fragment_oversea_preselect_bottom_sheet_dialog);
  }
}
