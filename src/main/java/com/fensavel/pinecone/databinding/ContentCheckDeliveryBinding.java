/*
 * Binds the delivery-check layout, whose root is a ScrollView, to typed fields for twenty-four of
 * its descendant views. The inflate overloads load content_check_delivery and pass the root to
 * bind. Bind looks up each view by id in a fixed order and stops at the first one it cannot find;
 * otherwise it builds the binding through the private constructor. Any binding that exists
 * therefore has every field non-null, and callers reach views through these fields instead of
 * repeated findViewById calls.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * Instances come only from bind, since the constructor is private, so all fields belong to the
 * same inflated tree that getRoot returns.
 */
public final class ContentCheckDeliveryBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView so getRoot can return the narrower type instead of View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed CardView in this layout, while ContentProductDetailBinding holds a LinearLayout under
   * the same announceLayout id; each binding casts to its own layout's type.
   */
  @NonNull
  public final CardView announceLayout;

  @NonNull
  public final TextView announceText;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  @NonNull
  public final TextView deliveryWay;

  @NonNull
  public final TextView logisticsId;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final LinearLayout pickupDateLayout;

  @NonNull
  public final TextView pickupDeadline;

  @NonNull
  public final TextView pickupDeadlineLabel;

  @NonNull
  public final LinearLayout pickupDeadlineLayout;

  @NonNull
  public final LinearLayout pickupStoreAddLayout;

  @NonNull
  public final TextView pickupStoreAddr;

  @NonNull
  public final TextView pickupStoreAddrLable;

  @NonNull
  public final TextView pickupStoreName;

  @NonNull
  public final LinearLayout pickupStoreNameLayout;

  @NonNull
  public final TextView query;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final LinearLayout returnDateLayout;

  @NonNull
  public final TextView shippingDate;

  @NonNull
  public final LinearLayout shippingDateLayout;

  /**
   * Only stores references, because presence and type of every view are settled in bind before
   * this runs.
   */
  private ContentCheckDeliveryBinding(@NonNull ScrollView rootView,
      @NonNull CardView announceLayout, @NonNull TextView announceText,
      @NonNull TextView deliveryTime, @NonNull TextView deliveryTimeLabel,
      @NonNull LinearLayout deliveryTimeLayout, @NonNull TextView deliveryWay,
      @NonNull TextView logisticsId, @NonNull LinearLayout logisticsLayout,
      @NonNull TextView orderId, @NonNull TextView pickupDate,
      @NonNull LinearLayout pickupDateLayout, @NonNull TextView pickupDeadline,
      @NonNull TextView pickupDeadlineLabel, @NonNull LinearLayout pickupDeadlineLayout,
      @NonNull LinearLayout pickupStoreAddLayout, @NonNull TextView pickupStoreAddr,
      @NonNull TextView pickupStoreAddrLable, @NonNull TextView pickupStoreName,
      @NonNull LinearLayout pickupStoreNameLayout, @NonNull TextView query,
      @NonNull TextView returnDate, @NonNull LinearLayout returnDateLayout,
      @NonNull TextView shippingDate, @NonNull LinearLayout shippingDateLayout) {
    this.rootView = rootView;
    this.announceLayout = announceLayout;
    this.announceText = announceText;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.deliveryWay = deliveryWay;
    this.logisticsId = logisticsId;
    this.logisticsLayout = logisticsLayout;
    this.orderId = orderId;
    this.pickupDate = pickupDate;
    this.pickupDateLayout = pickupDateLayout;
    this.pickupDeadline = pickupDeadline;
    this.pickupDeadlineLabel = pickupDeadlineLabel;
    this.pickupDeadlineLayout = pickupDeadlineLayout;
    this.pickupStoreAddLayout = pickupStoreAddLayout;
    this.pickupStoreAddr = pickupStoreAddr;
    this.pickupStoreAddrLable = pickupStoreAddrLable;
    this.pickupStoreName = pickupStoreName;
    this.pickupStoreNameLayout = pickupStoreNameLayout;
    this.query = query;
    this.returnDate = returnDate;
    this.returnDateLayout = returnDateLayout;
    this.shippingDate = shippingDate;
    this.shippingDateLayout = shippingDateLayout;
  }

  /**
   * Returns the ScrollView given to the constructor, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-based layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_check_delivery, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any source, not only from inflate, as long as the tree holds all
   * twenty-four ids under a ScrollView root.
   */
  @NonNull
  public static ContentCheckDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that failed,
    // skipping the return and falling through to the exception. Reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.announceLayout;
      // findChildViewById yields null when no view below rootView carries the id. Its result is
      // cast to the declared type, so a view of the wrong class throws ClassCastException rather
      // than returning null.
      CardView announceLayout = ViewBindings.findChildViewById(rootView, id);
      if (announceLayout == null) {
        break missingId;
      }

      // Example: with announceLayout present but announceText absent, the break runs while id
      // equals R.id.announceText, so the message names announceText and not the first lookup.
      id = R.id.announceText;
      TextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      // Field names are the camelCase form of each id, so the snake_case id delivery_time fills
      // deliveryTime; ids already in camelCase keep their spelling.
      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.deliveryTimeLabel;
      TextView deliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.deliveryTimeLayout;
      LinearLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      id = R.id.delivery_way;
      TextView deliveryWay = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWay == null) {
        break missingId;
      }

      id = R.id.logistics_id;
      TextView logisticsId = ViewBindings.findChildViewById(rootView, id);
      if (logisticsId == null) {
        break missingId;
      }

      id = R.id.logisticsLayout;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.pickup_date;
      TextView pickupDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.pickupDateLayout;
      LinearLayout pickupDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateLayout == null) {
        break missingId;
      }

      id = R.id.pickup_deadline;
      TextView pickupDeadline = ViewBindings.findChildViewById(rootView, id);
      if (pickupDeadline == null) {
        break missingId;
      }

      id = R.id.pickupDeadlineLabel;
      TextView pickupDeadlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.pickupDeadlineLayout;
      LinearLayout pickupDeadlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupDeadlineLayout == null) {
        break missingId;
      }

      id = R.id.pickupStoreAddLayout;
      LinearLayout pickupStoreAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddLayout == null) {
        break missingId;
      }

      id = R.id.pickup_storeAddr;
      TextView pickupStoreAddr = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddr == null) {
        break missingId;
      }

      id = R.id.pickupStoreAddrLable;
      TextView pickupStoreAddrLable = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreAddrLable == null) {
        break missingId;
      }

      id = R.id.pickup_storeName;
      TextView pickupStoreName = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreName == null) {
        break missingId;
      }

      id = R.id.pickupStoreNameLayout;
      LinearLayout pickupStoreNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreNameLayout == null) {
        break missingId;
      }

      id = R.id.query;
      TextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.return_date;
      TextView returnDate = ViewBindings.findChildViewById(rootView, id);
      if (returnDate == null) {
        break missingId;
      }

      id = R.id.returnDateLayout;
      LinearLayout returnDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnDateLayout == null) {
        break missingId;
      }

      id = R.id.shipping_date;
      TextView shippingDate = ViewBindings.findChildViewById(rootView, id);
      if (shippingDate == null) {
        break missingId;
      }

      // This is the last lookup, and if it succeeds, every local declared in this block is
      // non-null.
      id = R.id.shippingDateLayout;
      LinearLayout shippingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported by name before a
      // wrong root type could surface as ClassCastException.
      return new ContentCheckDeliveryBinding((ScrollView) rootView, announceLayout, announceText,
          deliveryTime, deliveryTimeLabel, deliveryTimeLayout, deliveryWay, logisticsId,
          logisticsLayout, orderId, pickupDate, pickupDateLayout, pickupDeadline,
          pickupDeadlineLabel, pickupDeadlineLayout, pickupStoreAddLayout, pickupStoreAddr,
          pickupStoreAddrLable, pickupStoreName, pickupStoreNameLayout, query, returnDate,
          returnDateLayout, shippingDate, shippingDateLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
