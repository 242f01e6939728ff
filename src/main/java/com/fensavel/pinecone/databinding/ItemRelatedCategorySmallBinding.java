/*
 * Binds a smaller related-category item to two final fields; its ids match those of the regular
 * related-category layout. The inflate overloads inflate this layout and call bind, which locates
 * category and then imageView and throws on the first one missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * ViewBinding wrapper for R.layout.item_related_category_small.
 */
public final class ItemRelatedCategorySmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only bind calls this, after both lookups have returned views.
   */
  private ItemRelatedCategorySmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.category = category;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedCategorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_related_category_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedCategorySmallBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The ids shared with the other layout do not clash, because each lookup searches only below
    // the root passed in.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Requires the small item's top element to be a ConstraintLayout.
      return new ItemRelatedCategorySmallBinding((ConstraintLayout) rootView, category, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
