/*
 * Binds the row_item_delivery_info layout to 32 typed child views plus its ConstraintLayout root.
 * The inflate overloads create the row and always finish in bind, which checks every required id
 * one after another and stops at the first one missing. On success the views go into a private
 * constructor and stay fixed in final fields for the life of the binding. On failure the exception
 * names the resource entry of the id that was not found. Going by their name prefixes, the fields
 * form five item groups, each with a container, title, description, divide line and right arrow,
 * plus a few extras for the shipment and shipping groups.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Holds only references to views. Setting text, visibility or click listeners is left to whoever
 * owns the binding, and the binding keeps no state of its own.
 */
public final class RowItemDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, but it has an id and so is
   * looked up and required like the other children.
   */
  @NonNull
  public final Barrier barrierShipmentTag;

  /**
   * Container for the delivery group. The guarantee, payment, shipment and shipping containers
   * that follow share the same ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout clDeliveryItem;

  @NonNull
  public final ConstraintLayout clGuaranteeItem;

  @NonNull
  public final ConstraintLayout clPaymentItem;

  @NonNull
  public final ConstraintLayout clShipmentItem;

  @NonNull
  public final ConstraintLayout clShippingItem;

  /**
   * Typed as AppCompatImageView, so a view of another type under this id fails with a
   * ClassCastException at the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView extraBanner;

  /**
   * Unlike the other four right arrows, this one is declared as plain View. Callers get only View
   * methods here unless they cast, but any view type with this id is accepted.
   */
  @NonNull
  public final View ivDeliveryRightArrow;

  @NonNull
  public final AppCompatImageView ivGuaranteeRightArrow;

  @NonNull
  public final AppCompatImageView ivPaymentRightArrow;

  @NonNull
  public final AppCompatImageView ivShipmentRightArrow;

  @NonNull
  public final AppCompatImageView ivShipmentTag;

  @NonNull
  public final AppCompatImageView ivShippingRightArrow;

  /**
   * Declared as plain View, with no type narrower than View.
   */
  @NonNull
  public final View line;

  /**
   * A LinearLayout, so callers can add or remove child views in it at runtime. Its name does not
   * say what those children are.
   */
  @NonNull
  public final LinearLayout llIconsView;

  @NonNull
  public final AppCompatTextView tvDeliveryDescription;

  /**
   * Each divide line, for all five groups, is declared as plain View, so only generic View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View tvDeliveryDivideLine;

  @NonNull
  public final AppCompatTextView tvDeliveryTitle;

  @NonNull
  public final AppCompatTextView tvGuaranteeDescription;

  @NonNull
  public final View tvGuaranteeDivideLine;

  @NonNull
  public final AppCompatTextView tvGuaranteeTitle;

  @NonNull
  public final AppCompatTextView tvPaymentDescription;

  @NonNull
  public final View tvPaymentDivideLine;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final AppCompatTextView tvShipmentDescription;

  @NonNull
  public final View tvShipmentDivideLine;

  /**
   * There are two shipment tag views, an image and a text, alongside the barrier above.
   */
  @NonNull
  public final AppCompatTextView tvShipmentTag;

  @NonNull
  public final AppCompatTextView tvShipmentTitle;

  @NonNull
  public final AppCompatTextView tvShippingDescription;

  @NonNull
  public final View tvShippingDivideLine;

  /**
   * Of the five groups, only the shipping group has this extra text view beyond the title and
   * description.
   */
  @NonNull
  public final AppCompatTextView tvShippingEvent;

  @NonNull
  public final AppCompatTextView tvShippingTitle;

  /**
   * The 33 parameters follow the lookup order in bind, which is alphabetical by field name. Adding
   * a view means keeping the field, this parameter list, the assignment and the call in bind in
   * step.
   */
  private RowItemDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierShipmentTag, @NonNull ConstraintLayout clDeliveryItem,
      @NonNull ConstraintLayout clGuaranteeItem, @NonNull ConstraintLayout clPaymentItem,
      @NonNull ConstraintLayout clShipmentItem, @NonNull ConstraintLayout clShippingItem,
      @NonNull AppCompatImageView extraBanner, @NonNull View ivDeliveryRightArrow,
      @NonNull AppCompatImageView ivGuaranteeRightArrow,
      @NonNull AppCompatImageView ivPaymentRightArrow,
      @NonNull AppCompatImageView ivShipmentRightArrow, @NonNull AppCompatImageView ivShipmentTag,
      @NonNull AppCompatImageView ivShippingRightArrow, @NonNull View line,
      @NonNull LinearLayout llIconsView, @NonNull AppCompatTextView tvDeliveryDescription,
      @NonNull View tvDeliveryDivideLine, @NonNull AppCompatTextView tvDeliveryTitle,
      @NonNull AppCompatTextView tvGuaranteeDescription, @NonNull View tvGuaranteeDivideLine,
      @NonNull AppCompatTextView tvGuaranteeTitle, @NonNull AppCompatTextView tvPaymentDescription,
      @NonNull View tvPaymentDivideLine, @NonNull AppCompatTextView tvPaymentTitle,
      @NonNull AppCompatTextView tvShipmentDescription, @NonNull View tvShipmentDivideLine,
      @NonNull AppCompatTextView tvShipmentTag, @NonNull AppCompatTextView tvShipmentTitle,
      @NonNull AppCompatTextView tvShippingDescription, @NonNull View tvShippingDivideLine,
      @NonNull AppCompatTextView tvShippingEvent, @NonNull AppCompatTextView tvShippingTitle) {
    // Each assignment copies a reference only. The views stay owned by the inflated tree rooted at
    // rootView.
    this.rootView = rootView;
    this.barrierShipmentTag = barrierShipmentTag;
    this.clDeliveryItem = clDeliveryItem;
    this.clGuaranteeItem = clGuaranteeItem;
    this.clPaymentItem = clPaymentItem;
    this.clShipmentItem = clShipmentItem;
    this.clShippingItem = clShippingItem;
    this.extraBanner = extraBanner;
    this.ivDeliveryRightArrow = ivDeliveryRightArrow;
    this.ivGuaranteeRightArrow = ivGuaranteeRightArrow;
    this.ivPaymentRightArrow = ivPaymentRightArrow;
    this.ivShipmentRightArrow = ivShipmentRightArrow;
    this.ivShipmentTag = ivShipmentTag;
    this.ivShippingRightArrow = ivShippingRightArrow;
    this.line = line;
    this.llIconsView = llIconsView;
    this.tvDeliveryDescription = tvDeliveryDescription;
    this.tvDeliveryDivideLine = tvDeliveryDivideLine;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvGuaranteeDescription = tvGuaranteeDescription;
    this.tvGuaranteeDivideLine = tvGuaranteeDivideLine;
    this.tvGuaranteeTitle = tvGuaranteeTitle;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvPaymentDivideLine = tvPaymentDivideLine;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvShipmentDescription = tvShipmentDescription;
    this.tvShipmentDivideLine = tvShipmentDivideLine;
    this.tvShipmentTag = tvShipmentTag;
    this.tvShipmentTitle = tvShipmentTitle;
    this.tvShippingDescription = tvShippingDescription;
    this.tvShippingDivideLine = tvShippingDivideLine;
    this.tvShippingEvent = tvShippingEvent;
    this.tvShippingTitle = tvShippingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach. The root's XML layout_ attributes therefore
    // produce no LayoutParams until a container adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // and the call returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.row_item_delivery_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The row is added before bind runs, so a missing view throws after the row is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDeliveryInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every one of the 32 lookups below follows the same pattern. It sets id, looks up the view,
    // and on null breaks to the error path, so later lookups are skipped once one fails.
    missingId: {
      // findChildViewById searches below rootView for this id. The result is cast to the declared
      // local type, so a view of an unexpected class fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.barrier_shipment_tag;
      Barrier barrierShipmentTag = ViewBindings.findChildViewById(rootView, id);
      if (barrierShipmentTag == null) {
        break missingId;
      }

      // The five container lookups run back to back. If, for example, both cl_payment_item and
      // cl_shipping_item are missing, only cl_payment_item is named, because it is checked first.
      id = R.id.cl_delivery_item;
      ConstraintLayout clDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryItem == null) {
        break missingId;
      }

      id = R.id.cl_guarantee_item;
      ConstraintLayout clGuaranteeItem = ViewBindings.findChildViewById(rootView, id);
      if (clGuaranteeItem == null) {
        break missingId;
      }

      id = R.id.cl_payment_item;
      ConstraintLayout clPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentItem == null) {
        break missingId;
      }

      id = R.id.cl_shipment_item;
      ConstraintLayout clShipmentItem = ViewBindings.findChildViewById(rootView, id);
      if (clShipmentItem == null) {
        break missingId;
      }

      id = R.id.cl_shipping_item;
      ConstraintLayout clShippingItem = ViewBindings.findChildViewById(rootView, id);
      if (clShippingItem == null) {
        break missingId;
      }

      // All image views from here through iv_shipping_right_arrow must be AppCompatImageView,
      // except the delivery arrow, which is read as plain View.
      id = R.id.extraBanner;
      AppCompatImageView extraBanner = ViewBindings.findChildViewById(rootView, id);
      if (extraBanner == null) {
        break missingId;
      }

      id = R.id.iv_delivery_right_arrow;
      View ivDeliveryRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_guarantee_right_arrow;
      AppCompatImageView ivGuaranteeRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuaranteeRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_payment_right_arrow;
      AppCompatImageView ivPaymentRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_shipment_right_arrow;
      AppCompatImageView ivShipmentRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShipmentRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_shipment_tag;
      AppCompatImageView ivShipmentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShipmentTag == null) {
        break missingId;
      }

      id = R.id.iv_shipping_right_arrow;
      AppCompatImageView ivShippingRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingRightArrow == null) {
        break missingId;
      }

      // The plain View id line is looked up like any other and is required in the same way.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The LinearLayout cast means a different layout class under ll_icons_view is rejected at
      // this point.
      id = R.id.ll_icons_view;
      LinearLayout llIconsView = ViewBindings.findChildViewById(rootView, id);
      if (llIconsView == null) {
        break missingId;
      }

      // Text lookups run group by group in alphabetical order: description, divide line, then
      // title for delivery, guarantee and payment, then the shipment and shipping extras.
      id = R.id.tv_delivery_description;
      AppCompatTextView tvDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.tv_delivery_divide_line;
      View tvDeliveryDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_delivery_title;
      AppCompatTextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_description;
      AppCompatTextView tvGuaranteeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeDescription == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_divide_line;
      View tvGuaranteeDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_title;
      AppCompatTextView tvGuaranteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_description;
      AppCompatTextView tvPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDescription == null) {
        break missingId;
      }

      id = R.id.tv_payment_divide_line;
      View tvPaymentDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipment_description;
      AppCompatTextView tvShipmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentDescription == null) {
        break missingId;
      }

      id = R.id.tv_shipment_divide_line;
      View tvShipmentDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentDivideLine == null) {
        break missingId;
      }

      // In the shipment group the tag text is checked after the divide line and before the title,
      // matching the alphabetical order of the field names.
      id = R.id.tv_shipment_tag;
      AppCompatTextView tvShipmentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentTag == null) {
        break missingId;
      }

      id = R.id.tv_shipment_title;
      AppCompatTextView tvShipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipping_description;
      AppCompatTextView tvShippingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDescription == null) {
        break missingId;
      }

      id = R.id.tv_shipping_divide_line;
      View tvShippingDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_shipping_event;
      AppCompatTextView tvShippingEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingEvent == null) {
        break missingId;
      }

      // The last lookup. Reaching past it means every one of the 32 required views was found.
      id = R.id.tv_shipping_title;
      AppCompatTextView tvShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Arguments are passed in the
      // same order as the constructor's parameter list.
      return new RowItemDeliveryInfoBinding((ConstraintLayout) rootView, barrierShipmentTag,
          clDeliveryItem, clGuaranteeItem, clPaymentItem, clShipmentItem, clShippingItem,
          extraBanner, ivDeliveryRightArrow, ivGuaranteeRightArrow, ivPaymentRightArrow,
          ivShipmentRightArrow, ivShipmentTag, ivShippingRightArrow, line, llIconsView,
          tvDeliveryDescription, tvDeliveryDivideLine, tvDeliveryTitle, tvGuaranteeDescription,
          tvGuaranteeDivideLine, tvGuaranteeTitle, tvPaymentDescription, tvPaymentDivideLine,
          tvPaymentTitle, tvShipmentDescription, tvShipmentDivideLine, tvShipmentTag,
          tvShipmentTitle, tvShippingDescription, tvShippingDivideLine, tvShippingEvent,
          tvShippingTitle);
    }
    // id still holds the value of the lookup that broke the block, and getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
