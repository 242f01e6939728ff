/*
 * Binds button_back_to_product_list, a layout whose root is itself a MaterialButton. The single
 * exposed field, goToProductList, is therefore the same object getRoot returns. inflate creates
 * the button and passes it to bind, which needs no child lookups.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ButtonBackToProductListBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Refers to the same object as rootView; there is no separate child view.
   */
  @NonNull
  public final MaterialButton goToProductList;

  private ButtonBackToProductListBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton goToProductList) {
    this.rootView = rootView;
    this.goToProductList = goToProductList;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBackToProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBackToProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_back_to_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBackToProductListBinding bind(@NonNull View rootView) {
    // Only a null view fails here. There are no children to search, so no absent-ID error can
    // occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, and a root that is not a MaterialButton throws
    // ClassCastException. The same reference then fills both constructor arguments.
    MaterialButton goToProductList = (MaterialButton) rootView;
    return new ButtonBackToProductListBinding((MaterialButton) rootView, goToProductList);
  }
}
