/*
 * Binds the merchant_product_about layout, a ConstraintLayout root with four required children,
 * into final typed fields. Both inflate overloads end in bind, which finds each child in order and
 * throws with the name of the first absent one. getRoot returns the cast root.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class MerchantProductAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class under this id is accepted, and callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View advertMiddlePadding;

  @NonNull
  public final TextView labelMerchantRecommendation;

  @NonNull
  public final RecyclerView merchantProducts;

  @NonNull
  public final TextView merchantRecommendSeeAllTv;

  private MerchantProductAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View advertMiddlePadding, @NonNull TextView labelMerchantRecommendation,
      @NonNull RecyclerView merchantProducts, @NonNull TextView merchantRecommendSeeAllTv) {
    this.rootView = rootView;
    this.advertMiddlePadding = advertMiddlePadding;
    this.labelMerchantRecommendation = labelMerchantRecommendation;
    this.merchantProducts = merchantProducts;
    this.merchantRecommendSeeAllTv = merchantRecommendSeeAllTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantProductAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantProductAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView below does it, so the inflater returns the root, not the
    // parent, for bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.merchant_product_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantProductAboutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.advertMiddlePadding;
      View advertMiddlePadding = ViewBindings.findChildViewById(rootView, id);
      if (advertMiddlePadding == null) {
        break missingId;
      }

      // The id is label_merchantRecommendation while the field is labelMerchantRecommendation; the
      // underscore form is what the layout uses.
      id = R.id.label_merchantRecommendation;
      TextView labelMerchantRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (labelMerchantRecommendation == null) {
        break missingId;
      }

      id = R.id.merchantProducts;
      RecyclerView merchantProducts = ViewBindings.findChildViewById(rootView, id);
      if (merchantProducts == null) {
        break missingId;
      }

      id = R.id.merchantRecommendSeeAllTv;
      TextView merchantRecommendSeeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantRecommendSeeAllTv == null) {
        break missingId;
      }

      return new MerchantProductAboutBinding((ConstraintLayout) rootView, advertMiddlePadding,
          labelMerchantRecommendation, merchantProducts, merchantRecommendSeeAllTv);
    }
    // Example: if merchantProducts is missing, the first two lookups succeed, id is left at
    // R.id.merchantProducts, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
