/*
 * Binds the activity_kt_merchant_product_search_suggest layout, whose ConstraintLayout root holds
 * a RecyclerView, a NestedScrollView and a Toolbar. Both inflate overloads lead into bind, which
 * resolves the three children by ID in that order and builds an instance only when all of them are
 * found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityKtMerchantProductSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView merchantSearchAutoCompleteRv;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityKtMerchantProductSearchSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView merchantSearchAutoCompleteRv, @NonNull NestedScrollView nestScrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.merchantSearchAutoCompleteRv = merchantSearchAutoCompleteRv;
    this.nestScrollView = nestScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtMerchantProductSearchSuggestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtMerchantProductSearchSuggestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root for bind, not the parent; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kt_merchant_product_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtMerchantProductSearchSuggestBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out with its ID and report it.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if the recycler view and the toolbar
      // are both absent, only merchant_search_auto_complete_rv is named.
      id = R.id.merchant_search_auto_complete_rv;
      RecyclerView merchantSearchAutoCompleteRv = ViewBindings.findChildViewById(rootView, id);
      if (merchantSearchAutoCompleteRv == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new ActivityKtMerchantProductSearchSuggestBinding((ConstraintLayout) rootView,
          merchantSearchAutoCompleteRv, nestScrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
