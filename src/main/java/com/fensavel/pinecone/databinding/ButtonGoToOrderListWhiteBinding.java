/*
 * Binds the button_go_to_order_list_white layout, whose root is a MaterialButton also exposed as
 * goToOrderList, so getRoot and that field are the same object. The inflate overloads inflate the
 * layout and pass the root to bind, which only null-checks and casts it.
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

public final class ButtonGoToOrderListWhiteBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton goToOrderList;

  private ButtonGoToOrderListWhiteBinding(@NonNull MaterialButton rootView,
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
  public static ButtonGoToOrderListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGoToOrderListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the button that parent's layout params and keeps
    // the button as the return value; addView later requires a non-null parent.
    View root = inflater.inflate(R.layout.button_go_to_order_list_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGoToOrderListWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not a lookup, so a root of another type fails here with ClassCastException.
    MaterialButton goToOrderList = (MaterialButton) rootView;

    return new ButtonGoToOrderListWhiteBinding((MaterialButton) rootView, goToOrderList);
  }
}
