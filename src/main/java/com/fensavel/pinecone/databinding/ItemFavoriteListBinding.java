/*
 * Holds direct references to every named view of the item_favorite_list layout, so list code can
 * fill a row without repeating id searches. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated, such as a recycled row. bind looks up twenty-four child views in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. The binding is
 * built only when every lookup has succeeded, and all its fields are final, so it never changes
 * after that.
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

public final class ItemFavoriteListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, because the public name rootView is already
   * taken by the inner ConstraintLayout whose id is rootView.
   */
  @NonNull
  private final CardView rootCardView;

  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final View buyableBg;

  @NonNull
  public final Chip buyableBtn;

  /**
   * Setting this Group's visibility applies it to every view the Group references in the layout.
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
  public final AppCompatImageView favTopBtn;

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

  @NonNull
  public final Group ratingLayout;

  /**
   * Not the view getRoot returns: this is a child ConstraintLayout found by the id rootView, not
   * the CardView at the top of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView soldOutLayout;

  @NonNull
  public final AppCompatImageView specialEffectView;

  /**
   * Only bind calls this, and only after each argument has been found, so no field is ever null.
   */
  private ItemFavoriteListBinding(@NonNull CardView rootCardView, @NonNull TextView bestDiscount,
      @NonNull TextView bestPrice, @NonNull View buyableBg, @NonNull Chip buyableBtn,
      @NonNull Group buyableLayout, @NonNull TextView buyableText, @NonNull TextView couponTag,
      @NonNull TextView discount, @NonNull TextView discountPrice,
      @NonNull AppCompatCheckBox favBtn, @NonNull TextView favCount,
      @NonNull AppCompatImageView favTopBtn, @NonNull AppCompatImageView hotSale,
      @NonNull AppCompatImageView imageView, @NonNull TextView originalPrice,
      @NonNull ImageView playbackIcon, @NonNull TextView productName, @NonNull TextView rakingTag,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCount, @NonNull Group ratingLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView soldOutLayout,
      @NonNull AppCompatImageView specialEffectView) {
    this.rootCardView = rootCardView;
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
    this.favTopBtn = favTopBtn;
    this.hotSale = hotSale;
    this.imageView = imageView;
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
    return rootCardView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is requested. The parent is still supplied so the
    // inflater can create layout params that suit it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_favorite_list, parent, false);
    // When this is true, parent must be non-null because addView is called on it. The view is
    // added before bind runs, so it stays attached even if a lookup in bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout. Each child is searched for by id beneath
   * it, and the cast at the end throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemFavoriteListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, instead
    // of repeating the throw twenty-four times.
    missingId: {
      // Lookups run in this order. If both best_discount and best_price were missing, only
      // best_discount would be reported, because the first break ends the search.
      id = R.id.best_discount;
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

      id = R.id.favTopBtn;
      AppCompatImageView favTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (favTopBtn == null) {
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

      id = R.id.rootView;
      // The trailing underscore is needed because the parameter rootView already holds the layout
      // root being bound.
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

      // Reached only when all twenty-four lookups returned a view. The root, cast to CardView,
      // becomes the value getRoot returns.
      return new ItemFavoriteListBinding((CardView) rootView, bestDiscount, bestPrice, buyableBg,
          buyableBtn, buyableLayout, buyableText, couponTag, discount, discountPrice, favBtn,
          favCount, favTopBtn, hotSale, imageView, originalPrice, playbackIcon, productName,
          rakingTag, ratingBar, ratingCount, ratingLayout, rootView_, soldOutLayout,
          specialEffectView);
    }
    // Turns the numeric id into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate always get either
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
