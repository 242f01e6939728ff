/*
 * Binds the item_product_list_new layout, a CardView-rooted product card, to typed fields. inflate
 * builds the view tree and passes it to bind. bind finds twenty-five required descendants by id in
 * a fixed order, stops at the first one absent and throws an exception naming it. Otherwise the
 * private constructor stores all of them with the root, so callers get either a fully populated
 * binding or an exception. The field rootView is an inner ConstraintLayout, not the root; the root
 * comes from getRoot.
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

public final class ItemProductListNewBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot. It is held under the name root because the public name
   * rootView belongs to the inner ConstraintLayout field.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  /**
   * Typed as plain View, so any view at this id passes the lookup, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View buyableBg;

  @NonNull
  public final Chip buyableBtn;

  /**
   * A ConstraintLayout Group helper rather than a container: changing its visibility applies to
   * the views it references, which are not its children.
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
  public final AppCompatImageView pineconeChoose;

  /**
   * Declared as ImageView, unlike the AppCompatImageView fields around it, so AppCompat-only
   * methods need a cast here.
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

  /**
   * Also a Group helper, working like buyableLayout.
   */
  @NonNull
  public final Group ratingLayout;

  /**
   * Inner ConstraintLayout found by R.id.rootView beneath the card, distinct from the CardView
   * held in root. Code that needs the item's top-level view should use getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView soldOutLayout;

  @NonNull
  public final AppCompatImageView specialEffectView;

  /**
   * Private and fed only by bind, so every field is non-null once constructed. The parameter order
   * must match the argument list in bind, since many neighbouring parameters share a type and a
   * swapped argument would still compile.
   */
  private ItemProductListNewBinding(@NonNull CardView root, @NonNull TextView bestDiscount,
      @NonNull TextView bestPrice, @NonNull View buyableBg, @NonNull Chip buyableBtn,
      @NonNull Group buyableLayout, @NonNull TextView buyableText, @NonNull TextView couponTag,
      @NonNull TextView discount, @NonNull TextView discountPrice,
      @NonNull AppCompatCheckBox favBtn, @NonNull TextView favCount,
      @NonNull AppCompatImageView hotSale, @NonNull AppCompatImageView imageView,
      @NonNull TextView orderCount, @NonNull TextView originalPrice,
      @NonNull AppCompatImageView pineconeChoose, @NonNull ImageView playbackIcon,
      @NonNull TextView productName, @NonNull TextView rakingTag, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingCount, @NonNull Group ratingLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView soldOutLayout,
      @NonNull AppCompatImageView specialEffectView) {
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
    this.pineconeChoose = pineconeChoose;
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
  public static ItemProductListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself rather than parent, while
    // parent, when given, still supplies layout params. Attaching happens afterwards, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id set to that lookup's id, skipping the
    // constructor. The lookup order decides which id is reported when several are absent: with
    // both discount and ratingBar missing, the break happens at discount and R.id.discount is
    // reported.
    missingId: {
      id = R.id.best_discount;
      // The declared type of each local sets what the found view is cast to, so a view of the
      // wrong class at an id throws ClassCastException instead of reaching the missing-view
      // message.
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
      // The underscore is needed because a local named rootView would clash with the parameter,
      // which is still used for the cast and the resource lookup below.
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

      // The cast assumes the top element is a CardView; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ItemProductListNewBinding((CardView) rootView, bestDiscount, bestPrice, buyableBg,
          buyableBtn, buyableLayout, buyableText, couponTag, discount, discountPrice, favBtn,
          favCount, hotSale, imageView, orderCount, originalPrice, pineconeChoose, playbackIcon,
          productName, rakingTag, ratingBar, ratingCount, ratingLayout, rootView_, soldOutLayout,
          specialEffectView);
    }
    // Reached only by a break, so id names the missing view; getResourceName renders it as
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
