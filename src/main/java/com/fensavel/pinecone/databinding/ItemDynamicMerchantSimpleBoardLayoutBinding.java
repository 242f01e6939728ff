/*
 * Binds the item_dynamic_merchant_simple_board_layout layout, exposing its RecyclerView and a
 * ConstraintLayout as final fields next to the root. Every instance comes from bind, reached
 * directly or through either inflate overload. bind looks up both ids and throws a
 * NullPointerException naming the first one not found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantSimpleBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dynamicModuleSimpleBoardRv;

  @NonNull
  public final ConstraintLayout simpleBoardBottomMargin;

  private ItemDynamicMerchantSimpleBoardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dynamicModuleSimpleBoardRv,
      @NonNull ConstraintLayout simpleBoardBottomMargin) {
    this.rootView = rootView;
    this.dynamicModuleSimpleBoardRv = dynamicModuleSimpleBoardRv;
    this.simpleBoardBottomMargin = simpleBoardBottomMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantSimpleBoardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantSimpleBoardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind gets the layout root; addView attaches it
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_simple_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantSimpleBoardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The two ids are checked in order. Because the return sits inside the labeled block, any
    // break skips construction entirely, so no binding with a null field can exist.
    missingId: {
      id = R.id.dynamicModuleSimpleBoardRv;
      RecyclerView dynamicModuleSimpleBoardRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicModuleSimpleBoardRv == null) {
        break missingId;
      }

      id = R.id.simpleBoardBottomMargin;
      ConstraintLayout simpleBoardBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (simpleBoardBottomMargin == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemDynamicMerchantSimpleBoardLayoutBinding((ConstraintLayout) rootView,
          dynamicModuleSimpleBoardRv, simpleBoardBottomMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
