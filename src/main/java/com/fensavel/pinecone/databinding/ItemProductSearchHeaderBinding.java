/*
 * Binds the search header layout to its category list and result text. inflate hands the inflated
 * root to bind, which requires both children by id and throws, naming the first one it cannot
 * find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemProductSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryHeader;

  @NonNull
  public final TextView searchResult;

  private ItemProductSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryHeader, @NonNull TextView searchResult) {
    this.rootView = rootView;
    this.categoryHeader = categoryHeader;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not the parent, is returned; attaching is done by hand when
    // asked.
    View root = inflater.inflate(R.layout.item_product_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run categoryHeader first, so when both views are absent the error names
    // categoryHeader.
    missingId: {
      id = R.id.categoryHeader;
      RecyclerView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.searchResult;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      // The RecyclerView is only located here; setting its adapter or layout manager is up to the
      // caller.
      return new ItemProductSearchHeaderBinding((LinearLayout) rootView, categoryHeader,
          searchResult);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
