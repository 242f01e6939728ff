/*
 * Binds the item_dynamic_merchant_new_product_layout layout to three typed child fields: a
 * ConstraintLayout, a RecyclerView and a TextView. inflate builds the view tree and passes its
 * root to bind. bind resolves each id in order and constructs the binding only when all three are
 * present; otherwise it throws, naming the first missing id. The fields are final and set once, so
 * each binding belongs to a single inflated tree.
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

public final class ItemDynamicMerchantNewProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newProductBottomMargin;

  @NonNull
  public final RecyclerView newProductListRv;

  @NonNull
  public final TextView newProductModuleTitleTv;

  private ItemDynamicMerchantNewProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newProductBottomMargin, @NonNull RecyclerView newProductListRv,
      @NonNull TextView newProductModuleTitleTv) {
    this.rootView = rootView;
    this.newProductBottomMargin = newProductBottomMargin;
    this.newProductListRv = newProductListRv;
    this.newProductModuleTitleTv = newProductModuleTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantNewProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding the view afterwards keeps the returned root as
   * the layout's own top view, which bind needs, while still letting parent supply layout params.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemDynamicMerchantNewProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_merchant_new_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantNewProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to that lookup's id. For example, if
    // newProductListRv is missing, newProductBottomMargin has already been found and the message
    // names newProductListRv.
    missingId: {
      id = R.id.newProductBottomMargin;
      ConstraintLayout newProductBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (newProductBottomMargin == null) {
        break missingId;
      }

      id = R.id.newProductListRv;
      RecyclerView newProductListRv = ViewBindings.findChildViewById(rootView, id);
      if (newProductListRv == null) {
        break missingId;
      }

      id = R.id.newProductModuleTitleTv;
      TextView newProductModuleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newProductModuleTitleTv == null) {
        break missingId;
      }

      return new ItemDynamicMerchantNewProductLayoutBinding((ConstraintLayout) rootView,
          newProductBottomMargin, newProductListRv, newProductModuleTitleTv);
    }
    // getResourceName gives the full package:type/entry name of the id held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
