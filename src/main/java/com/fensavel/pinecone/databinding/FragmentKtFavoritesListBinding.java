/*
 * View binding for the favorites list layout, rooted at a SwipeRefreshLayout that is also exposed
 * as favoriteSwipeLayout. bind finds the empty view, the move-to-top button, the list and the
 * loading layout by ID, in that order, and wraps the two included layouts in their own bindings.
 * The first ID not found stops the search, and a NullPointerException names it.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

/**
 * A view binding class for the layout called R.layout.fragment_kt_favorites_list.
 *
 * Relevant layout: layout/fragment_kt_favorites_list.xml
 */
public final class FragmentKtFavoritesListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also stored in favoriteSwipeLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyFavoriteListBinding favoriteEmptyView;

  @NonNull
  public final FloatingActionButton favoriteMoveTop;

  @NonNull
  public final IRecyclerView favoriteRecyclerView;

  @NonNull
  public final SwipeRefreshLayout favoriteSwipeLayout;

  /**
   * Binding for the included loading layout, built from the child with ID loadingLayout.
   */
  @NonNull
  public final ContentLoadingBinding loadingLayout;

  private FragmentKtFavoritesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyFavoriteListBinding favoriteEmptyView,
      @NonNull FloatingActionButton favoriteMoveTop,
      @NonNull IRecyclerView favoriteRecyclerView,
      @NonNull SwipeRefreshLayout favoriteSwipeLayout, @NonNull ContentLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.favoriteEmptyView = favoriteEmptyView;
    this.favoriteMoveTop = favoriteMoveTop;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.favoriteSwipeLayout = favoriteSwipeLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKtFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtFavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the new root; the view is added by hand only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kt_favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtFavoritesListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched for, so breaking out reports exactly the one
    // that failed.
    missingId: {
      id = R.id.favoriteEmptyView;
      View favoriteEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyView == null) {
        break missingId;
      }
      EmptyFavoriteListBinding binding_favoriteEmptyView = EmptyFavoriteListBinding.bind(favoriteEmptyView);

      id = R.id.favoriteMoveTop;
      FloatingActionButton favoriteMoveTop = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMoveTop == null) {
        break missingId;
      }

      id = R.id.favoriteRecyclerView;
      IRecyclerView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the swipe layout is the root; a root of any other type makes
      // this cast throw ClassCastException.
      SwipeRefreshLayout favoriteSwipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ContentLoadingBinding binding_loadingLayout = ContentLoadingBinding.bind(loadingLayout);

      return new FragmentKtFavoritesListBinding((SwipeRefreshLayout) rootView,
          binding_favoriteEmptyView, favoriteMoveTop, favoriteRecyclerView,
          favoriteSwipeLayout, binding_loadingLayout);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
