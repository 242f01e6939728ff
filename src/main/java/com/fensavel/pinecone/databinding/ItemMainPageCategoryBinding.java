/*
 * Binds the item_main_page_category layout: a LinearLayout root with a RecyclerView
 * adCategoryRecyclerView and a TextView moreCategory inside it. bind looks the two children up by
 * id, in that order, and reuses the root view for categoryLayout. Only the two lookups can fail,
 * and the first missing one is named in the thrown NullPointerException.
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

public final class ItemMainPageCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView adCategoryRecyclerView;

  /**
   * Refers to the same view object as getRoot(), so changes made through either affect both.
   */
  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView moreCategory;

  private ItemMainPageCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adCategoryRecyclerView, @NonNull LinearLayout categoryLayout,
      @NonNull TextView moreCategory) {
    this.rootView = rootView;
    this.adCategoryRecyclerView = adCategoryRecyclerView;
    this.categoryLayout = categoryLayout;
    this.moreCategory = moreCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.item_main_page_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.adCategoryRecyclerView;
      RecyclerView adCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adCategoryRecyclerView == null) {
        break missingId;
      }

      // Not looked up by id: the root view is reused as categoryLayout, and it needs no null check
      // because rootView is required non-null.
      LinearLayout categoryLayout = (LinearLayout) rootView;

      // Reached only after adCategoryRecyclerView was found; e.g. if both children are missing,
      // the error names adCategoryRecyclerView only.
      id = R.id.moreCategory;
      TextView moreCategory = ViewBindings.findChildViewById(rootView, id);
      if (moreCategory == null) {
        break missingId;
      }

      return new ItemMainPageCategoryBinding((LinearLayout) rootView, adCategoryRecyclerView,
          categoryLayout, moreCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
