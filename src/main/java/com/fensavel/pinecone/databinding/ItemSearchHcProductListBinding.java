/*
 * Gives typed, non-null access to twenty child views of the item_search_hc_product_list layout,
 * whose root must be a CardView. Both inflate overloads inflate that layout and pass its root to
 * bind, and callers holding an already inflated view can call bind directly. bind looks up each
 * required id in a fixed order and builds the instance only when every view is present; otherwise
 * it throws a NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSearchHcProductListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed CardView because bind casts the supplied root to
   * that class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each view field is final and set once by the constructor, so it keeps referring to the same
   * view even if that view is later detached from the hierarchy.
   */
  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView fastShippingTag;

  /**
   * Typed AppCompatCheckBox, so unlike the text and image fields it carries a checked state
   * callers can read or observe.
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
  public final TextView orderCount;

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
   * The only public field whose type is a ViewGroup, so it is the one place here where callers can
   * add or remove child views.
   */
  @NonNull
  public final ConstraintLayout tagContainerLayout;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view before
   * calling it.
   */
  private ItemSearchHcProductListBinding(@NonNull CardView rootView, @NonNull TextView bestDiscount,
      @NonNull TextView bestPrice, @NonNull TextView couponTag, @NonNull TextView discount,
      @NonNull TextView discountPrice, @NonNull TextView fastShippingTag,
      @NonNull AppCompatCheckBox favBtn, @NonNull TextView favCount,
      @NonNull AppCompatImageView hotSale, @NonNull AppCompatImageView imageView,
      @NonNull TextView labelDiscount, @NonNull TextView orderCount,
      @NonNull TextView originalPrice, @NonNull AppCompatImageView pineconeChoose,
      @NonNull TextView productName, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingCount, @NonNull AppCompatImageView specialEffectView,
      @NonNull TextView superKillTag, @NonNull ConstraintLayout tagContainerLayout) {
    this.rootView = rootView;
    this.bestDiscount = bestDiscount;
    this.bestPrice = bestPrice;
    this.couponTag = couponTag;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.fastShippingTag = fastShippingTag;
    this.favBtn = favBtn;
    this.favCount = favCount;
    this.hotSale = hotSale;
    this.imageView = imageView;
    this.labelDiscount = labelDiscount;
    this.orderCount = orderCount;
    this.originalPrice = originalPrice;
    this.pineconeChoose = pineconeChoose;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.specialEffectView = specialEffectView;
    this.superKillTag = superKillTag;
    this.tagContainerLayout = tagContainerLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHcProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater resolve the root's layout attributes against that parent;
   * when attachToParent is true the parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ItemSearchHcProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root, not the parent,
    // which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.item_search_hc_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHcProductListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after an early break it still names the view that was
    // not found.
    int id;
    // The labelled block is a single failure exit: any missing view breaks out, and only a
    // complete set reaches the return inside. Java keeps labels in their own namespace, so the
    // String of the same name after the block does not clash.
    missingId: {
      id = R.id.bestDiscount;
      // Returns null when no view with this id is found under rootView; a view of the wrong class
      // under this id fails with a ClassCastException at this assignment instead.
      TextView bestDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bestDiscount == null) {
        break missingId;
      }

      id = R.id.bestPrice;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        // Lookups stop at the first gap. If both bestPrice and ratingBar were absent, the block
        // exits here at the second lookup and the error names only bestPrice.
        break missingId;
      }

      id = R.id.couponTag;
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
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

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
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

      id = R.id.tagContainerLayout;
      ConstraintLayout tagContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagContainerLayout == null) {
        break missingId;
      }

      // A root of another class than CardView fails at this cast, after all twenty child lookups
      // have succeeded.
      return new ItemSearchHcProductListBinding((CardView) rootView, bestDiscount, bestPrice,
          couponTag, discount, discountPrice, fastShippingTag, favBtn, favCount, hotSale, imageView,
          labelDiscount, orderCount, originalPrice, pineconeChoose, productName, ratingBar,
          ratingCount, specialEffectView, superKillTag, tagContainerLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so bind never returns null; callers that want to handle a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
