/*
 * Inflates the small product-list item layout and returns one object that holds its card root and
 * twenty-four child views, so callers reach each view through a typed field instead of repeated
 * lookups. Both inflate overloads end in bind. bind finds every required child by id in a fixed
 * order and builds the instance through the private constructor only when all of them are present.
 * The first absent view stops the search and becomes a NullPointerException naming that id. Every
 * field is final and set once, so a binding stays tied to the view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class ItemProductListSmallNewBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, returned by getRoot; it is a CardView and is a different
   * object from the public rootView field, which holds a child ConstraintLayout found by its own
   * id.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final View buyableBg;

  @NonNull
  public final Chip buyableBtn;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once
   * rather than a single widget.
   */
  @NonNull
  public final Group buyableLayout;

  @NonNull
  public final TextView buyableText;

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
  public final TextView orderCount;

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
   * A second Group, used like buyableLayout to show or hide its referenced views together.
   */
  @NonNull
  public final Group ratingLayout;

  /**
   * A descendant ConstraintLayout looked up by R.id.rootView, not the binding's root; use getRoot
   * for the top-level CardView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView soldOutLayout;

  @NonNull
  public final AppCompatImageView specialEffectView;

  private ItemProductListSmallNewBinding(@NonNull CardView rootView_,
      @NonNull TextView bestDiscount, @NonNull TextView bestPrice, @NonNull View buyableBg,
      @NonNull Chip buyableBtn, @NonNull Group buyableLayout, @NonNull TextView buyableText,
      @NonNull TextView couponTag, @NonNull TextView discount, @NonNull TextView discountPrice,
      @NonNull AppCompatCheckBox favBtn, @NonNull TextView favCount,
      @NonNull AppCompatImageView hotSale, @NonNull AppCompatImageView imageView,
      @NonNull TextView orderCount, @NonNull TextView originalPrice,
      @NonNull ImageView playbackIcon, @NonNull TextView productName, @NonNull TextView rakingTag,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCount, @NonNull Group ratingLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView soldOutLayout,
      @NonNull AppCompatImageView specialEffectView) {
    this.rootView_ = rootView_;
    this.bestDiscount = bestDiscount;
    this.bestPrice = bestPrice;
    this.buyableBg = buyableBg;
    this.buyableBtn = buyableBtn;
    this.buyableLayout = buyableLayout;
    this.buyableText = buyableText;
    this.couponTag = couponTag;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.favBtn = favBtn;
    this.favCount = favCount;
    this.hotSale = hotSale;
    this.imageView = imageView;
    this.orderCount = orderCount;
    this.originalPrice = originalPrice;
    this.playbackIcon = playbackIcon;
    this.productName = productName;
    this.rakingTag = rakingTag;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingLayout = ratingLayout;
    this.rootView = rootView;
    this.soldOutLayout = soldOutLayout;
    this.specialEffectView = specialEffectView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is the view a caller attaches or displays.
    return rootView_;
  }

  @NonNull
  public static ItemProductListSmallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListSmallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment stays false
    // so bind always receives this layout's own root rather than the parent. When attachToParent
    // is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_product_list_small_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListSmallNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks past the return, leaving id set to the view that was
    // missing. Only the first missing view in this order is reported; for example, with both
    // best_price and ratingBar absent the message names best_price.
    missingId: {
      id = R.id.best_discount;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what each check below tests.
      TextView bestDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bestDiscount == null) {
        break missingId;
      }

      id = R.id.best_price;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.buyableBg;
      View buyableBg = ViewBindings.findChildViewById(rootView, id);
      if (buyableBg == null) {
        break missingId;
      }

      id = R.id.buyableBtn;
      Chip buyableBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyableBtn == null) {
        break missingId;
      }

      id = R.id.buyableLayout;
      Group buyableLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyableLayout == null) {
        break missingId;
      }

      id = R.id.buyableText;
      TextView buyableText = ViewBindings.findChildViewById(rootView, id);
      if (buyableText == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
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

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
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

      // The child with id rootView is kept in this local and ends up in the public rootView field,
      // while the parameter rootView remains the CardView handed to the constructor as the root.
      id = R.id.rootView;
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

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

      // The cast needs the top-level view to be a CardView; a different root type fails here with
      // ClassCastException even though every child was found.
      return new ItemProductListSmallNewBinding((CardView) rootView, bestDiscount, bestPrice,
          buyableBg, buyableBtn, buyableLayout, buyableText, couponTag, discount, discountPrice,
          favBtn, favCount, hotSale, imageView, orderCount, originalPrice, playbackIcon,
          productName, rakingTag, ratingBar, ratingCount, ratingLayout, rootView_, soldOutLayout,
          specialEffectView);
    }
    // getResourceName gives the package:type/entry form, e.g. com.fensavel.pinecone:id/best_price, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the one lookup that returned null and later views
    // were never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
