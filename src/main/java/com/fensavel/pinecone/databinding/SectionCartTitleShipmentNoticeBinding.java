/*
 * Binding for the section_cart_title_shipment_notice layout, exposing two text views, a downward
 * arrow image and a header constraint layout as final fields. The static inflate methods build the
 * views from the layout resource, and the bind methods wrap views that already exist. Each
 * overload without a component argument supplies DataBindingUtil's default component and forwards
 * to the overload that takes one, so the component is chosen in one place per path.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public abstract class SectionCartTitleShipmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartShipmentDetail;

  @NonNull
  public final ImageView cartShipmentDetailArrowDown;

  @NonNull
  public final TextView cartShipmentNotice;

  @NonNull
  public final ConstraintLayout cartTitleHeaderConstraintLayout;

  /**
   * The two TextView arguments are adjacent, so their order alone decides which field gets the
   * detail view and which the notice view.
   */
  protected SectionCartTitleShipmentNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cartShipmentDetail, ImageView cartShipmentDetailArrowDown,
      TextView cartShipmentNotice, ConstraintLayout cartTitleHeaderConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartShipmentDetail = cartShipmentDetail;
    this.cartShipmentDetailArrowDown = cartShipmentDetailArrowDown;
    this.cartShipmentNotice = cartShipmentNotice;
    this.cartTitleHeaderConstraintLayout = cartTitleHeaderConstraintLayout;
  }

  @NonNull
  public static SectionCartTitleShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartTitleShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, the inflated view gets no layout parameters, and attachToRoot has no
    // effect without a non-null root.
    return ViewDataBinding.<SectionCartTitleShipmentNoticeBinding>inflateInternal(inflater, R.layout.section_cart_title_shipment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartTitleShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCartTitleShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<SectionCartTitleShipmentNoticeBinding>inflateInternal(inflater, R.layout.section_cart_title_shipment_notice, null, false, component);
  }

  public static SectionCartTitleShipmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartTitleShipmentNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the id-keyed lookup to produce this type.
    return (SectionCartTitleShipmentNoticeBinding)bind(component, view, R.layout.section_cart_title_shipment_notice);
  }
}
