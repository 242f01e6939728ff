/*
 * Binds the category product list layout, whose SwipeRefreshLayout root wraps an empty-state view,
 * a loading view and an IRecyclerView. inflate creates the tree and hands it to bind. bind finds
 * each child by id in a fixed order (empty view, loading, list) and hands the first two to their
 * own bindings, so their inner views are reachable through emptyView and loading. The root is
 * exposed twice, through getRoot and as swipeLayout, and a missing child stops binding with a
 * NullPointerException naming its id.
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
import com.fensavel.pinecone.R;

public final class FragmentKtcatProductListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyFavoriteListBinding emptyView;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentKtcatProductListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyFavoriteListBinding emptyView, @NonNull ContentLoadingBinding loading,
      @NonNull IRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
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
  public static FragmentKtcatProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtcatProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the returned view; the parent, if given, only
    // provides layout parameters until addView runs.
    View root = inflater.inflate(R.layout.fragment_ktcat_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtcatProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyView and recyclerView use ids from com.dradadex.projectx.R, while loading uses
      // this package's R. Each lookup succeeds only if the layout assigns that exact id.
      id = com.dradadex.projectx.R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built from the found subtree alone, so its views are looked up
      // beneath emptyView rather than across the whole layout.
      EmptyFavoriteListBinding binding_emptyView = EmptyFavoriteListBinding.bind(emptyView);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      id = com.dradadex.projectx.R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as swipeLayout instead of being looked up, because the lookup helper
      // searches only views beneath the root and would never return the root itself.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // The root is cast twice to the same SwipeRefreshLayout, so rootView and swipeLayout always
      // refer to one object.
      return new FragmentKtcatProductListBinding((SwipeRefreshLayout) rootView, binding_emptyView,
          binding_loading, recyclerView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
