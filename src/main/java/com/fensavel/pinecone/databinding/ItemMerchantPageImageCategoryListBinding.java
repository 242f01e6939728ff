/*
 * Binds the two-view layout R.layout.item_merchant_page_image_category_list: inflate builds the
 * tree and calls bind, which finds the image and text views by id and builds the binding, or
 * throws naming the first id that is missing.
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

import com.fensavel.pinecone.R;

public final class ItemMerchantPageImageCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCategoryIv;

  @NonNull
  public final TextView textCategoryTv;

  /**
   * Private, so every instance has passed bind's null checks and both fields are non-null.
   */
  private ItemMerchantPageImageCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCategoryIv, @NonNull TextView textCategoryTv) {
    this.rootView = rootView;
    this.imageCategoryIv = imageCategoryIv;
    this.textCategoryTv = textCategoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantPageImageCategoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it. It is inflated with attachToRoot false, so the item root, not parent, is what bind
   * receives.
   */
  @NonNull
  public static ItemMerchantPageImageCategoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_page_image_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantPageImageCategoryListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If imageCategoryIv is absent, the break happens before id changes to textCategoryTv, so the
    // message names imageCategoryIv even when both are missing.
    missingId: {
      id = R.id.imageCategoryIv;
      AppCompatImageView imageCategoryIv = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryIv == null) {
        break missingId;
      }

      id = R.id.textCategoryTv;
      TextView textCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemMerchantPageImageCategoryListBinding((ConstraintLayout) rootView,
          imageCategoryIv, textCategoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
