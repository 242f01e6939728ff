/*
 * Wraps the root of the item_dynamic_merchant_module_product_displayer layout; this binding
 * exposes no child views, only the root through getRoot. Both inflate overloads build the layout
 * and pass it to bind, which checks for null and casts.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fensavel.pinecone.R;

public final class ItemDynamicMerchantModuleProductDisplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDynamicMerchantModuleProductDisplayerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMerchantModuleProductDisplayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMerchantModuleProductDisplayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_dynamic_merchant_module_product_displayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMerchantModuleProductDisplayerBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; a root that is not a
    // ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicMerchantModuleProductDisplayerBinding((ConstraintLayout) rootView);
  }
}
