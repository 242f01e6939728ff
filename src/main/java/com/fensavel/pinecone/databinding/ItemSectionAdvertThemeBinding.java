/*
 * Binds the item_section_advert_theme layout, whose root is itself the single image view. bind
 * does no child lookups: it checks for null, casts the root and stores the same object as both the
 * root and imageView.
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

public final class ItemSectionAdvertThemeBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemSectionAdvertThemeBinding(@NonNull AppCompatImageView rootView,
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
  public static ItemSectionAdvertThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionAdvertThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_advert_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionAdvertThemeBinding bind(@NonNull View rootView) {
    // Without any lookups, nothing else would reject a null root, so it is checked explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and imageView refer to the same object. A root that is not an AppCompatImageView
    // throws ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ItemSectionAdvertThemeBinding((AppCompatImageView) rootView, imageView);
  }
}
