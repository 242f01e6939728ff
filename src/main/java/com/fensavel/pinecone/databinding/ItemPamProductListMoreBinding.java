/*
 * Binds a title and an image inside a FrameLayout root, both looked up by bind. The inflate
 * overloads build the layout detached, optionally add it to a parent, then call bind. bind throws
 * if either child is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemPamProductListMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only bind calls this, after confirming both views exist.
   */
  private ItemPamProductListMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView categoryTitle, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPamProductListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static ItemPamProductListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pam_product_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPamProductListMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is read from another package's R class, not the layout's own; the lookup succeeds
      // only if that value matches the id the layout assigns to its title view.
      id = com.dradadex.projectx.R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws after both lookups pass.
      return new ItemPamProductListMoreBinding((FrameLayout) rootView, categoryTitle, imageView);
    }
    // When the title is missing, the image lookup never runs and only the title's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
