/*
 * Binds the item_merchant_category layout, whose root is a CardView containing
 * merchantCategoryQtyTv, a nested CardView merchantCategoryRedTag and merchantCategoryTitleTv.
 * bind looks the three children up in that order and stops at the first that is missing, using the
 * id left in id to build the NullPointerException message. When all three are present it casts the
 * root to CardView and builds the binding.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMerchantCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView merchantCategoryQtyTv;

  /**
   * Found by id below the root, so it is a different CardView from the one getRoot() returns.
   */
  @NonNull
  public final CardView merchantCategoryRedTag;

  @NonNull
  public final TextView merchantCategoryTitleTv;

  private ItemMerchantCategoryBinding(@NonNull CardView rootView,
      @NonNull TextView merchantCategoryQtyTv, @NonNull CardView merchantCategoryRedTag,
      @NonNull TextView merchantCategoryTitleTv) {
    this.rootView = rootView;
    this.merchantCategoryQtyTv = merchantCategoryQtyTv;
    this.merchantCategoryRedTag = merchantCategoryRedTag;
    this.merchantCategoryTitleTv = merchantCategoryTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the CardView root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_merchant_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if merchantCategoryRedTag is missing, the block exits with id =
    // R.id.merchantCategoryRedTag, merchantCategoryTitleTv is never searched, and the message ends
    // with that id's resource name.
    missingId: {
      id = R.id.merchantCategoryQtyTv;
      TextView merchantCategoryQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryQtyTv == null) {
        break missingId;
      }

      id = R.id.merchantCategoryRedTag;
      CardView merchantCategoryRedTag = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryRedTag == null) {
        break missingId;
      }

      id = R.id.merchantCategoryTitleTv;
      TextView merchantCategoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryTitleTv == null) {
        break missingId;
      }

      return new ItemMerchantCategoryBinding((CardView) rootView, merchantCategoryQtyTv,
          merchantCategoryRedTag, merchantCategoryTitleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
