/*
 * Binds the item_subscribed_store_product_image layout, whose CardView root holds one required
 * ImageView. Both inflate overloads read the layout and delegate to bind. bind finds the image by
 * ID, casts the root and returns the binding, or throws an exception naming the missing view.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemSubscribedStoreProductImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView productImageIv;

  private ItemSubscribedStoreProductImageBinding(@NonNull CardView rootView,
      @NonNull ImageView productImageIv) {
    this.rootView = rootView;
    this.productImageIv = productImageIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribedStoreProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the card root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribedStoreProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, so bind always receives the CardView root and never the
    // parent.
    View root = inflater.inflate(R.layout.item_subscribed_store_product_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribedStoreProductImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.productImageIv;
      ImageView productImageIv = ViewBindings.findChildViewById(rootView, id);
      if (productImageIv == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a CardView.
      return new ItemSubscribedStoreProductImageBinding((CardView) rootView, productImageIv);
    }
    // Reached only through the break, after id was set to R.id.productImageIv, so the message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
