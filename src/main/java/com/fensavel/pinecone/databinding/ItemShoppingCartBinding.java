/*
 * Wraps the item_shopping_cart layout, whose root is a NestedScrollView holding eight required
 * child views. These are a ConstraintLayout, an image, two text views, a RecyclerView and three
 * plain View elements. Both inflate methods end in bind, which resolves the eight children in a
 * fixed order and builds the binding only when all are found. The fields are final and set once by
 * the private constructor, so the same view references last for the life of the binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  /**
   * The NestedScrollView root, reachable from outside only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout shopCartMerchantLayout;

  @NonNull
  public final AppCompatImageView shopCartMerchantPicIv;

  @NonNull
  public final TextView shopCartPreOrderLabelTv;

  /**
   * Typed as plain View, so any view class under this id passes bind. The same holds for the other
   * divider and for shopCartTopPadding.
   */
  @NonNull
  public final View shopCartProductDividerAboveProductList;

  @NonNull
  public final View shopCartProductDividerBelowProductList;

  /**
   * bind only finds this list; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView shopCartProductListRv;

  @NonNull
  public final AppCompatTextView shopCartProductNameTv;

  @NonNull
  public final View shopCartTopPadding;

  private ItemShoppingCartBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout shopCartMerchantLayout,
      @NonNull AppCompatImageView shopCartMerchantPicIv, @NonNull TextView shopCartPreOrderLabelTv,
      @NonNull View shopCartProductDividerAboveProductList,
      @NonNull View shopCartProductDividerBelowProductList,
      @NonNull RecyclerView shopCartProductListRv, @NonNull AppCompatTextView shopCartProductNameTv,
      @NonNull View shopCartTopPadding) {
    this.rootView = rootView;
    this.shopCartMerchantLayout = shopCartMerchantLayout;
    this.shopCartMerchantPicIv = shopCartMerchantPicIv;
    this.shopCartPreOrderLabelTv = shopCartPreOrderLabelTv;
    this.shopCartProductDividerAboveProductList = shopCartProductDividerAboveProductList;
    this.shopCartProductDividerBelowProductList = shopCartProductDividerBelowProductList;
    this.shopCartProductListRv = shopCartProductListRv;
    this.shopCartProductNameTv = shopCartProductNameTv;
    this.shopCartTopPadding = shopCartTopPadding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the NestedScrollView root itself is returned for bind even when a
    // parent is given. The parent only supplies layout params until the addView call below
    // attaches the root. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // The eight lookups run in declaration order. For example, if both the merchant image and
      // the top padding view are missing, the break at shopCartMerchantPicIv comes first, so that
      // id is reported.
      id = R.id.shopCartMerchantLayout;
      ConstraintLayout shopCartMerchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartMerchantLayout == null) {
        break missingId;
      }

      id = R.id.shopCartMerchantPicIv;
      AppCompatImageView shopCartMerchantPicIv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartMerchantPicIv == null) {
        break missingId;
      }

      id = R.id.shopCartPreOrderLabelTv;
      TextView shopCartPreOrderLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartPreOrderLabelTv == null) {
        break missingId;
      }

      id = R.id.shopCartProductDividerAboveProductList;
      View shopCartProductDividerAboveProductList = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductDividerAboveProductList == null) {
        break missingId;
      }

      id = R.id.shopCartProductDividerBelowProductList;
      View shopCartProductDividerBelowProductList = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductDividerBelowProductList == null) {
        break missingId;
      }

      id = R.id.shopCartProductListRv;
      // This assignment needs the view under this id to be a RecyclerView. A view of another class
      // fails here with ClassCastException and never reaches the constructor.
      RecyclerView shopCartProductListRv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductListRv == null) {
        break missingId;
      }

      id = R.id.shopCartProductNameTv;
      AppCompatTextView shopCartProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductNameTv == null) {
        break missingId;
      }

      id = R.id.shopCartTopPadding;
      View shopCartTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (shopCartTopPadding == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all eight lookups have succeeded.
      return new ItemShoppingCartBinding((NestedScrollView) rootView, shopCartMerchantLayout,
          shopCartMerchantPicIv, shopCartPreOrderLabelTv, shopCartProductDividerAboveProductList,
          shopCartProductDividerBelowProductList, shopCartProductListRv, shopCartProductNameTv,
          shopCartTopPadding);
    }
    // getResourceName gives a name such as com.fensavel.pinecone:id/shopCartTopPadding. An unknown id
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
