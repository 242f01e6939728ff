/*
 * Holds the image view, the notice text and the root ConstraintLayout of
 * section_cart_group_shipment_notice. It also provides the static inflate and bind paths that
 * create or recover the binding. Overloads that omit the component call
 * DataBindingUtil.getDefaultComponent and fall through to the deprecated overloads. Those pass
 * R.layout.section_cart_group_shipment_notice to inflateInternal or to bind. The root is exposed
 * as cartGroupShipmentNoticeLayout, so the whole notice can be reached through that field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

/**
 * Binding for R.layout.section_cart_group_shipment_notice. A subclass maps the views and applies the variables.
 */
public abstract class SectionCartGroupShipmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cartAlcoholNoticeImageView;

  @NonNull
  public final TextView cartGroupShipmentNotice;

  @NonNull
  public final ConstraintLayout cartGroupShipmentNoticeLayout;

  /**
   * The fields are final and assigned only here; the subclass passes the layout root itself as
   * cartGroupShipmentNoticeLayout.
   */
  protected SectionCartGroupShipmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cartAlcoholNoticeImageView, TextView cartGroupShipmentNotice, ConstraintLayout cartGroupShipmentNoticeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartAlcoholNoticeImageView = cartAlcoholNoticeImageView;
    this.cartGroupShipmentNotice = cartGroupShipmentNotice;
    this.cartGroupShipmentNoticeLayout = cartGroupShipmentNoticeLayout;
  }

  @NonNull
  public static SectionCartGroupShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil; when attachToRoot is true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartGroupShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionCartGroupShipmentNoticeBinding>inflateInternal(inflater, R.layout.section_cart_group_shipment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCartGroupShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCartGroupShipmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and its root layout_ attributes are
    // not applied as layout params.
    return ViewDataBinding.<SectionCartGroupShipmentNoticeBinding>inflateInternal(inflater, R.layout.section_cart_group_shipment_notice, null, false, component);
  }

  public static SectionCartGroupShipmentNoticeBinding bind(@NonNull View view) {
    // Recovers or creates the binding for a view whose layout is
    // section_cart_group_shipment_notice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCartGroupShipmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a section_cart_group_shipment_notice layout.
    return (SectionCartGroupShipmentNoticeBinding)bind(component, view, R.layout.section_cart_group_shipment_notice);
  }
}
