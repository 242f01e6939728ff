/*
 * Binds a cart menu item whose ConstraintLayout root holds a cart ImageView and a Chip under
 * R.id.cartItemCount. inflate builds the layout and passes its root to bind; bind looks up the
 * icon first and then the chip, throwing NullPointerException for the first one not found, and
 * otherwise wraps the root and both views.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class MenuItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final Chip cartItemCount;

  private MenuItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cartIcon,
      @NonNull Chip cartItemCount) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.cartItemCount = cartItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true the following addView
    // does, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.menu_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only cartIcon is reported, because its lookup runs first and
    // breaks out.
    missingId: {
      id = R.id.cartIcon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cartItemCount;
      Chip cartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCount == null) {
        break missingId;
      }

      // ClassCastException here if the menu item's root is not a ConstraintLayout.
      return new MenuItemCartBinding((ConstraintLayout) rootView, cartIcon, cartItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
