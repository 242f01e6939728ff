/*
 * Ties the item_brand_product_list layout to typed fields: the card root plus nine inner views,
 * one of them a ConstraintLayout whose id is rootView. Both inflate overloads end in bind. bind
 * looks up each id in a fixed order and passes the found views to the private constructor. If any
 * id is absent, bind throws. The fields are final and set only once, so an instance stays tied to
 * the views it was given.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemBrandProductListBinding implements ViewBinding {
  /**
   * This is the outermost CardView that getRoot returns; its underscore name frees the public name
   * rootView for the inner view whose id is rootView.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final AppCompatImageView hotSale;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final ImageView playbackIcon;

  @NonNull
  public final TextView productName;

  /**
   * This is the inner ConstraintLayout found by the id R.id.rootView, not the card that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemBrandProductListBinding(@NonNull CardView rootView_, @NonNull TextView couponTag,
      @NonNull TextView discount, @NonNull TextView discountPrice,
      @NonNull AppCompatImageView hotSale, @NonNull AppCompatImageView imageView,
      @NonNull ImageView orderIcon, @NonNull TextView originalPrice, @NonNull ImageView playbackIcon,
      @NonNull TextView productName, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.couponTag = couponTag;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.hotSale = hotSale;
    this.imageView = imageView;
    this.orderIcon = orderIcon;
    this.originalPrice = originalPrice;
    this.playbackIcon = playbackIcon;
    this.productName = productName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and does not attach, so the layout's root params are not resolved
   * against any container.
   */
  @NonNull
  public static ItemBrandProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its LayoutParams be created, while false keeps the inflater from
    // attaching; attaching is handled on the next lines. When attachToParent is true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.item_brand_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root of an inflated item_brand_product_list; a root that is not a CardView fails the
   * cast, but only after all ten lookups have passed.
   */
  @NonNull
  public static ItemBrandProductListBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the first id that was
      // not found.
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

      id = R.id.orderIcon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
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

      id = R.id.rootView;
      // This local shadows nothing of the parameter: rootView is the card passed in, and rootView_
      // here is the inner ConstraintLayout that fills the public rootView field.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The constructor arguments are reordered so that the parameter becomes the private root and
      // the inner ConstraintLayout becomes the public rootView.
      return new ItemBrandProductListBinding((CardView) rootView, couponTag, discount,
          discountPrice, hotSale, imageView, orderIcon, originalPrice, playbackIcon, productName,
          rootView_);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, a missing discount view gives a message ending in id/discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
