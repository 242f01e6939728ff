/*
 * Binds the item_brand_list_vertical layout, a SquareItem root wrapping one AppCompatImageView.
 * bind finds that image by id beneath the root and builds the binding, or throws a
 * NullPointerException naming the missing id. Because the root is cast to SquareItem, the layout's
 * top element must be that class.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.SquareItem;

public final class ItemBrandListVerticalBinding implements ViewBinding {
  /**
   * Typed as SquareItem, so getRoot hands callers that type directly.
   */
  @NonNull
  private final SquareItem rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemBrandListVerticalBinding(@NonNull SquareItem rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public SquareItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandListVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandListVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_list_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandListVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the horizontal item, the image here is a child found by id rather than the root, so
      // the two layouts are not interchangeable.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast to SquareItem throws ClassCastException if the layout root has another type, even
      // when imageView was found.
      return new ItemBrandListVerticalBinding((SquareItem) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
