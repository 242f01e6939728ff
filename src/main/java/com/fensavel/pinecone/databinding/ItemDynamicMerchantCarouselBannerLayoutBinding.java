/*
 * Turns the merchant carousel banner layout into a holder with typed references to its root
 * ConstraintLayout, a nested ConstraintLayout and a RecyclerView. Callers can inflate the layout,
 * optionally adding it to a parent, or they can bind a view tree they already have. Both paths end
 * in bind, which looks up each child by id and throws at the first id it cannot find, so a holder
 * it builds never has a null field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantCarouselBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout found under the root, separate from rootView, because the lookup
   * searches the root's children and not the root itself.
   */
  @NonNull
  public final ConstraintLayout carouselBottomMargin;

  @NonNull
  public final RecyclerView merchantCarouselBannerRv;

  private ItemDynamicMerchantCarouselBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carouselBottomMargin,
      @NonNull RecyclerView merchantCarouselBannerRv) {
    this.rootView = rootView;
    this.carouselBottomMargin = carouselBottomMargin;
    this.merchantCarouselBannerRv = merchantCarouselBannerRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantCarouselBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself; when attachToParent is true, parent must be non-null or addView fails.
   */
  @NonNull
  public static ItemDynamicMerchantCarouselBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_carousel_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantCarouselBannerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.carouselBottomMargin;
      ConstraintLayout carouselBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (carouselBottomMargin == null) {
        break missingId;
      }

      id = R.id.merchantCarouselBannerRv;
      RecyclerView merchantCarouselBannerRv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCarouselBannerRv == null) {
        break missingId;
      }

      // The cast succeeds only when the bound view is itself a ConstraintLayout.
      return new ItemDynamicMerchantCarouselBannerLayoutBinding((ConstraintLayout) rootView,
          carouselBottomMargin, merchantCarouselBannerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
