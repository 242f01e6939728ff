/*
 * Binds the item_product_list_small_empty_item layout, a CardView-rooted product card, to typed
 * fields. It follows the same inflate-then-bind path as ItemProductListNewBinding and looks up the
 * same ids in the same order, except pinecone_choose, which is neither found nor exposed here.
 * That leaves twenty-four required views. bind throws on the first absent id and otherwise hands
 * every view to the private constructor, so a binding never holds a null view. As there, the field
 * rootView is an inner ConstraintLayout, and getRoot returns the card.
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

public final class ItemProductListSmallEmptyItemBinding implements ViewBinding {
  /**
   * Top-level CardView returned by getRoot; the public rootView field refers to a different, inner
   * view.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  /**
   * Declared as View, so any view type at this id satisfies the lookup.
   */
  @NonNull
  public final View buyableBg;

  @NonNull
  public final Chip buyableBtn;

  /**
   * Group helpers: a change to their visibility carries over to the views they reference, and they
   * hold no children themselves.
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

  /**
   * Typed as ImageView rather than AppCompatImageView, so the lookup accepts any ImageView at this
   * id.
   */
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
   * ConstraintLayout found at R.id.rootView below the card. It is not the binding's root, which
   * getRoot supplies.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView soldOutLayout;

  @NonNull
  public final AppCompatImageView specialEffectView;

  /**
   * Private, with bind as its only caller, which passes the views in this exact order. That order
   * must stay aligned, because adjacent parameters of equal type would accept a swapped argument
   * without a compile error.
   */
  private ItemProductListSmallEmptyItemBinding(@NonNull CardView root,
      @NonNull TextView bestDiscount, @NonNull TextView bestPrice, @NonNull View buyableBg,
      @NonNull Chip buyableBtn, @NonNull Group buyableLayout, @NonNull TextView buyableText,
      @NonNull TextView couponTag, @NonNull TextView discount, @NonNull TextView discountPrice,
      @NonNull AppCompatCheckBox favBtn, @NonNull TextView favCount,
      @NonNull AppCompatImageView hotSale, @NonNull AppCompatImageView imageView,
      @NonNull TextView orderCount, @NonNull TextView originalPrice,
      @NonNull ImageView playbackIcon, @NonNull TextView productName,
      @NonNull TextView rakingTag, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull Group ratingLayout, @NonNull ConstraintLayout rootView,
      @NonNull TextView soldOutLayout, @NonNull AppCompatImageView specialEffectView) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ItemProductListSmallEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root receives no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListSmallEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the card and not parent, while
    // parent still provides layout params. attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_product_list_small_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListSmallEmptyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup runs only after the previous one succeeded, and the first null breaks here with
    // id still set. For example, if favBtn and soldOutLayout are both absent, the break happens at
    // favBtn and only that id is reported.
    missingId: {
      id = R.id.best_discount;
      // A view of the wrong class at an id throws ClassCastException on assignment to the typed
      // local, instead of reaching the missing-view message below.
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

      id = R.id.rootView;
      // The underscore is needed because a local named rootView would collide with the parameter,
      // which the cast and the error path still use.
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

      // The cast requires the inflated or supplied root to be a CardView; another root type throws
      // ClassCastException even though every lookup succeeded.
      return new ItemProductListSmallEmptyItemBinding((CardView) rootView, bestDiscount, bestPrice,
          buyableBg, buyableBtn, buyableLayout, buyableText, couponTag, discount, discountPrice,
          favBtn, favCount, hotSale, imageView, orderCount, originalPrice, playbackIcon,
          productName, rakingTag, ratingBar, ratingCount, ratingLayout, rootView_, soldOutLayout,
          specialEffectView);
    }
    // Only reached through a break; getResourceName turns the recorded id into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
