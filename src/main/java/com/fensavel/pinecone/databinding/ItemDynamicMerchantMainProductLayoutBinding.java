/*
 * Builds a holder for the merchant main product layout, giving typed access to its root
 * ConstraintLayout, a nested ConstraintLayout, a RecyclerView and a title TextView. Views reach
 * bind in one of two ways: from the inflate methods, which inflate the resource and may add it to
 * a parent, or from a caller with its own tree. bind resolves the three children in order and
 * throws, naming the first id that is missing.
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

public final class ItemDynamicMerchantMainProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainProductBottomMargin;

  @NonNull
  public final RecyclerView merchantMainProductRv;

  @NonNull
  public final TextView merchantMainProductTitleTv;

  /**
   * Only bind calls this, after checking that all three children are non-null.
   */
  private ItemDynamicMerchantMainProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainProductBottomMargin,
      @NonNull RecyclerView merchantMainProductRv,
      @NonNull TextView merchantMainProductTitleTv) {
    this.rootView = rootView;
    this.mainProductBottomMargin = mainProductBottomMargin;
    this.merchantMainProductRv = merchantMainProductRv;
    this.merchantMainProductTitleTv = merchantMainProductTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantMainProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView attaches the view the same way,
   * while still returning the inflated root rather than the parent.
   */
  @NonNull
  public static ItemDynamicMerchantMainProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_main_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantMainProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed check jump straight to the error path with id preserved.
    missingId: {
      id = R.id.mainProductBottomMargin;
      ConstraintLayout mainProductBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (mainProductBottomMargin == null) {
        break missingId;
      }

      id = R.id.merchantMainProductRv;
      RecyclerView merchantMainProductRv = ViewBindings.findChildViewById(rootView, id);
      if (merchantMainProductRv == null) {
        break missingId;
      }

      id = R.id.merchantMainProductTitleTv;
      TextView merchantMainProductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantMainProductTitleTv == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to ConstraintLayout to match the holder's
      // root type.
      return new ItemDynamicMerchantMainProductLayoutBinding((ConstraintLayout) rootView,
          mainProductBottomMargin, merchantMainProductRv, merchantMainProductTitleTv);
    }
    // The message reads the fixed prefix followed by the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
