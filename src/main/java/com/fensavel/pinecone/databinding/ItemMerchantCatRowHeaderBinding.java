/*
 * Binds the three required views of the item_merchant_cat_row_header layout to typed final fields.
 * inflate creates the tree and passes its root to bind. bind looks up constraintLayout,
 * selectionIndicator and spinnerText in that order, and builds the binding only when all are
 * present; otherwise it throws with the first missing id's resource name.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMerchantCatRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView selectionIndicator;

  @NonNull
  public final TextView spinnerText;

  /**
   * Assigns the references without checking them, because bind only calls this once every lookup
   * has succeeded.
   */
  private ItemMerchantCatRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView selectionIndicator, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.selectionIndicator = selectionIndicator;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantCatRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets its layout params be applied to the root; with attachToParent true, parent
   * must not be null, because addView is called on it after inflation.
   */
  @NonNull
  public static ItemMerchantCatRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_cat_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The top view must be a LinearLayout, since it is cast to one when the binding is built, after
   * all three lookups.
   */
  @NonNull
  public static ItemMerchantCatRowHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      AppCompatImageView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.spinnerText;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      return new ItemMerchantCatRowHeaderBinding((LinearLayout) rootView, constraintLayout,
          selectionIndicator, spinnerText);
    }
    // For example, if constraintLayout is absent, the block exits at the first check, and the
    // message names constraintLayout even when the other two views also exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
