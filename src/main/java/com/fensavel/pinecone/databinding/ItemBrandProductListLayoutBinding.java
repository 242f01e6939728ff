/*
 * Binds the item_brand_product_list_layout, whose root is a ConstraintLayout, to six typed child
 * fields: a text action, a RecyclerView, a merchant image and its card, and two texts. Either
 * inflate overload inflates the layout, may attach it, then calls bind. bind resolves the ids in
 * order and builds the instance only when every one is found. Otherwise it throws with the name of
 * the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemBrandProductListLayoutBinding implements ViewBinding {
  /**
   * This is the layout's top ConstraintLayout, returned by getRoot; the six public fields are
   * views below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionGo;

  @NonNull
  public final RecyclerView brandProuctRecyclerView;

  @NonNull
  public final AppCompatImageView merchantImg;

  @NonNull
  public final CardView merchantImgCard;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView productCount;

  private ItemBrandProductListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionGo, @NonNull RecyclerView brandProuctRecyclerView,
      @NonNull AppCompatImageView merchantImg, @NonNull CardView merchantImgCard,
      @NonNull TextView merchantName, @NonNull TextView productCount) {
    this.rootView = rootView;
    this.actionGo = actionGo;
    this.brandProuctRecyclerView = brandProuctRecyclerView;
    this.merchantImg = merchantImg;
    this.merchantImgCard = merchantImgCard;
    this.merchantName = merchantName;
    this.productCount = productCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is added to it by hand when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in field order. Suppose action_go is found but brandProuctRecyclerView
   * is not. Then the method stops at the second lookup, and id still holds
   * R.id.brandProuctRecyclerView.
   */
  @NonNull
  public static ItemBrandProductListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its id.
    int id;
    missingId: {
      id = R.id.action_go;
      TextView actionGo = ViewBindings.findChildViewById(rootView, id);
      if (actionGo == null) {
        break missingId;
      }

      // The id name is used exactly as it appears in the layout, so renaming it there also changes
      // this R field.
      id = R.id.brandProuctRecyclerView;
      RecyclerView brandProuctRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandProuctRecyclerView == null) {
        break missingId;
      }

      id = R.id.merchantImg;
      AppCompatImageView merchantImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantImg == null) {
        break missingId;
      }

      id = R.id.merchantImgCard;
      CardView merchantImgCard = ViewBindings.findChildViewById(rootView, id);
      if (merchantImgCard == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.productCount;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ItemBrandProductListLayoutBinding((ConstraintLayout) rootView, actionGo,
          brandProuctRecyclerView, merchantImg, merchantImgCard, merchantName, productCount);
    }
    // The message gives the resource name, not the raw integer, so it can be matched to the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
