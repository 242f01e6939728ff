/*
 * Holds typed references to the views of the merchant-page main product list item, so callers use
 * fields instead of looking views up one by one. You get an instance either from inflate or from
 * bind. inflate inflates the layout, adds it to a parent if asked, and then calls bind. bind can
 * also be called alone on a view that is already inflated. It finds each child by id in a fixed
 * order and builds the instance only when every one of them is found; otherwise it throws, naming
 * the first id that was not found.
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

public final class ItemMerchantPageMainProductListBinding implements ViewBinding {
  /**
   * The binding's root, returned by getRoot; it is the CardView passed to bind, not the public
   * rootView field further down.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View buyableBg;

  @NonNull
  public final Chip buyableBtn;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to every view it references,
   * letting those views be shown or hidden together.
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
  public final AppCompatCheckBox mainProductFavBtn;

  @NonNull
  public final TextView mainProductFavCount;

  @NonNull
  public final AppCompatImageView mainProductHotSale;

  @NonNull
  public final AppCompatImageView mainProductImageIv;

  @NonNull
  public final RatingBar mainProductRatingBar;

  @NonNull
  public final TextView mainProductRatingCount;

  @NonNull
  public final AppCompatImageView mainProductSpecialEffectView;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final AppCompatImageView pineconeChoose;

  @NonNull
  public final ImageView playbackIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rakingTag;

  /**
   * Also a ConstraintLayout Group; changing its visibility changes the visibility of all views it
   * references at once.
   */
  @NonNull
  public final Group ratingLayout;

  /**
   * Despite its name this is a child ConstraintLayout found under R.id.rootView, not the root of
   * the binding; getRoot returns rootCard.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView soldOutLayout;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup returned a non-null view.
   */
  private ItemMerchantPageMainProductListBinding(@NonNull CardView rootCard,
      @NonNull TextView bestDiscount, @NonNull TextView bestPrice, @NonNull View buyableBg,
      @NonNull Chip buyableBtn, @NonNull Group buyableLayout, @NonNull TextView buyableText,
      @NonNull TextView couponTag, @NonNull TextView discount, @NonNull TextView discountPrice,
      @NonNull AppCompatCheckBox mainProductFavBtn, @NonNull TextView mainProductFavCount,
      @NonNull AppCompatImageView mainProductHotSale,
      @NonNull AppCompatImageView mainProductImageIv, @NonNull RatingBar mainProductRatingBar,
      @NonNull TextView mainProductRatingCount,
      @NonNull AppCompatImageView mainProductSpecialEffectView, @NonNull TextView orderCount,
      @NonNull TextView originalPrice, @NonNull AppCompatImageView pineconeChoose,
      @NonNull ImageView playbackIcon, @NonNull TextView productName, @NonNull TextView rakingTag,
      @NonNull Group ratingLayout, @NonNull ConstraintLayout rootView,
      @NonNull TextView soldOutLayout) {
    this.rootCard = rootCard;
    this.bestDiscount = bestDiscount;
    this.bestPrice = bestPrice;
    this.buyableBg = buyableBg;
    this.buyableBtn = buyableBtn;
    this.buyableLayout = buyableLayout;
    this.buyableText = buyableText;
    this.couponTag = couponTag;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.mainProductFavBtn = mainProductFavBtn;
    this.mainProductFavCount = mainProductFavCount;
    this.mainProductHotSale = mainProductHotSale;
    this.mainProductImageIv = mainProductImageIv;
    this.mainProductRatingBar = mainProductRatingBar;
    this.mainProductRatingCount = mainProductRatingCount;
    this.mainProductSpecialEffectView = mainProductSpecialEffectView;
    this.orderCount = orderCount;
    this.originalPrice = originalPrice;
    this.pineconeChoose = pineconeChoose;
    this.playbackIcon = playbackIcon;
    this.productName = productName;
    this.rakingTag = rakingTag;
    this.ratingLayout = ratingLayout;
    this.rootView = rootView;
    this.soldOutLayout = soldOutLayout;
  }

  /**
   * Returns the CardView that bind received, which is the top of the inflated item and the view to
   * place in a container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ItemMerchantPageMainProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; with false,
   * parent may be null.
   */
  @NonNull
  public static ItemMerchantPageMainProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it, while attach
    // is always false here because attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_merchant_page_main_product_list, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the root is already in the parent when the child lookups
      // run.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView; any other type passes every lookup and then fails with a
   * ClassCastException at the cast in the return.
   */
  @NonNull
  public static ItemMerchantPageMainProductListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any break skips the return and falls through to the error path, which reads
    // id.
    missingId: {
      // Each step sets id before its lookup; because the order is fixed, if several views are
      // absent only the first in this sequence is reported.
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

      id = R.id.mainProductFavBtn;
      AppCompatCheckBox mainProductFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainProductFavBtn == null) {
        break missingId;
      }

      id = R.id.mainProductFavCount;
      TextView mainProductFavCount = ViewBindings.findChildViewById(rootView, id);
      if (mainProductFavCount == null) {
        break missingId;
      }

      id = R.id.mainProductHotSale;
      AppCompatImageView mainProductHotSale = ViewBindings.findChildViewById(rootView, id);
      if (mainProductHotSale == null) {
        break missingId;
      }

      id = R.id.mainProductImageIv;
      AppCompatImageView mainProductImageIv = ViewBindings.findChildViewById(rootView, id);
      if (mainProductImageIv == null) {
        break missingId;
      }

      id = R.id.mainProductRatingBar;
      RatingBar mainProductRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProductRatingBar == null) {
        break missingId;
      }

      id = R.id.mainProductRatingCount;
      TextView mainProductRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (mainProductRatingCount == null) {
        break missingId;
      }

      id = R.id.mainProductSpecialEffectView;
      AppCompatImageView mainProductSpecialEffectView = ViewBindings.findChildViewById(rootView, id);
      if (mainProductSpecialEffectView == null) {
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

      id = R.id.pinecone_choose;
      AppCompatImageView pineconeChoose = ViewBindings.findChildViewById(rootView, id);
      if (pineconeChoose == null) {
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

      id = R.id.ratingLayout;
      Group ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // The local is named rootViewLayout because the parameter already uses the name rootView.
      id = R.id.rootView;
      ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.soldOutLayout;
      TextView soldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the CardView cast
      // is where a wrong root type fails.
      return new ItemMerchantPageMainProductListBinding((CardView) rootView, bestDiscount, bestPrice,
          buyableBg, buyableBtn, buyableLayout, buyableText, couponTag, discount, discountPrice,
          mainProductFavBtn, mainProductFavCount, mainProductHotSale, mainProductImageIv,
          mainProductRatingBar, mainProductRatingCount, mainProductSpecialEffectView, orderCount,
          originalPrice, pineconeChoose, playbackIcon, productName, rakingTag, ratingLayout,
          rootViewLayout, soldOutLayout);
    }
    // Converts the int id into its full resource name of the form package:type/entry, e.g. a
    // missing original_price yields a name ending in id/original_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a layout that lacks any of these ids fails
    // here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
