/*
 * Binds the item_main_page_star_store layout: a ConstraintLayout root holding a TextView
 * label_start_store and a RecyclerView starStoreRecyclerView. bind looks up the label first, then
 * reuses the root as starStoreLayout, then looks up the RecyclerView. It constructs the binding
 * only if both lookups succeed; otherwise it throws a NullPointerException naming the first id not
 * found.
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

public final class ItemMainPageStarStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelStartStore;

  /**
   * Aliases the root view; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout starStoreLayout;

  @NonNull
  public final RecyclerView starStoreRecyclerView;

  private ItemMainPageStarStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelStartStore, @NonNull ConstraintLayout starStoreLayout,
      @NonNull RecyclerView starStoreRecyclerView) {
    this.rootView = rootView;
    this.labelStartStore = labelStartStore;
    this.starStoreLayout = starStoreLayout;
    this.starStoreRecyclerView = starStoreRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageStarStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageStarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind then casts and searches.
    View root = inflater.inflate(R.layout.item_main_page_star_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageStarStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.label_start_store;
      TextView labelStartStore = ViewBindings.findChildViewById(rootView, id);
      if (labelStartStore == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a missing label is reported before a wrong root
      // type would throw ClassCastException.
      ConstraintLayout starStoreLayout = (ConstraintLayout) rootView;

      id = R.id.starStoreRecyclerView;
      RecyclerView starStoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (starStoreRecyclerView == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, so starStoreLayout
      // and rootView coincide.
      return new ItemMainPageStarStoreBinding((ConstraintLayout) rootView, labelStartStore,
          starStoreLayout, starStoreRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
