/*
 * Binds the main fragment layout: a SwipeRefreshLayout root around an empty-state view, a loading
 * view and a standard RecyclerView. bind walks those children in a fixed order and wraps the empty
 * and loading subtrees in their own binding classes. It returns everything together with the root,
 * which doubles as swipeLayout. inflate builds the tree first and then calls bind, and a missing
 * child ends in a NullPointerException carrying the resource name of the failing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentKtmainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyFavoriteListBinding emptyView;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentKtmainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyFavoriteListBinding emptyView, @NonNull ContentLoadingBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKtmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it set the root's layout parameters while the root
    // stays the returned view; addView then performs the attach when requested.
    View root = inflater.inflate(R.layout.fragment_ktmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtmainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyView and recyclerView ids come from com.dradadex.projectx.R, and loading from this
      // package's R. A mismatch with the layout's ids makes bind throw.
      id = com.dradadex.projectx.R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyFavoriteListBinding binding_emptyView = EmptyFavoriteListBinding.bind(emptyView);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // If loading is missing, id already holds R.id.loading and the message names it, even though
      // emptyView was found and bound.
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      id = com.dradadex.projectx.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // swipeLayout is the root cast rather than a lookup, because the lookup helper only checks
      // descendants of the root.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // Both arguments come from the same root cast, so getRoot and swipeLayout return one object.
      return new FragmentKtmainBinding((SwipeRefreshLayout) rootView, binding_emptyView,
          binding_loading, recyclerView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
