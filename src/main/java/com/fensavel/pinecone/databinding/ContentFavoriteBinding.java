/*
 * Binds a CoordinatorLayout root with two required children, a FloatingActionButton and a
 * RecyclerView. bind looks them up by id, moveTop first, and throws naming the first one it cannot
 * find; otherwise it returns a binding holding the cast root and both children.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class ContentFavoriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ContentFavoriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton moveTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moveTop = moveTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CoordinatorLayout is returned and searched, instead of the
    // parent.
    View root = inflater.inflate(R.layout.content_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moveTop;
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      // The lookup is confined to this root's descendants, so a view with the same id elsewhere in
      // the window is not picked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ContentFavoriteBinding((CoordinatorLayout) rootView, moveTop, recyclerView);
    }
    // Example: if moveTop exists but no recyclerView is found, id holds R.id.recyclerView here and
    // the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
