/*
 * Holds typed references to the content_irecyclerview_fab layout: a CoordinatorLayout root with an
 * included loading section, a floating button and an IRecyclerView, but no swipe-refresh
 * container. inflate builds the tree and forwards its root to bind. bind resolves the three
 * children in order and throws on the first one that is absent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class ContentIrecyclerviewFabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final IRecyclerView recyclerView;

  private ContentIrecyclerviewFabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLoadingBinding loading, @NonNull FloatingActionButton moveTop,
      @NonNull IRecyclerView recyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.moveTop = moveTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIrecyclerviewFabBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload has no container to derive layout params from, so the root's layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIrecyclerviewFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; the parent only shapes layout params. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_irecyclerview_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIrecyclerviewFabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.loading;
      // loading is checked first, so if it and recyclerView are both absent, only loading is
      // reported.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before the moveTop lookup, so an error inside the nested layout is raised before any
      // later sibling is checked.
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      id = R.id.moveTop;
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException.
      return new ContentIrecyclerviewFabBinding((CoordinatorLayout) rootView, binding_loading,
          moveTop, recyclerView);
    }
    // The last assigned id is the one whose lookup failed, because each break follows directly on
    // its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
