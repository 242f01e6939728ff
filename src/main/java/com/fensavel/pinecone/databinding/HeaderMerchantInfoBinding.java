/*
 * Binds the views of the header_merchant_info layout (a LinearLayout root holding an image, a
 * name, a rating bar with count and text, a rating row and a store button) into one object of
 * typed final fields. Either inflate overload inflates the layout and passes the result to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when all seven are
 * found. The first id not found is turned into its resource name and reported through a
 * NullPointerException, so a layout edit that drops or renames an id fails at bind time.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class HeaderMerchantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView merchantImg;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final MaterialButton viewStoreBtn;

  private HeaderMerchantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView merchantImg, @NonNull TextView merchantName,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingCount,
      @NonNull LinearLayout ratingLayout, @NonNull TextView ratingText,
      @NonNull MaterialButton viewStoreBtn) {
    this.rootView = rootView;
    this.merchantImg = merchantImg;
    this.merchantName = merchantName;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.viewStoreBtn = viewStoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand just below, so parent is used only
    // to build the root's layout params. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.header_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMerchantInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // searched, so the code after the block knows which view was missing. If several are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.merchantImg;
      AppCompatImageView merchantImg = ViewBindings.findChildViewById(rootView, id);
      if (merchantImg == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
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

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.viewStoreBtn;
      MaterialButton viewStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-id error.
      return new HeaderMerchantInfoBinding((LinearLayout) rootView, merchantImg, merchantName,
          ratingBar, ratingCount, ratingLayout, ratingText, viewStoreBtn);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
