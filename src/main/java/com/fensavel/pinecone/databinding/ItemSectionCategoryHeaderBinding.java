/*
 * Binds the item_section_category_header layout, whose RelativeLayout root holds two text views,
 * categoryTitle and viewAll. Both inflate overloads reach bind. bind resolves each child in order,
 * builds the binding only when every lookup succeeds, and otherwise throws with the resource name
 * of the missing view.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * Instances are built only through bind, so every field is non-null once a caller holds one.
 */
public final class ItemSectionCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView viewAll;

  private ItemSectionCategoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater even when attaching, so the return value is
    // the inflated RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_section_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionCategoryHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If categoryTitle is missing, the break skips the viewAll lookup, and the error names
      // category_title.
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Unlike most sibling bindings, the root here is cast to RelativeLayout; a different root
      // class throws ClassCastException.
      return new ItemSectionCategoryHeaderBinding((RelativeLayout) rootView, categoryTitle,
          viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
