/*
 * Binds the views of a shopping-cart row for a product that cannot be bought, holding one final
 * reference per required child so callers can reach them without repeated lookups. Both inflate
 * paths build the layout and pass its root to bind. bind looks up all fourteen child ids in a
 * fixed order and builds the holder only when every one is found. A missing child makes bind throw
 * with the name of the first id that failed, and the stored references never change once the
 * holder exists.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ItemNotBuyableProductInShoppingCartBinding implements ViewBinding {
  /**
   * The root of the row, exposed only through getRoot. bind casts the given view to
   * ConstraintLayout after all lookups pass, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToProductDetailBtn;

  @NonNull
  public final ConstraintLayout cartNotBuyableMerchantLayout;

  @NonNull
  public final TextView cartNotBuyableMerchantNameTv;

  @NonNull
  public final AppCompatImageView cartNotBuyableMerchantPicIv;

  @NonNull
  public final TextView cartNotBuyablePackageDescTv;

  @NonNull
  public final ConstraintLayout cartNotBuyableProductInfoLayout;

  @NonNull
  public final AppCompatImageView cartNotBuyableProductMerchantPicIv;

  @NonNull
  public final TextView cartNotBuyableProductNameTv;

  @NonNull
  public final TextView cartNotBuyableProductUnavailableLogoTv;

  @NonNull
  public final MaterialButton findSimilarBtn;

  @NonNull
  public final ConstraintLayout notBuyableActionButtonLayout;

  @NonNull
  public final TextView notBuyableReasonTv;

  @NonNull
  public final MaterialButton removeThisProductBtn;

  /**
   * Typed only as View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View shopCartProductDivider;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private ItemNotBuyableProductInShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToProductDetailBtn,
      @NonNull ConstraintLayout cartNotBuyableMerchantLayout,
      @NonNull TextView cartNotBuyableMerchantNameTv,
      @NonNull AppCompatImageView cartNotBuyableMerchantPicIv,
      @NonNull TextView cartNotBuyablePackageDescTv,
      @NonNull ConstraintLayout cartNotBuyableProductInfoLayout,
      @NonNull AppCompatImageView cartNotBuyableProductMerchantPicIv,
      @NonNull TextView cartNotBuyableProductNameTv,
      @NonNull TextView cartNotBuyableProductUnavailableLogoTv,
      @NonNull MaterialButton findSimilarBtn,
      @NonNull ConstraintLayout notBuyableActionButtonLayout,
      @NonNull TextView notBuyableReasonTv, @NonNull MaterialButton removeThisProductBtn,
      @NonNull View shopCartProductDivider) {
    this.rootView = rootView;
    this.backToProductDetailBtn = backToProductDetailBtn;
    this.cartNotBuyableMerchantLayout = cartNotBuyableMerchantLayout;
    this.cartNotBuyableMerchantNameTv = cartNotBuyableMerchantNameTv;
    this.cartNotBuyableMerchantPicIv = cartNotBuyableMerchantPicIv;
    this.cartNotBuyablePackageDescTv = cartNotBuyablePackageDescTv;
    this.cartNotBuyableProductInfoLayout = cartNotBuyableProductInfoLayout;
    this.cartNotBuyableProductMerchantPicIv = cartNotBuyableProductMerchantPicIv;
    this.cartNotBuyableProductNameTv = cartNotBuyableProductNameTv;
    this.cartNotBuyableProductUnavailableLogoTv = cartNotBuyableProductUnavailableLogoTv;
    this.findSimilarBtn = findSimilarBtn;
    this.notBuyableActionButtonLayout = notBuyableActionButtonLayout;
    this.notBuyableReasonTv = notBuyableReasonTv;
    this.removeThisProductBtn = removeThisProductBtn;
    this.shopCartProductDivider = shopCartProductDivider;
  }

  /**
   * Returns the exact view handed to bind, narrowed from the ViewBinding contract's View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ItemNotBuyableProductInShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and a non-null parent is still used by the inflater to
   * build layout params for the root.
   */
  @NonNull
  public static ItemNotBuyableProductInShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_not_buyable_product_in_shopping_cart, parent, false);
    // Attachment is done here with addView instead of by the inflater. Passing attachToParent true
    // with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so it always holds the id being searched; breaking out of
   * the labeled block leaves it at the first view that was not found.
   */
  @NonNull
  public static ItemNotBuyableProductInShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backToProductDetailBtn;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup. A view of a different class under this id
      // fails with ClassCastException at the assignment.
      MaterialButton backToProductDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToProductDetailBtn == null) {
        break missingId;
      }

      id = R.id.cartNotBuyableMerchantLayout;
      ConstraintLayout cartNotBuyableMerchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyableMerchantLayout == null) {
        break missingId;
      }

      id = R.id.cartNotBuyableMerchantNameTv;
      TextView cartNotBuyableMerchantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyableMerchantNameTv == null) {
        break missingId;
      }

      id = R.id.cartNotBuyableMerchantPicIv;
      AppCompatImageView cartNotBuyableMerchantPicIv = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyableMerchantPicIv == null) {
        break missingId;
      }

      id = R.id.cartNotBuyablePackageDescTv;
      TextView cartNotBuyablePackageDescTv = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyablePackageDescTv == null) {
        break missingId;
      }

      id = R.id.cartNotBuyableProductInfoLayout;
      ConstraintLayout cartNotBuyableProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyableProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.cartNotBuyableProductMerchantPicIv;
      AppCompatImageView cartNotBuyableProductMerchantPicIv = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyableProductMerchantPicIv == null) {
        break missingId;
      }

      id = R.id.cartNotBuyableProductNameTv;
      TextView cartNotBuyableProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyableProductNameTv == null) {
        break missingId;
      }

      id = R.id.cartNotBuyableProductUnavailableLogoTv;
      TextView cartNotBuyableProductUnavailableLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (cartNotBuyableProductUnavailableLogoTv == null) {
        break missingId;
      }

      id = R.id.findSimilarBtn;
      MaterialButton findSimilarBtn = ViewBindings.findChildViewById(rootView, id);
      if (findSimilarBtn == null) {
        break missingId;
      }

      id = R.id.notBuyableActionButtonLayout;
      ConstraintLayout notBuyableActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (notBuyableActionButtonLayout == null) {
        break missingId;
      }

      id = R.id.notBuyableReasonTv;
      TextView notBuyableReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (notBuyableReasonTv == null) {
        break missingId;
      }

      id = R.id.removeThisProductBtn;
      MaterialButton removeThisProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeThisProductBtn == null) {
        break missingId;
      }

      // Last of the fourteen checks; passing it means every required child is present.
      id = R.id.shopCartProductDivider;
      View shopCartProductDivider = ViewBindings.findChildViewById(rootView, id);
      if (shopCartProductDivider == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so the @NonNull fields are guaranteed filled.
      return new ItemNotBuyableProductInShoppingCartBinding((ConstraintLayout) rootView,
          backToProductDetailBtn, cartNotBuyableMerchantLayout, cartNotBuyableMerchantNameTv,
          cartNotBuyableMerchantPicIv, cartNotBuyablePackageDescTv,
          cartNotBuyableProductInfoLayout, cartNotBuyableProductMerchantPicIv,
          cartNotBuyableProductNameTv, cartNotBuyableProductUnavailableLogoTv, findSimilarBtn,
          notBuyableActionButtonLayout, notBuyableReasonTv, removeThisProductBtn,
          shopCartProductDivider);
    }
    // getResourceName turns the failed id into its full package:type/entry name. For example, if
    // both findSimilarBtn and removeThisProductBtn are absent, only findSimilarBtn is reported,
    // because its lookup is tenth and the other's is thirteenth.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise; each call reports at most
    // one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
