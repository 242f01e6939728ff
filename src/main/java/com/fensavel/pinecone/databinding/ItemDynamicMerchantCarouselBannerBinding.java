/*
 * Binds the item_dynamic_merchant_carousel_banner layout: a ConstraintLayout root with a banner
 * AppCompatImageView and a separate ImageView play button. The inflate overloads build the tree
 * and call bind, which resolves the banner image first and then the play button. It returns a
 * binding only if both are present, and otherwise throws with the resource name of the first ID
 * that was not found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantCarouselBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView merchantCarouselBannerIv;

  @NonNull
  public final ImageView merchantCarouselVideoPlayBtn;

  private ItemDynamicMerchantCarouselBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView merchantCarouselBannerIv,
      @NonNull ImageView merchantCarouselVideoPlayBtn) {
    this.rootView = rootView;
    this.merchantCarouselBannerIv = merchantCarouselBannerIv;
    this.merchantCarouselVideoPlayBtn = merchantCarouselVideoPlayBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantCarouselBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantCarouselBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_carousel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantCarouselBannerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // For example, if the banner image is found but the play button is not, id holds
    // R.id.merchantCarouselVideoPlayBtn at the break and the message names it.
    missingId: {
      id = R.id.merchantCarouselBannerIv;
      AppCompatImageView merchantCarouselBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCarouselBannerIv == null) {
        break missingId;
      }

      id = R.id.merchantCarouselVideoPlayBtn;
      ImageView merchantCarouselVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantCarouselVideoPlayBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ItemDynamicMerchantCarouselBannerBinding((ConstraintLayout) rootView,
          merchantCarouselBannerIv, merchantCarouselVideoPlayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
