/*
 * Holds the views of the small ranking-list product item as sixteen typed fields next to its
 * ConstraintLayout root. The inflate overloads inflate the layout resource and hand its root to
 * bind. bind looks up each required child by id in a fixed order and builds the instance only when
 * none is missing. The first absence becomes a NullPointerException carrying the resource name.
 * Unlike the small new list item binding, it has no best-price, buyable, order-count or nested
 * rootView fields, and its root is not a card.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemProductRankingListSmallBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout, returned by getRoot; there is no separate
   * child root field here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final AppCompatCheckBox favBtn;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final AppCompatImageView hotSale;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final ImageView playbackIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rakingTag;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  /**
   * A ConstraintLayout Group; its visibility applies to all views it references, so they can be
   * shown or hidden as one.
   */
  @NonNull
  public final Group ratingLayout;

  @NonNull
  public final TextView soldOutLayout;

  @NonNull
  public final AppCompatImageView specialEffectView;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ItemProductRankingListSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponTag, @NonNull TextView discount, @NonNull TextView discountPrice,
      @NonNull AppCompatCheckBox favBtn, @NonNull TextView favCount,
      @NonNull AppCompatImageView hotSale, @NonNull AppCompatImageView imageView,
      @NonNull TextView originalPrice, @NonNull ImageView playbackIcon,
      @NonNull TextView productName, @NonNull TextView rakingTag, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingCount, @NonNull Group ratingLayout, @NonNull TextView soldOutLayout,
      @NonNull AppCompatImageView specialEffectView) {
    this.rootView = rootView;
    this.couponTag = couponTag;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.favBtn = favBtn;
    this.favCount = favCount;
    this.hotSale = hotSale;
    this.imageView = imageView;
    this.originalPrice = originalPrice;
    this.playbackIcon = playbackIcon;
    this.productName = productName;
    this.rakingTag = rakingTag;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingLayout = ratingLayout;
    this.soldOutLayout = soldOutLayout;
    this.specialEffectView = specialEffectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object bind was given, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemProductRankingListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRankingListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the returned view is this layout's root, which bind
    // needs. Attaching is done afterwards with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_ranking_list_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRankingListSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return; id then holds the id whose lookup came back
    // null, and the remaining views are not searched.
    missingId: {
      id = R.id.coupon_tag;
      // findChildViewById looks only among the descendants of rootView and returns null when none
      // carries the id.
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.favBtn;
      AppCompatCheckBox favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.favCount;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.hotSale;
      AppCompatImageView hotSale = ViewBindings.findChildViewById(rootView, id);
      if (hotSale == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.playbackIcon;
      ImageView playbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackIcon == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.raking_tag;
      TextView rakingTag = ViewBindings.findChildViewById(rootView, id);
      if (rakingTag == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      Group ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // If soldOutLayout is missing, id is R.id.soldOutLayout when the block exits and
      // specialEffectView is never looked up.
      id = R.id.soldOutLayout;
      TextView soldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLayout == null) {
        break missingId;
      }

      id = R.id.specialEffectView;
      AppCompatImageView specialEffectView = ViewBindings.findChildViewById(rootView, id);
      if (specialEffectView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; binding another view type that
      // contains these ids fails here with ClassCastException.
      return new ItemProductRankingListSmallBinding((ConstraintLayout) rootView, couponTag,
          discount, discountPrice, favBtn, favCount, hotSale, imageView, originalPrice,
          playbackIcon, productName, rakingTag, ratingBar, ratingCount, ratingLayout, soldOutLayout,
          specialEffectView);
    }
    // The message carries the full resource name, e.g. com.fensavel.pinecone:id/coupon_tag, rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every lookup before the one recorded in id succeeded, so the exception names exactly one
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
