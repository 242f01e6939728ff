/*
 * Binds the item_brand_list_horizontal layout, whose single AppCompatImageView is the root itself.
 * Both inflate overloads end in bind, which checks for null, casts the view and stores it as both
 * the root and imageView.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ItemBrandListHorizontalBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Same reference as rootView; both name the one image view.
   */
  @NonNull
  public final AppCompatImageView imageView;

  private ItemBrandListHorizontalBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandListHorizontalBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null, which would otherwise yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. No id lookup happens, so no
    // missing-id message is possible.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ItemBrandListHorizontalBinding((AppCompatImageView) rootView, imageView);
  }
}
