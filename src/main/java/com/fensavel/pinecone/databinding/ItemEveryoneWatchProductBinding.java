/*
 * Binds a product card layout of fifteen child views, made up of image views, price and tag
 * TextViews, a RatingBar and a checkbox with a count, under a ConstraintLayout root. Each inflate
 * overload inflates the layout and hands its root to bind. bind finds every child by ID in a fixed
 * order and either returns a binding with all fields set or throws a NullPointerException naming
 * the first missing ID. Instances are immutable and tied to the one view tree passed in.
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

public final class ItemEveryoneWatchProductBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView fastShippingTag;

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

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final AppCompatImageView specialEffectView;

  @NonNull
  public final TextView superKillTag;

  /**
   * Private constructor: bind is its only caller, so each of the sixteen arguments has either
   * passed a null check or is the cast root.
   */
  private ItemEveryoneWatchProductBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Satisfies ViewBinding.getRoot with a narrower ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEveryoneWatchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout_ attributes have no container to build params from;
    // prefer the three-argument form inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEveryoneWatchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false; the inflater never
    // attaches here, and addView below does so when asked.
    View root = inflater.inflate(R.layout.item_everyone_watch_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEveryoneWatchProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break lands after this block with id naming the failed lookup; later lookups are
    // skipped, so only one missing view is reported even if several are absent.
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

      // The layout uses snake_case IDs here, fav_btn and fav_count, which map to the camelCase
      // fields favBtn and favCount.
      id = R.id.fav_btn;
      AppCompatCheckBox favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.fav_count;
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

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The generic lookup is cast to RatingBar on assignment; a different widget under this ID
      // fails with ClassCastException, not with the missing-ID message.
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

      // All fifteen lookups succeeded; only the cast of rootView can still fail here, with
      // ClassCastException.
      return new ItemEveryoneWatchProductBinding((ConstraintLayout) rootView, couponTag,
          discountPrice, fastShippingTag, favBtn, favCount, hotSale, imageView, labelDiscount,
          originalPrice, pineconeChoose, productName, ratingBar, ratingCount, specialEffectView,
          superKillTag);
    }
    // Worked case: a root lacking superKillTag passes the fourteen earlier checks, breaks with id
    // equal to R.id.superKillTag, and the exception text ends in id/superKillTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
