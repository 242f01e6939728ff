/*
 * Holds typed references to six views found by id inside the
 * item_merchant_product_search_dropdown_option layout, plus its ConstraintLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child in a fixed
 * order and either constructs the binding or throws, naming the first id it could not find.
 * Callers keep the returned object and reach the views through its public final fields rather than
 * searching the tree again.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMerchantProductSearchDropdownOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout merchantProductKeywordLayout;

  @NonNull
  public final TextView merchantProductKeywordTv;

  @NonNull
  public final View merchantProductSearchBottomDivider;

  @NonNull
  public final ConstraintLayout merchantProductSearchSourceLayout;

  @NonNull
  public final TextView merchantProductSearchSourceTextTv;

  @NonNull
  public final TextView merchantProductSearchSourceTv;

  /**
   * Private, so instances come only from bind, which has already checked every child reference for
   * null.
   */
  private ItemMerchantProductSearchDropdownOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout merchantProductKeywordLayout,
      @NonNull TextView merchantProductKeywordTv, @NonNull View merchantProductSearchBottomDivider,
      @NonNull ConstraintLayout merchantProductSearchSourceLayout,
      @NonNull TextView merchantProductSearchSourceTextTv,
      @NonNull TextView merchantProductSearchSourceTv) {
    this.rootView = rootView;
    this.merchantProductKeywordLayout = merchantProductKeywordLayout;
    this.merchantProductKeywordTv = merchantProductKeywordTv;
    this.merchantProductSearchBottomDivider = merchantProductSearchBottomDivider;
    this.merchantProductSearchSourceLayout = merchantProductSearchSourceLayout;
    this.merchantProductSearchSourceTextTv = merchantProductSearchSourceTextTv;
    this.merchantProductSearchSourceTv = merchantProductSearchSourceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no container to resolve against;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemMerchantProductSearchDropdownOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantProductSearchDropdownOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params and attaching
    // happens below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_merchant_product_search_dropdown_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantProductSearchDropdownOptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.merchantProductKeywordLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      ConstraintLayout merchantProductKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductKeywordLayout == null) {
        break missingId;
      }

      id = R.id.merchantProductKeywordTv;
      TextView merchantProductKeywordTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductKeywordTv == null) {
        break missingId;
      }

      id = R.id.merchantProductSearchBottomDivider;
      View merchantProductSearchBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductSearchBottomDivider == null) {
        break missingId;
      }

      id = R.id.merchantProductSearchSourceLayout;
      ConstraintLayout merchantProductSearchSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductSearchSourceLayout == null) {
        break missingId;
      }

      id = R.id.merchantProductSearchSourceTextTv;
      TextView merchantProductSearchSourceTextTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductSearchSourceTextTv == null) {
        break missingId;
      }

      id = R.id.merchantProductSearchSourceTv;
      TextView merchantProductSearchSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductSearchSourceTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ItemMerchantProductSearchDropdownOptionBinding((ConstraintLayout) rootView,
          merchantProductKeywordLayout, merchantProductKeywordTv, merchantProductSearchBottomDivider,
          merchantProductSearchSourceLayout, merchantProductSearchSourceTextTv,
          merchantProductSearchSourceTv);
    }
    // Reached only through a break; getResourceName gives the package:id/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
