/*
 * Wraps the item_merchant_product_search_view_grey_bg layout: its ConstraintLayout root plus four
 * required children, which are a TextView, an ImageView, a nested ConstraintLayout and an
 * EditText. inflate creates the tree and hands it to bind. bind resolves the children in
 * declaration order and stops at the first one that is absent. The resulting object is the one
 * place callers read these views from.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMerchantProductSearchViewGreyBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView merchantSearchCancelBtn;

  @NonNull
  public final ImageView merchantSearchClearBtn;

  /**
   * Found as a child by id, so it is a ConstraintLayout inside the root and a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout merchantSearchRootView;

  @NonNull
  public final EditText merchantSearchView;

  private ItemMerchantProductSearchViewGreyBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView merchantSearchCancelBtn, @NonNull ImageView merchantSearchClearBtn,
      @NonNull ConstraintLayout merchantSearchRootView, @NonNull EditText merchantSearchView) {
    this.rootView = rootView;
    this.merchantSearchCancelBtn = merchantSearchCancelBtn;
    this.merchantSearchClearBtn = merchantSearchClearBtn;
    this.merchantSearchRootView = merchantSearchRootView;
    this.merchantSearchView = merchantSearchView;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use constraint-specific APIs
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantProductSearchViewGreyBgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantProductSearchViewGreyBgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, addView below attaches root
    // with the params this call produced from parent.
    View root = inflater.inflate(R.layout.item_merchant_product_search_view_grey_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantProductSearchViewGreyBgBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view; merchantSearchCancelBtn is
    // checked first and merchantSearchView last.
    missingId: {
      id = R.id.merchantSearchCancelBtn;
      TextView merchantSearchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantSearchCancelBtn == null) {
        break missingId;
      }

      id = R.id.merchantSearchClearBtn;
      ImageView merchantSearchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantSearchClearBtn == null) {
        break missingId;
      }

      id = R.id.merchantSearchRootView;
      ConstraintLayout merchantSearchRootView = ViewBindings.findChildViewById(rootView, id);
      if (merchantSearchRootView == null) {
        break missingId;
      }

      id = R.id.merchantSearchView;
      EditText merchantSearchView = ViewBindings.findChildViewById(rootView, id);
      if (merchantSearchView == null) {
        break missingId;
      }

      return new ItemMerchantProductSearchViewGreyBgBinding((ConstraintLayout) rootView,
          merchantSearchCancelBtn, merchantSearchClearBtn, merchantSearchRootView, merchantSearchView);
    }
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field, so the binding is never returned half-filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
