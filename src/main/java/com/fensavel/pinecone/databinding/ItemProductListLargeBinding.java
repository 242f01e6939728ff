/*
 * Binds the large product list card, a CardView root with eleven child views. These cover discount
 * and price text, a favourite checkbox and count, a hot-sale image, the product image and name,
 * and a rating bar, count and layout. inflate builds the tree from the layout resource and passes
 * it to bind, which resolves every id in field order and constructs the binding only once all are
 * found. The first absent id ends the lookups and is reported in a NullPointerException, so no
 * partly bound instance is returned.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemProductListLargeBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; bind casts to CardView, so the layout root must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountPrice;

  /**
   * An AppCompatCheckBox, so callers read and set its checked state; nothing in this class links
   * it to favCount.
   */
  @NonNull
  public final AppCompatCheckBox fav;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final AppCompatImageView hotSale;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  /**
   * Found by id below the root like the other fields; ratingBar and ratingCount are looked up
   * separately, not through this layout.
   */
  @NonNull
  public final RelativeLayout ratingLayout;

  /**
   * Private and reached only from bind, which passes the eleven children in the same order as the
   * fields.
   */
  private ItemProductListLargeBinding(@NonNull CardView rootView, @NonNull TextView discount,
      @NonNull TextView discountPrice, @NonNull AppCompatCheckBox fav,
      @NonNull TextView favCount, @NonNull AppCompatImageView hotSale,
      @NonNull AppCompatImageView imageView, @NonNull TextView originalPrice,
      @NonNull TextView productName, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull RelativeLayout ratingLayout) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountPrice = discountPrice;
    this.fav = fav;
    this.favCount = favCount;
    this.hotSale = hotSale;
    this.imageView = imageView;
    this.originalPrice = originalPrice;
    this.productName = productName;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is returned; when attaching is requested, addView
    // does it next.
    View root = inflater.inflate(R.layout.item_product_list_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven lookups run in field order; for a layout lacking both hotSale and ratingBar, the
    // block is left at hotSale, the fifth, and ratingBar is never searched.
    missingId: {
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

      id = R.id.fav;
      AppCompatCheckBox fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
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

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.product_name;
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

      id = R.id.ratingLayout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemProductListLargeBinding((CardView) rootView, discount, discountPrice, fav,
          favCount, hotSale, imageView, originalPrice, productName, ratingBar, ratingCount,
          ratingLayout);
    }
    // Turns the numeric id into its package:type/entry name, so the case above gives a message
    // ending in id/hotSale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
