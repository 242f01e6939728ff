/*
 * Binds one inflated shopping-cart item layout and exposes its root ConstraintLayout plus nine
 * required descendants as final, typed fields. Both inflate overloads inflate the layout without
 * attaching it through the inflater and then hand the root to bind. bind resolves each id in turn
 * beneath the root and stops at the first failure. On failure it turns the failing id into a
 * resource name and throws a NullPointerException, so callers never receive a partly filled
 * binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * The constructor is private and is reached only from bind, so every field of a returned instance
 * refers to a view that was found.
 */
public final class ItemProductInShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  /**
   * Two of the bound views are nested ConstraintLayouts inside the root, so code that changes
   * their visibility or constraints works on sub-sections rather than on the whole item.
   */
  @NonNull
  public final ConstraintLayout shopCartCouponLayout;

  @NonNull
  public final TextView shopCartNoCashBackDescTv;

  @NonNull
  public final TextView shopCartPackageDescTv;

  @NonNull
  public final TextView shopCartProductAmountTv;

  /**
   * Declared as a plain View, so the layout may use any widget type under this id without a
   * ClassCastException in bind.
   */
  @NonNull
  public final View shopCartProductDivider;

  @NonNull
  public final ConstraintLayout shopCartProductInfoLayout;

  @NonNull
  public final AppCompatImageView shopCartProductMerchantPicIv;

  @NonNull
  public final TextView shopCartProductNameTv;

  private ItemProductInShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton deleteButton,
      @NonNull ConstraintLayout shopCartCouponLayout,
      @NonNull TextView shopCartNoCashBackDescTv,
      @NonNull TextView shopCartPackageDescTv,
      @NonNull TextView shopCartProductAmountTv,
      @NonNull View shopCartProductDivider,
      @NonNull ConstraintLayout shopCartProductInfoLayout,
      @NonNull AppCompatImageView shopCartProductMerchantPicIv,
      @NonNull TextView shopCartProductNameTv) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.shopCartCouponLayout = shopCartCouponLayout;
    this.shopCartNoCashBackDescTv = shopCartNoCashBackDescTv;
    this.shopCartPackageDescTv = shopCartPackageDescTv;
    this.shopCartProductAmountTv = shopCartProductAmountTv;
    this.shopCartProductDivider = shopCartProductDivider;
    this.shopCartProductInfoLayout = shopCartProductInfoLayout;
    this.shopCartProductMerchantPicIv = shopCartProductMerchantPicIv;
    this.shopCartProductNameTv = shopCartProductNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attachment. The
    // returned root has no parent, so it must not be added to a container that already holds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this item's root, which bind expects.
    // Attaching afterwards with addView gives the same tree as inflating into the parent. A true
    // flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_product_in_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInShoppingCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order written. The labelled block lets any single failed lookup jump
    // past the return to the shared error path with id still set.
    missingId: {
      id = R.id.deleteButton;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.shopCartCouponLayout;
      ConstraintLayout shopCartCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartCouponLayout == null) {
        break missingId;
      }

      id = R.id.shopCartNoCashBackDescTv;
      TextView shopCartNoCashBackDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartNoCashBackDescTv == null) {
        break missingId;
      }

      id = R.id.shopCartPackageDescTv;
      TextView shopCartPackageDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartPackageDescTv == null) {
        break missingId;
      }

      id = R.id.shopCartProductAmountTv;
      TextView shopCartProductAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductAmountTv == null) {
        break missingId;
      }

      id = R.id.shopCartProductDivider;
      View shopCartProductDivider = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductDivider == null) {
        break missingId;
      }

      id = R.id.shopCartProductInfoLayout;
      // The outer layout found by an earlier lookup and this one are found separately. A view
      // deeper inside either is still reachable, because the search covers the whole subtree below
      // the root.
      ConstraintLayout shopCartProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.shopCartProductMerchantPicIv;
      AppCompatImageView shopCartProductMerchantPicIv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductMerchantPicIv == null) {
        break missingId;
      }

      id = R.id.shopCartProductNameTv;
      TextView shopCartProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductNameTv == null) {
        break missingId;
      }

      // If the root view is not a ConstraintLayout, this cast throws a ClassCastException. That
      // happens only after all nine child lookups have succeeded.
      return new ItemProductInShoppingCartBinding((ConstraintLayout) rootView, deleteButton,
          shopCartCouponLayout, shopCartNoCashBackDescTv, shopCartPackageDescTv,
          shopCartProductAmountTv, shopCartProductDivider, shopCartProductInfoLayout,
          shopCartProductMerchantPicIv, shopCartProductNameTv);
    }
    // For example, if only shopCartProductNameTv is missing, eight lookups pass and the ninth
    // breaks. The exception then names that id as "<package>:id/shopCartProductNameTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
