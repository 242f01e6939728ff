/*
 * Wraps the item_shipping_way_checkout layout: a LinearLayout root with an arrow ImageView and a
 * shippingWay TextView. The inflate methods create the view tree and pass its root to bind. bind
 * looks up both children in that order and returns only when both exist.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemShippingWayCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView shippingWay;

  private ItemShippingWayCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rightArrowIcon, @NonNull TextView shippingWay) {
    this.rootView = rootView;
    this.rightArrowIcon = rightArrowIcon;
    this.shippingWay = shippingWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemShippingWayCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingWayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shipping_way_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingWayCheckoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // This lookup runs first, so when both children are missing, the error reports
      // rightArrowIcon and not shippingWay.
      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.shippingWay;
      TextView shippingWay = ViewBindings.findChildViewById(rootView, id);
      if (shippingWay == null) {
        break missingId;
      }

      return new ItemShippingWayCheckoutBinding((LinearLayout) rootView, rightArrowIcon,
          shippingWay);
    }
    // For a missing shippingWay, id holds R.id.shippingWay here, and the message ends with its
    // package-qualified resource name. An id these resources lack throws
    // Resources.NotFoundException before any NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
