/*
 * Binds the item_search_filter_category layout, a CheckableLinearLayout root with two text views.
 * Callers get an instance from either inflate overload or from bind on an existing view. bind
 * looks up category, then count, and throws a NullPointerException naming the first missing one.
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

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CheckableLinearLayout;

public final class ItemSearchFilterCategoryBinding implements ViewBinding {
  /**
   * The root is the project's CheckableLinearLayout, returned by getRoot with that type so callers
   * need no cast.
   */
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView count;

  private ItemSearchFilterCategoryBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull TextView category, @NonNull TextView count) {
    this.rootView = rootView;
    this.category = category;
    this.count = count;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching, so the parent only shapes layout
    // params. addView below needs the parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView category = ViewBindings.findChildViewById(rootView, R.id.category);
      if (category == null) {
        id = R.id.category;
        break missingId;
      }

      // If category is missing, this lookup never runs, since the break above has already left the
      // block.
      TextView count = ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        id = R.id.count;
        break missingId;
      }

      return new ItemSearchFilterCategoryBinding((CheckableLinearLayout) rootView, category,
          count);
    }
    // Gives the failing id's full resource name, e.g. "com.fensavel.pinecone:id/count", in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
