/*
 * Binds the button_buy layout, whose root is itself a MaterialButton, so getRoot and
 * centerButtonBuy return the same view. Both inflate overloads inflate the layout and pass its
 * root to bind, which searches for no children and only checks for null and casts.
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

public final class ButtonBuyBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton centerButtonBuy;

  private ButtonBuyBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton centerButtonBuy) {
    this.rootView = rootView;
    this.centerButtonBuy = centerButtonBuy;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the button itself is returned rather than parent;
    // attaching with a null parent would throw in addView.
    View root = inflater.inflate(R.layout.button_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBuyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with ClassCastException.
    MaterialButton centerButtonBuy = (MaterialButton) rootView;

    return new ButtonBuyBinding((MaterialButton) rootView, centerButtonBuy);
  }
}
