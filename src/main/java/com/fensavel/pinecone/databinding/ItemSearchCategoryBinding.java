/*
 * Binds the item_search_category layout, a MaterialCardView root containing one text view; bind
 * fails with a NullPointerException if that text view is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fensavel.pinecone.R;

public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up by R.id.category under this root only, so the search filter category binding, which
   * uses the same id, does not collide with it because each binding searches its own root.
   */
  @NonNull
  public final TextView category;

  private ItemSearchCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. The view is attached through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView category = ViewBindings.findChildViewById(rootView, R.id.category);
      if (category == null) {
        id = R.id.category;
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView.
      return new ItemSearchCategoryBinding((MaterialCardView) rootView, category);
    }
    // Reports the absent id by name, e.g. "com.fensavel.pinecone:id/category".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
