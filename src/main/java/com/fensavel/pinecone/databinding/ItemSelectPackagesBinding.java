/*
 * Binds the item_select_packages layout, exposing nine children under a LinearLayout root: price
 * and discount text views, a CheckableLinearLayout and two image views named cvs711 and cvsFami.
 * Both inflate overloads route through bind. bind looks up every child in a fixed order. Binding
 * succeeds only if all nine are present, and otherwise throws naming the first missing ID. All
 * references are final and fixed after construction.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CheckableLinearLayout;

public final class ItemSelectPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgPriceLabel;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final CheckableLinearLayout checkableLayout;

  @NonNull
  public final AppCompatImageView cvs711;

  @NonNull
  public final AppCompatImageView cvsFami;

  @NonNull
  public final TextView packageCount;

  @NonNull
  public final TextView packageDiscount;

  @NonNull
  public final TextView packageDiscountPrice;

  @NonNull
  public final TextView packagePrice;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private ItemSelectPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avgPriceLabel, @NonNull TextView bestPrice,
      @NonNull CheckableLinearLayout checkableLayout, @NonNull AppCompatImageView cvs711,
      @NonNull AppCompatImageView cvsFami, @NonNull TextView packageCount,
      @NonNull TextView packageDiscount, @NonNull TextView packageDiscountPrice,
      @NonNull TextView packagePrice) {
    this.rootView = rootView;
    this.avgPriceLabel = avgPriceLabel;
    this.bestPrice = bestPrice;
    this.checkableLayout = checkableLayout;
    this.cvs711 = cvs711;
    this.cvsFami = cvsFami;
    this.packageCount = packageCount;
    this.packageDiscount = packageDiscount;
    this.packageDiscountPrice = packageDiscountPrice;
    this.packagePrice = packagePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attaching off keeps the parent's layout params type; the
    // later addView attaches it when requested.
    View root = inflater.inflate(R.layout.item_select_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPackagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The nine lookups run in the order avg_price_label, best_price, checkableLayout, cvs_7_11,
      // cvs_fami, packageCount, packageDiscount, packageDiscountPrice, packagePrice. If cvs_7_11
      // and packagePrice are both absent, the error names cvs_7_11, and the later lookups never
      // run.
      id = R.id.avg_price_label;
      TextView avgPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceLabel == null) {
        break missingId;
      }

      id = R.id.best_price;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.checkableLayout;
      // The lookup's return type is inferred from this variable. A view of any other class under
      // checkableLayout makes this assignment throw ClassCastException rather than break.
      CheckableLinearLayout checkableLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkableLayout == null) {
        break missingId;
      }

      id = R.id.cvs_7_11;
      AppCompatImageView cvs711 = ViewBindings.findChildViewById(rootView, id);
      if (cvs711 == null) {
        break missingId;
      }

      id = R.id.cvs_fami;
      AppCompatImageView cvsFami = ViewBindings.findChildViewById(rootView, id);
      if (cvsFami == null) {
        break missingId;
      }

      id = R.id.packageCount;
      TextView packageCount = ViewBindings.findChildViewById(rootView, id);
      if (packageCount == null) {
        break missingId;
      }

      id = R.id.packageDiscount;
      TextView packageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscount == null) {
        break missingId;
      }

      id = R.id.packageDiscountPrice;
      TextView packageDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountPrice == null) {
        break missingId;
      }

      id = R.id.packagePrice;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      // This runs only when all nine references are non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new ItemSelectPackagesBinding((LinearLayout) rootView, avgPriceLabel, bestPrice,
          checkableLayout, cvs711, cvsFami, packageCount, packageDiscount, packageDiscountPrice,
          packagePrice);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
