/*
 * Wraps one inflated list-item layout and gives typed access to its single TabLayout child under a
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods
 * or hand an already inflated view to bind. Both inflate paths end in bind, which finds the child
 * by id and builds the object through the private constructor. If the child is missing, bind
 * throws instead of returning an object with a null field.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantStoreProductListTablayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout merchantStickyHeaderTabLayout;

  private ItemDynamicMerchantStoreProductListTablayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull TabLayout merchantStickyHeaderTabLayout) {
    this.rootView = rootView;
    this.merchantStickyHeaderTabLayout = merchantStickyHeaderTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantStoreProductListTablayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached view, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantStoreProductListTablayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. bind depends on that, since it casts the result to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_store_product_list_tablayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantStoreProductListTablayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit. break jumps past the return to the
    // error code below, with id still holding the id that was not found.
    missingId: {
      id = R.id.merchantStickyHeaderTabLayout;
      TabLayout merchantStickyHeaderTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (merchantStickyHeaderTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ItemDynamicMerchantStoreProductListTablayoutBinding((ConstraintLayout) rootView,
          merchantStickyHeaderTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
