/*
 * Binds the product list item layout, whose ConstraintLayout root holds a discount price, an image
 * and an original price. inflate creates the tree from the layout resource and passes it to bind,
 * which fetches the three children by id in that order. bind throws naming the first absent one,
 * so a returned binding always has all three views.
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

public final class ItemPamProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView originalPrice;

  /**
   * Only reached from bind after all three lookups succeeded.
   */
  private ItemPamProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountPrice, @NonNull AppCompatImageView imageView,
      @NonNull TextView originalPrice) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.imageView = imageView;
    this.originalPrice = originalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPamProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPamProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added with
    // addView after inflating, so the result is still the layout root.
    View root = inflater.inflate(R.layout.item_pam_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPamProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children were found.
      return new ItemPamProductListBinding((ConstraintLayout) rootView, discountPrice, imageView,
          originalPrice);
    }
    // Reports the id held when the block was left; if only original_price is absent, that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
