/*
 * Binds the nine child views of the item_delivery layout, rooted in a ConstraintLayout, to typed
 * fields. inflate builds the tree and hands the root to bind. bind looks up each child by id in a
 * fixed order and passes the results to the private constructor. Ids written with underscores in
 * the layout, such as ic_logo_7_11, appear here as camel-case fields like icLogo711. If any child
 * is missing, no binding is created and bind throws a NullPointerException naming the first absent
 * id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final TextView deliveryCheck;

  @NonNull
  public final TextView deliveryOriginAmount;

  @NonNull
  public final ConstraintLayout descColumn;

  @NonNull
  public final TextView hightlight;

  @NonNull
  public final AppCompatImageView icLogo711;

  /**
   * Typed as a plain View, so bind accepts any view class under this id and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View shippingItemTopDivider;

  @NonNull
  public final TextView thresholdDesc;

  @NonNull
  public final AppCompatRadioButton useCvs711Radio;

  /**
   * Private, so instances come only from bind, after each of the nine children has been found.
   */
  private ItemDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryAmount, @NonNull TextView deliveryCheck,
      @NonNull TextView deliveryOriginAmount, @NonNull ConstraintLayout descColumn,
      @NonNull TextView hightlight, @NonNull AppCompatImageView icLogo711,
      @NonNull View shippingItemTopDivider, @NonNull TextView thresholdDesc,
      @NonNull AppCompatRadioButton useCvs711Radio) {
    this.rootView = rootView;
    this.deliveryAmount = deliveryAmount;
    this.deliveryCheck = deliveryCheck;
    this.deliveryOriginAmount = deliveryOriginAmount;
    this.descColumn = descColumn;
    this.hightlight = hightlight;
    this.icLogo711 = icLogo711;
    this.shippingItemTopDivider = shippingItemTopDivider;
    this.thresholdDesc = thresholdDesc;
    this.useCvs711Radio = useCvs711Radio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received; every field belongs to this same tree.
    return rootView;
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryBinding bind(@NonNull View rootView) {
    // Any absent child breaks out to the error below with its id.
    int id;
    // Lookups run in the order below, so if both hightlight and thresholdDesc are absent, the
    // error names hightlight, the first one reached.
    missingId: {
      id = R.id.deliveryAmount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.deliveryCheck;
      TextView deliveryCheck = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCheck == null) {
        break missingId;
      }

      id = R.id.deliveryOriginAmount;
      TextView deliveryOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOriginAmount == null) {
        break missingId;
      }

      id = R.id.descColumn;
      ConstraintLayout descColumn = ViewBindings.findChildViewById(rootView, id);
      if (descColumn == null) {
        break missingId;
      }

      id = R.id.hightlight;
      TextView hightlight = ViewBindings.findChildViewById(rootView, id);
      if (hightlight == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; the id constant, not the
      // field name, decides which view is found.
      id = R.id.ic_logo_7_11;
      AppCompatImageView icLogo711 = ViewBindings.findChildViewById(rootView, id);
      if (icLogo711 == null) {
        break missingId;
      }

      id = R.id.shipping_item_top_divider;
      View shippingItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingItemTopDivider == null) {
        break missingId;
      }

      id = R.id.thresholdDesc;
      TextView thresholdDesc = ViewBindings.findChildViewById(rootView, id);
      if (thresholdDesc == null) {
        break missingId;
      }

      id = R.id.use_cvs_711_radio;
      AppCompatRadioButton useCvs711Radio = ViewBindings.findChildViewById(rootView, id);
      if (useCvs711Radio == null) {
        break missingId;
      }

      // Every child is non-null by this point; only the root cast can still fail, with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemDeliveryBinding((ConstraintLayout) rootView, deliveryAmount, deliveryCheck,
          deliveryOriginAmount, descColumn, hightlight, icLogo711, shippingItemTopDivider,
          thresholdDesc, useCvs711Radio);
    }
    // id still holds the failed lookup's id; getResourceName expands it to the full resource name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
