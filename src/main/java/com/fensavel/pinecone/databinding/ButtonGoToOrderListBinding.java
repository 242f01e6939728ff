/*
 * Binds a one-view layout: the root MaterialButton, also exposed as goToOrderList. Every path goes
 * through bind, which rejects null and otherwise casts the root.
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

public final class ButtonGoToOrderListBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton goToOrderList;

  private ButtonGoToOrderListBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton goToOrderList) {
    this.rootView = rootView;
    this.goToOrderList = goToOrderList;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGoToOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller must add getRoot() to a
    // container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGoToOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_go_to_order_list, parent, false);
    if (attachToParent) {
      // Added here rather than by the inflater, so the value handed to bind stays the button and
      // not the parent group.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGoToOrderListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    MaterialButton goToOrderList = (MaterialButton) rootView;

    return new ButtonGoToOrderListBinding((MaterialButton) rootView, goToOrderList);
  }
}
