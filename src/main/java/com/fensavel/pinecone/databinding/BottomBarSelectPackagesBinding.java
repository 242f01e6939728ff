/*
 * Binds the bottom_bar_select_packages layout: a RelativeLayout root with three required
 * TextViews, buttonNext, discountPrice and savePrice. inflate passes the new tree to bind, which
 * looks the three views up by id in that order. bind throws NullPointerException naming the first
 * one that is missing, so a binding that is returned has all three set.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BottomBarSelectPackagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView savePrice;

  private BottomBarSelectPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNext, @NonNull TextView discountPrice, @NonNull TextView savePrice) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.discountPrice = discountPrice;
    this.savePrice = savePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarSelectPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root, so the root is added only here. attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static BottomBarSelectPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_select_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarSelectPackagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with button_next present and discount_price missing, the second check breaks
    // out with id equal to R.id.discount_price, and save_price is never looked up.
    missingId: {
      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.save_price;
      TextView savePrice = ViewBindings.findChildViewById(rootView, id);
      if (savePrice == null) {
        break missingId;
      }

      return new BottomBarSelectPackagesBinding((RelativeLayout) rootView, buttonNext, discountPrice,
          savePrice);
    }
    // Turns the int id into its resource name for the message; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
