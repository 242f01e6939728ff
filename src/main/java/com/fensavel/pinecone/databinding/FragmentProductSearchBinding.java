/*
 * Binds the fragment_product_search layout, rooted in a CoordinatorLayout, to a nested
 * ContentLoadingBinding, a FloatingActionButton and an IRecyclerView. inflate creates the layout
 * and passes the new root to bind. bind finds the three children in that order and throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentProductSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final IRecyclerView recyclerView;

  private FragmentProductSearchBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the included view is found here; the views inside it are resolved by
      // ContentLoadingBinding.bind.
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      id = R.id.move_top;
      // A view with this id that is not a FloatingActionButton throws ClassCastException here
      // instead of reaching the error path.
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      // This id is taken from com.dradadex.projectx.R, while the others use this package's R.
      id = com.dradadex.projectx.R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all three children are found; a root other than a CoordinatorLayout still
      // fails at this cast.
      return new FragmentProductSearchBinding((CoordinatorLayout) rootView, binding_loading, moveTop,
          recyclerView);
    }
    // If move_top is the first missing view, the message ends with its full resource name, of the
    // form package:id/move_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
