/*
 * Binds a LinearLayout root holding a RecyclerView and a FrameLayout, both required. bind finds
 * each by id in turn and throws on the first one absent, naming its resource; the root is cast
 * rather than looked up, and no field exposes it except getRoot.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ContentCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final FrameLayout itemDetailContainer;

  private ContentCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull FrameLayout itemDetailContainer) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.itemDetailContainer = itemDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.content_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for the message: if both children are missing, the error names
      // category_list because the block exits at the first failure.
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.item_detail_container;
      FrameLayout itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException even when both
      // children were found.
      return new ContentCategoryListBinding((LinearLayout) rootView, categoryList,
          itemDetailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
