/*
 * Binds the item_must_buy_header layout, whose ConstraintLayout root is also exposed as
 * dailySaleLayout, plus two children looked up by id. bind finds the image view, reuses the root,
 * then finds topMargin. It throws with the resource name if either child is missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMustBuyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dailySaleHeaderBackground;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout dailySaleLayout;

  @NonNull
  public final View topMargin;

  private ItemMustBuyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dailySaleHeaderBackground,
      @NonNull ConstraintLayout dailySaleLayout, @NonNull View topMargin) {
    this.rootView = rootView;
    this.dailySaleHeaderBackground = dailySaleHeaderBackground;
    this.dailySaleLayout = dailySaleLayout;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMustBuyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMustBuyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_must_buy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root itself, which matters because dailySaleLayout is taken from that
    // root rather than searched for.
    return bind(root);
  }

  @NonNull
  public static ItemMustBuyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dailySaleHeaderBackground;
      AppCompatImageView dailySaleHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleHeaderBackground == null) {
        break missingId;
      }

      // No lookup here: the root is cast instead, so id is not updated and still holds
      // R.id.dailySaleHeaderBackground until the next assignment.
      ConstraintLayout dailySaleLayout = (ConstraintLayout) rootView;

      // Worked case: with dailySaleHeaderBackground present and topMargin absent, id is
      // R.id.topMargin at the break, and the message names topMargin.
      id = R.id.topMargin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      return new ItemMustBuyHeaderBinding((ConstraintLayout) rootView, dailySaleHeaderBackground,
          dailySaleLayout, topMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
