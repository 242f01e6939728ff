/*
 * Declares the typed handle for the order-detail screen: fourteen view fields resolved when the
 * layout is bound, and three bindable values (the view model, the initialization manager and the
 * Buy123 order-source flag). Each value has a getter here and an abstract setter that the concrete
 * subclass provides. The static inflate and bind overloads create or attach a binding for
 * fragment_order_detail through ViewDataBinding.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderDetailViewModel;
import com.dradadex.projectx.order.RowShopHeader;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.AnnouncementMessageView;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final AnnouncementMessageView announcementMessageLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout orderDetailParentConstraintLayout;

  @NonNull
  public final TextView orderDetailRefundButton;

  @NonNull
  public final LinearLayout orderDetailReturnReviewButton;

  @NonNull
  public final TextView orderDetailReviewButton;

  @NonNull
  public final ConstraintLayout orderDetailSectionInnerSection;

  @NonNull
  public final RecyclerView recyclerOrderInfo;

  /**
   * Typed as the app's RowShopHeader view rather than a framework view.
   */
  @NonNull
  public final RowShopHeader shopTitleRow;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final ConstraintLayout titleImageLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected Boolean mOrderSourceIsBuy123;

  /**
   * Parameters follow the field order, which is alphabetical; several share the ConstraintLayout
   * type, so a caller that swaps them would assign the wrong views without a type error.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnnouncementMessageView announcementMessageLayout, FloatingActionButton floatingActionButton,
      NestedScrollView nestedScrollView, ConstraintLayout orderDetailParentConstraintLayout,
      TextView orderDetailRefundButton, LinearLayout orderDetailReturnReviewButton,
      TextView orderDetailReviewButton, ConstraintLayout orderDetailSectionInnerSection,
      RecyclerView recyclerOrderInfo, RowShopHeader shopTitleRow, View space,
      AppCompatImageView titleImage, ConstraintLayout titleImageLayout,
      ConstraintLayout topLayout) {
    // The parent receives the root and the observed-field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementMessageLayout = announcementMessageLayout;
    this.floatingActionButton = floatingActionButton;
    this.nestedScrollView = nestedScrollView;
    this.orderDetailParentConstraintLayout = orderDetailParentConstraintLayout;
    this.orderDetailRefundButton = orderDetailRefundButton;
    this.orderDetailReturnReviewButton = orderDetailReturnReviewButton;
    this.orderDetailReviewButton = orderDetailReviewButton;
    this.orderDetailSectionInnerSection = orderDetailSectionInnerSection;
    this.recyclerOrderInfo = recyclerOrderInfo;
    this.shopTitleRow = shopTitleRow;
    this.space = space;
    this.titleImage = titleImage;
    this.titleImageLayout = titleImageLayout;
    this.topLayout = topLayout;
  }

  /**
   * Abstract so the concrete binding decides how a new view model causes a rebind; getViewModel
   * only reads the stored field.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Takes a boxed Boolean, so null is a value distinct from false.
   */
  public abstract void setOrderSourceIsBuy123(@Nullable Boolean orderSourceIsBuy123);

  @Nullable
  public Boolean getOrderSourceIsBuy123() {
    return mOrderSourceIsBuy123;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_order_detail; the returned binding is cast to
    // this type.
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
