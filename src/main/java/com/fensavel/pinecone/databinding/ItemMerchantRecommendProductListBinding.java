/*
 * Binds the item_merchant_recommend_product_list layout: a ConstraintLayout root and fifteen
 * required children, which are nine TextViews, four AppCompatImageViews, a checkbox and a
 * RatingBar. The inflate overloads produce the view tree, and bind resolves each child by id in a
 * fixed sequence. If any child is absent, construction aborts and nothing partly bound is
 * returned. Otherwise the private constructor stores every reference in a public final field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMerchantRecommendProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView fastShippingTag;

  /**
   * A checkable widget, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final AppCompatCheckBox favBtn;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final AppCompatImageView hotSale;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final AppCompatImageView pineconeChoose;

  @NonNull
  public final TextView productName;

  /**
   * Shows a rating value rather than text, so it is set through RatingBar methods, not setText.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final AppCompatImageView specialEffectView;

  @NonNull
  public final TextView superKillTag;

  /**
   * Parameter order matches the call at the end of bind. Most parameters share the TextView type,
   * so swapping two would still compile and silently bind the wrong views.
   */
  private ItemMerchantRecommendProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponTag, @NonNull TextView discountPrice,
      @NonNull TextView fastShippingTag, @NonNull AppCompatCheckBox favBtn,
      @NonNull TextView favCount, @NonNull AppCompatImageView hotSale,
      @NonNull AppCompatImageView imageView, @NonNull TextView labelDiscount,
      @NonNull TextView originalPrice, @NonNull AppCompatImageView pineconeChoose,
      @NonNull TextView productName, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull AppCompatImageView specialEffectView, @NonNull TextView superKillTag) {
    this.rootView = rootView;
    this.couponTag = couponTag;
    this.discountPrice = discountPrice;
    this.fastShippingTag = fastShippingTag;
    this.favBtn = favBtn;
    this.favCount = favCount;
    this.hotSale = hotSale;
    this.imageView = imageView;
    this.labelDiscount = labelDiscount;
    this.originalPrice = originalPrice;
    this.pineconeChoose = pineconeChoose;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.specialEffectView = specialEffectView;
    this.superKillTag = superKillTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience form for callers with no container; the root keeps no parent-derived layout
   * params.
   */
  @NonNull
  public static ItemMerchantRecommendProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantRecommendProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means bind always receives the layout root itself,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.item_merchant_recommend_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantRecommendProductListBinding bind(@NonNull View rootView) {
    // Worked case: if couponTag and ratingBar are both absent, id is R.id.couponTag when the first
    // break fires, so the message names couponTag and ratingBar is never searched.
    int id;
    missingId: {
      id = R.id.couponTag;
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.fastShippingTag;
      TextView fastShippingTag = ViewBindings.findChildViewById(rootView, id);
      if (fastShippingTag == null) {
        break missingId;
      }

      id = R.id.favBtn;
      // The lookup is generic, so the declared type sets the expected class; a view with this id
      // but another type fails with ClassCastException.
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

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pineconeChoose;
      AppCompatImageView pineconeChoose = ViewBindings.findChildViewById(rootView, id);
      if (pineconeChoose == null) {
        break missingId;
      }

      // Every lookup walks the root's children afresh, so bind costs one pass per view; holding
      // the returned binding avoids repeating that work on each use.
      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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

      id = R.id.specialEffectView;
      AppCompatImageView specialEffectView = ViewBindings.findChildViewById(rootView, id);
      if (specialEffectView == null) {
        break missingId;
      }

      id = R.id.superKillTag;
      TextView superKillTag = ViewBindings.findChildViewById(rootView, id);
      if (superKillTag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every argument is non-null.
      return new ItemMerchantRecommendProductListBinding((ConstraintLayout) rootView, couponTag,
          discountPrice, fastShippingTag, favBtn, favCount, hotSale, imageView, labelDiscount,
          originalPrice, pineconeChoose, productName, ratingBar, ratingCount, specialEffectView,
          superKillTag);
    }
    // Runs only after a break; id still names the failed lookup, so getResourceName can turn it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
