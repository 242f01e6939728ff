/*
 * Binds the views of the item_dynamic_merchant_module_focus_product layout to typed, final fields,
 * so callers can reach them without repeated id lookups. Either inflate overload builds the layout
 * and hands its root to bind. bind looks up nineteen child ids in a fixed order and passes the
 * results to the private constructor; it can also be called directly on a view inflated elsewhere.
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from. If any id is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantModuleFocusProductBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot. bind fills it
   * by casting the given view to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a child found by id in bind. The generic lookup result is cast
   * implicitly to the declared field type, so if a layout element's class changes but the field
   * type does not, bind fails with ClassCastException.
   */
  @NonNull
  public final TextView bestDiscount;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ConstraintLayout dynamicModuleFocusGoForDetailBtn;

  @NonNull
  public final LinearLayout dynamicModuleFocusLayout;

  @NonNull
  public final AppCompatImageView dynamicModuleFocusProductImageIv;

  @NonNull
  public final ConstraintLayout dynamicModuleFocusProductImageLayout;

  @NonNull
  public final AppCompatTextView dynamicModuleFocusProductNameTv;

  @NonNull
  public final ImageView dynamicModuleFocusTitleLayoutIv;

  @NonNull
  public final ConstraintLayout focusPriceLayout;

  /**
   * Typed as plain View, so any element class in the layout satisfies this field.
   */
  @NonNull
  public final View focusProductBottomMargin;

  @NonNull
  public final AppCompatTextView focusProductRatingTv;

  @NonNull
  public final ConstraintLayout focusRatingLayout;

  @NonNull
  public final AppCompatImageView focusRatingLogoIv;

  @NonNull
  public final TextView goForDetailBtnTv;

  @NonNull
  public final AppCompatImageView goForDetailIconIv;

  @NonNull
  public final AppCompatImageView hotSale;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final AppCompatImageView specialEffectView;

  private ItemDynamicMerchantModuleFocusProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestDiscount, @NonNull TextView bestPrice, @NonNull TextView discountPrice,
      @NonNull ConstraintLayout dynamicModuleFocusGoForDetailBtn,
      @NonNull LinearLayout dynamicModuleFocusLayout,
      @NonNull AppCompatImageView dynamicModuleFocusProductImageIv,
      @NonNull ConstraintLayout dynamicModuleFocusProductImageLayout,
      @NonNull AppCompatTextView dynamicModuleFocusProductNameTv,
      @NonNull ImageView dynamicModuleFocusTitleLayoutIv,
      @NonNull ConstraintLayout focusPriceLayout, @NonNull View focusProductBottomMargin,
      @NonNull AppCompatTextView focusProductRatingTv,
      @NonNull ConstraintLayout focusRatingLayout, @NonNull AppCompatImageView focusRatingLogoIv,
      @NonNull TextView goForDetailBtnTv, @NonNull AppCompatImageView goForDetailIconIv,
      @NonNull AppCompatImageView hotSale, @NonNull TextView originalPrice,
      @NonNull AppCompatImageView specialEffectView) {
    this.rootView = rootView;
    this.bestDiscount = bestDiscount;
    this.bestPrice = bestPrice;
    this.discountPrice = discountPrice;
    this.dynamicModuleFocusGoForDetailBtn = dynamicModuleFocusGoForDetailBtn;
    this.dynamicModuleFocusLayout = dynamicModuleFocusLayout;
    this.dynamicModuleFocusProductImageIv = dynamicModuleFocusProductImageIv;
    this.dynamicModuleFocusProductImageLayout = dynamicModuleFocusProductImageLayout;
    this.dynamicModuleFocusProductNameTv = dynamicModuleFocusProductNameTv;
    this.dynamicModuleFocusTitleLayoutIv = dynamicModuleFocusTitleLayoutIv;
    this.focusPriceLayout = focusPriceLayout;
    this.focusProductBottomMargin = focusProductBottomMargin;
    this.focusProductRatingTv = focusProductRatingTv;
    this.focusRatingLayout = focusRatingLayout;
    this.focusRatingLogoIv = focusRatingLogoIv;
    this.goForDetailBtnTv = goForDetailBtnTv;
    this.goForDetailIconIv = goForDetailIconIv;
    this.hotSale = hotSale;
    this.originalPrice = originalPrice;
    this.specialEffectView = specialEffectView;
  }

  /**
   * Returns the same instance for the whole life of the binding; this is the view to hand to a
   * container or list row holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height attributes are not
   * turned into layout params at inflation time.
   */
  @NonNull
  public static ItemDynamicMerchantModuleFocusProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false here, so parent is used only to build fitting layout params
   * for the root. Attaching is done separately by addView, because an inflater that attaches
   * returns the parent rather than the layout root that bind needs.
   */
  @NonNull
  public static ItemDynamicMerchantModuleFocusProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_module_focus_product, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantModuleFocusProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each null result breaks out of this block, skipping the return and falling through to the
    // throw. The checks run in field order, so only the first missing id is reported even if
    // several are absent.
    missingId: {
      id = R.id.best_discount;
      TextView bestDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bestDiscount == null) {
        break missingId;
      }

      id = R.id.best_price;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.dynamicModuleFocusGoForDetailBtn;
      ConstraintLayout dynamicModuleFocusGoForDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleFocusGoForDetailBtn == null) {
        break missingId;
      }

      id = R.id.dynamicModuleFocusLayout;
      LinearLayout dynamicModuleFocusLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleFocusLayout == null) {
        break missingId;
      }

      id = R.id.dynamicModuleFocusProductImageIv;
      AppCompatImageView dynamicModuleFocusProductImageIv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleFocusProductImageIv == null) {
        break missingId;
      }

      id = R.id.dynamicModuleFocusProductImageLayout;
      ConstraintLayout dynamicModuleFocusProductImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleFocusProductImageLayout == null) {
        break missingId;
      }

      id = R.id.dynamicModuleFocusProductNameTv;
      AppCompatTextView dynamicModuleFocusProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleFocusProductNameTv == null) {
        break missingId;
      }

      id = R.id.dynamicModuleFocusTitleLayoutIv;
      ImageView dynamicModuleFocusTitleLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleFocusTitleLayoutIv == null) {
        break missingId;
      }

      id = R.id.focusPriceLayout;
      ConstraintLayout focusPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusPriceLayout == null) {
        break missingId;
      }

      id = R.id.focusProductBottomMargin;
      View focusProductBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (focusProductBottomMargin == null) {
        break missingId;
      }

      id = R.id.focusProductRatingTv;
      AppCompatTextView focusProductRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (focusProductRatingTv == null) {
        break missingId;
      }

      id = R.id.focusRatingLayout;
      ConstraintLayout focusRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusRatingLayout == null) {
        break missingId;
      }

      id = R.id.focusRatingLogoIv;
      AppCompatImageView focusRatingLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (focusRatingLogoIv == null) {
        break missingId;
      }

      id = R.id.goForDetailBtnTv;
      TextView goForDetailBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (goForDetailBtnTv == null) {
        break missingId;
      }

      id = R.id.goForDetailIconIv;
      AppCompatImageView goForDetailIconIv = ViewBindings.findChildViewById(rootView, id);
      if (goForDetailIconIv == null) {
        break missingId;
      }

      id = R.id.hotSale;
      AppCompatImageView hotSale = ViewBindings.findChildViewById(rootView, id);
      if (hotSale == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.specialEffectView;
      AppCompatImageView specialEffectView = ViewBindings.findChildViewById(rootView, id);
      if (specialEffectView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout, even if every child was found.
      return new ItemDynamicMerchantModuleFocusProductBinding((ConstraintLayout) rootView,
          bestDiscount, bestPrice, discountPrice, dynamicModuleFocusGoForDetailBtn,
          dynamicModuleFocusLayout, dynamicModuleFocusProductImageIv,
          dynamicModuleFocusProductImageLayout, dynamicModuleFocusProductNameTv,
          dynamicModuleFocusTitleLayoutIv, focusPriceLayout, focusProductBottomMargin,
          focusProductRatingTv, focusRatingLayout, focusRatingLogoIv, goForDetailBtnTv,
          goForDetailIconIv, hotSale, originalPrice, specialEffectView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing best_price view yields com.fensavel.pinecone:id/best_price in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
