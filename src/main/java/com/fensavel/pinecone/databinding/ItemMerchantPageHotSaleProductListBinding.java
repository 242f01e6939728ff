/*
 * Ties the layout R.layout.item_merchant_page_hot_sale_product_list to sixteen typed view fields.
 * inflate creates the tree and calls bind. bind resolves each view by id in a fixed order, and
 * either builds a fully filled binding through the private constructor or throws for the first id
 * it cannot find. The field names are camelCase forms of mixed-style ids: coupon_tag becomes
 * couponTag, while favBtn keeps its id's spelling.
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

/**
 * Only bind can create instances; holders of a binding read the public final fields directly.
 */
public final class ItemMerchantPageHotSaleProductListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind has already cast it to ConstraintLayout, so a root of another class
   * never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once constructed, since bind refuses to call the
   * constructor while any lookup has returned null.
   */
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

  /**
   * Bound from R.id.raking_tag; the field takes its name from that id as spelled.
   */
  @NonNull
  public final TextView rakingTag;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final AppCompatImageView specialEffectView;

  @NonNull
  public final TextView superKillTag;

  /**
   * Assigns the arguments as given, with no checks; the argument order must match the call at the
   * end of bind, which supplies them in lookup order.
   */
  private ItemMerchantPageHotSaleProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponTag, @NonNull TextView discountPrice,
      @NonNull TextView fastShippingTag, @NonNull AppCompatCheckBox favBtn,
      @NonNull TextView favCount, @NonNull AppCompatImageView hotSale,
      @NonNull AppCompatImageView imageView, @NonNull TextView labelDiscount,
      @NonNull TextView originalPrice, @NonNull AppCompatImageView pineconeChoose,
      @NonNull TextView productName, @NonNull TextView rakingTag, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingCount, @NonNull AppCompatImageView specialEffectView,
      @NonNull TextView superKillTag) {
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
    this.rakingTag = rakingTag;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.specialEffectView = specialEffectView;
    this.superKillTag = superKillTag;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantPageHotSaleProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied, and the caller
    // supplies layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantPageHotSaleProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params while inflate
    // still returns the item root. Attaching, when asked for, is done by hand on the next lines,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_merchant_page_hot_sale_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The same id checks apply to a tree built any other way; the binding only keeps references into
   * that tree.
   */
  @NonNull
  public static ItemMerchantPageHotSaleProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks straight to the code after the block, leaving id at the value that
    // failed. For example, if label_discount is absent, the seven lookups before it succeed and id
    // stays R.id.label_discount.
    missingId: {
      id = R.id.coupon_tag;
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.fast_shipping_tag;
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

      id = R.id.label_discount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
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

      id = R.id.specialEffectView;
      AppCompatImageView specialEffectView = ViewBindings.findChildViewById(rootView, id);
      if (specialEffectView == null) {
        break missingId;
      }

      id = R.id.super_kill_tag;
      TextView superKillTag = ViewBindings.findChildViewById(rootView, id);
      if (superKillTag == null) {
        break missingId;
      }

      // Runs only once all sixteen views were found; the ConstraintLayout cast is the final check
      // and throws ClassCastException for any other root class.
      return new ItemMerchantPageHotSaleProductListBinding((ConstraintLayout) rootView, couponTag,
          discountPrice, fastShippingTag, favBtn, favCount, hotSale, imageView, labelDiscount,
          originalPrice, pineconeChoose, productName, rakingTag, ratingBar, ratingCount,
          specialEffectView, superKillTag);
    }
    // Converts the failing int id into a resource name of the form package:id/entry, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
