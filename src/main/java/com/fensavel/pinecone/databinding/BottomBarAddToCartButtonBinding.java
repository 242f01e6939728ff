/*
 * Binds the bottom_bar_add_to_cart_button layout, whose root LinearLayout serves as
 * addToCartBottomTextBtn. bind takes the root for that field and looks up only addToCartBtnTextTv
 * by id. If that text view is missing, bind throws NullPointerException with its name.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BottomBarAddToCartButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout addToCartBottomTextBtn;

  @NonNull
  public final TextView addToCartBtnTextTv;

  private BottomBarAddToCartButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToCartBottomTextBtn, @NonNull TextView addToCartBtnTextTv) {
    this.rootView = rootView;
    this.addToCartBottomTextBtn = addToCartBottomTextBtn;
    this.addToCartBtnTextTv = addToCartBtnTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarAddToCartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarAddToCartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_add_to_cart_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarAddToCartButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root view is taken as the button directly, with no lookup. This cast runs before any
      // id is assigned and throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout addToCartBottomTextBtn = (LinearLayout) rootView;

      id = R.id.addToCartBtnTextTv;
      TextView addToCartBtnTextTv = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtnTextTv == null) {
        break missingId;
      }

      return new BottomBarAddToCartButtonBinding((LinearLayout) rootView, addToCartBottomTextBtn,
          addToCartBtnTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
