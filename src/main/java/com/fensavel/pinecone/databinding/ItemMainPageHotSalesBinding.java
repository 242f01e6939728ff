/*
 * Binds the item_main_page_hot_sales layout: a ConstraintLayout root with a RecyclerView
 * hotSaleRecyclerView and a TextView label_hot_sale. bind uses the root itself as hotSaleLayout
 * and then resolves the two children by id in order. It returns a new binding or throws a
 * NullPointerException with the name of the first id that was not found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMainPageHotSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout hotSaleLayout;

  @NonNull
  public final RecyclerView hotSaleRecyclerView;

  @NonNull
  public final TextView labelHotSale;

  private ItemMainPageHotSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotSaleLayout, @NonNull RecyclerView hotSaleRecyclerView,
      @NonNull TextView labelHotSale) {
    this.rootView = rootView;
    this.hotSaleLayout = hotSaleLayout;
    this.hotSaleRecyclerView = hotSaleRecyclerView;
    this.labelHotSale = labelHotSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageHotSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageHotSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_page_hot_sales, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageHotSalesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException, before id is ever set.
      ConstraintLayout hotSaleLayout = (ConstraintLayout) rootView;

      id = R.id.hotSaleRecyclerView;
      RecyclerView hotSaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotSaleRecyclerView == null) {
        break missingId;
      }

      // Example: with hotSaleRecyclerView present and label_hot_sale absent, id ends as
      // R.id.label_hot_sale and the message carries that resource name.
      id = R.id.label_hot_sale;
      TextView labelHotSale = ViewBindings.findChildViewById(rootView, id);
      if (labelHotSale == null) {
        break missingId;
      }

      return new ItemMainPageHotSalesBinding((ConstraintLayout) rootView, hotSaleLayout,
          hotSaleRecyclerView, labelHotSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
