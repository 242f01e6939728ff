/*
 * Binds the five text fields of a package-pricing row under a ConstraintLayout root. bind looks
 * each child up in order and builds the holder only when all are present. Otherwise it throws with
 * the first missing id's resource name. Both inflate overloads inflate the layout detached and
 * then delegate to bind.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemPackageProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final TextView packages;

  @NonNull
  public final TextView packagesAveragePrice;

  @NonNull
  public final TextView packagesIndex;

  @NonNull
  public final TextView packagesPrice;

  /**
   * Private so only bind, after its null checks, can create a holder.
   */
  private ItemPackageProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestPrice, @NonNull TextView packages,
      @NonNull TextView packagesAveragePrice, @NonNull TextView packagesIndex,
      @NonNull TextView packagesPrice) {
    this.rootView = rootView;
    this.bestPrice = bestPrice;
    this.packages = packages;
    this.packagesAveragePrice = packagesAveragePrice;
    this.packagesIndex = packagesIndex;
    this.packagesPrice = packagesPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root.
   */
  @NonNull
  public static ItemPackageProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so it requires a non-null parent; otherwise the
   * parent only supplies layout params.
   */
  @NonNull
  public static ItemPackageProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block keeps id at the child that failed, for the message after it.
    missingId: {
      id = R.id.best_price;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.packages;
      TextView packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.packages_average_price;
      TextView packagesAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagesAveragePrice == null) {
        break missingId;
      }

      id = R.id.packages_index;
      TextView packagesIndex = ViewBindings.findChildViewById(rootView, id);
      if (packagesIndex == null) {
        break missingId;
      }

      id = R.id.packages_price;
      TextView packagesPrice = ViewBindings.findChildViewById(rootView, id);
      if (packagesPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; rootView must be a ConstraintLayout
      // for the cast.
      return new ItemPackageProductDetailBinding((ConstraintLayout) rootView, bestPrice, packages,
          packagesAveragePrice, packagesIndex, packagesPrice);
    }
    // getResourceName yields the full package:type/entry name, so a layout without packages_index
    // reports that entry after three earlier checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
