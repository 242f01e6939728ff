/*
 * Gives typed access to the views of the item_limit_sale_product_list layout. Callers inflate it,
 * optionally into a parent, and get back a binding. By then bind has looked up nine required
 * children by id in the same order as the fields are declared. The first missing child stops the
 * search, and its resource name goes into a NullPointerException. Once built, the binding holds
 * final references, and getRoot returns the ConstraintLayout root.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemLimitSaleProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView iconLighting;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView limitPercent;

  @NonNull
  public final ProgressBar limitProgressBar;

  /**
   * A ConstraintLayout Group; its visibility applies to the views it references rather than to a
   * drawn view of its own.
   */
  @NonNull
  public final Group limitProgressLayout;

  @NonNull
  public final TextView originalPrice;

  /**
   * This is a nested ConstraintLayout found below the root. The root itself has no field and is
   * reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView saleStatus;

  private ItemLimitSaleProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountPrice, @NonNull ImageView iconLighting,
      @NonNull AppCompatImageView imageView, @NonNull TextView limitPercent,
      @NonNull ProgressBar limitProgressBar, @NonNull Group limitProgressLayout,
      @NonNull TextView originalPrice, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView saleStatus) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.iconLighting = iconLighting;
    this.imageView = imageView;
    this.limitPercent = limitPercent;
    this.limitProgressBar = limitProgressBar;
    this.limitProgressLayout = limitProgressLayout;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
    this.saleStatus = saleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitSaleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitSaleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, so a null
    // parent then fails at addView.
    View root = inflater.inflate(R.layout.item_limit_sale_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitSaleProductListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.iconLighting;
      ImageView iconLighting = ViewBindings.findChildViewById(rootView, id);
      if (iconLighting == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup returns whatever view has this id. If it is not an AppCompatImageView,
      // the assignment throws ClassCastException instead of breaking to the missing-id path.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.limit_percent;
      TextView limitPercent = ViewBindings.findChildViewById(rootView, id);
      if (limitPercent == null) {
        break missingId;
      }

      // A type mismatch, such as a view here that is not a ProgressBar, is not reported by name;
      // only a null result reaches the message below.
      id = R.id.limitProgressBar;
      ProgressBar limitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressBar == null) {
        break missingId;
      }

      id = R.id.limitProgressLayout;
      Group limitProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressLayout == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.sale_status;
      TextView saleStatus = ViewBindings.findChildViewById(rootView, id);
      if (saleStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; the other arguments follow the
      // constructor's parameter order.
      return new ItemLimitSaleProductListBinding((ConstraintLayout) rootView, discountPrice, iconLighting, imageView, limitPercent, limitProgressBar, limitProgressLayout, originalPrice, priceLayout, saleStatus);
    }
    // e.g. "com.fensavel.pinecone:id/sale_status" when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
