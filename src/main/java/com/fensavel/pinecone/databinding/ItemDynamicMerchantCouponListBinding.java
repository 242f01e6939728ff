/*
 * Binds the merchant coupon list layout, whose root ConstraintLayout contains a ComposeView and a
 * title TextView, into one holder with typed fields. inflate builds the tree from the layout
 * resource and passes it to bind. bind can also wrap a tree inflated elsewhere, and it throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Host for Compose content inside this view-based layout; this holder only keeps the reference.
   */
  @NonNull
  public final ComposeView merchantCouponListComposeView;

  @NonNull
  public final TextView merchantCouponListTitleTextView;

  private ItemDynamicMerchantCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView merchantCouponListComposeView,
      @NonNull TextView merchantCouponListTitleTextView) {
    this.rootView = rootView;
    this.merchantCouponListComposeView = merchantCouponListComposeView;
    this.merchantCouponListTitleTextView = merchantCouponListTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater ignores the root's layout_ attributes and the view is
   * left unattached.
   */
  @NonNull
  public static ItemDynamicMerchantCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ComposeView is checked first, so when both children are missing the message names this
      // id.
      id = R.id.merchantCouponListComposeView;
      ComposeView merchantCouponListComposeView = ViewBindings.findChildViewById(rootView, id);
      if (merchantCouponListComposeView == null) {
        break missingId;
      }

      id = R.id.merchantCouponListTitleTextView;
      TextView merchantCouponListTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantCouponListTitleTextView == null) {
        break missingId;
      }

      // Both children are non-null here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemDynamicMerchantCouponListBinding((ConstraintLayout) rootView,
          merchantCouponListComposeView, merchantCouponListTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
