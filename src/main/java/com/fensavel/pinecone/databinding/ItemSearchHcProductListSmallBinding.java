/*
 * Gives typed, non-null access to fourteen child views of the item_search_hc_product_list_small
 * layout, whose root must be a ConstraintLayout. Both inflate overloads pass the inflated root to
 * bind, which looks up each id in order and either builds the instance or throws a
 * NullPointerException naming the first missing id. Every id it needs is also looked up by
 * ItemSearchHcProductListBinding, and since an R.id name has one value per app, the two bindings
 * search for the same numbers.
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

public final class ItemSearchHcProductListSmallBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and assigned once by the constructor; the reference stays fixed for the life of this
   * binding.
   */
  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView discountPrice;

  /**
   * The one field with a checked state; bind only locates it and sets no listener.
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
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemSearchHcProductListSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponTag, @NonNull TextView discountPrice,
      @NonNull AppCompatCheckBox favBtn, @NonNull TextView favCount,
      @NonNull AppCompatImageView hotSale, @NonNull AppCompatImageView imageView,
      @NonNull TextView labelDiscount, @NonNull TextView originalPrice,
      @NonNull AppCompatImageView pineconeChoose, @NonNull TextView productName,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull AppCompatImageView specialEffectView, @NonNull TextView superKillTag) {
    this.rootView = rootView;
    this.couponTag = couponTag;
    this.discountPrice = discountPrice;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHcProductListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it; a
   * parent with attach false only guides how the root's layout attributes are read.
   */
  @NonNull
  public static ItemSearchHcProductListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root itself, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.item_search_hc_product_list_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHcProductListSmallBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it identifies the missing view.
    int id;
    // Any missing view breaks out of this block to the throw below; only a full set reaches the
    // return.
    missingId: {
      id = R.id.couponTag;
      // Null means no view with this id exists under rootView; a view of an incompatible class
      // fails with a ClassCastException on assignment instead.
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        // The first gap ends the search: if discountPrice and superKillTag were both absent, the
        // block exits here and the error names discountPrice alone.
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

      // A root that is not a ConstraintLayout fails at this cast even though every child was
      // found.
      return new ItemSearchHcProductListSmallBinding((ConstraintLayout) rootView, couponTag,
          discountPrice, favBtn, favCount, hotSale, imageView, labelDiscount, originalPrice,
          pineconeChoose, productName, ratingBar, ratingCount, specialEffectView, superKillTag);
    }
    // The resource name, of the form package:id/name, makes the message readable where the raw id
    // would be an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
