/*
 * Connects layout activity_ktcat_product_list to typed fields. Three children are wrapped in their
 * own nested binding classes, and the other three are kept as plain widgets. inflate creates the
 * tree and calls bind. bind checks each id in order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class ActivityKtcatProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this holds an ItemCategoryListHeaderBinding built from the view with id
   * appbarLayout, not the view itself. emptyView and loading are nested bindings in the same way.
   */
  @NonNull
  public final ItemCategoryListHeaderBinding appbarLayout;

  @NonNull
  public final EmptyFavoriteListBinding emptyView;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityKtcatProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCategoryListHeaderBinding appbarLayout,
      @NonNull EmptyFavoriteListBinding emptyView, @NonNull ContentLoadingBinding loading,
      @NonNull FloatingActionButton moveTop, @NonNull IRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.emptyView = emptyView;
    this.loading = loading;
    this.moveTop = moveTop;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtcatProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtcatProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachToRoot is false so the layout root comes back
    // for bind. Attaching happens below.
    View root = inflater.inflate(R.layout.activity_ktcat_product_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtcatProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the next id is looked
      // up.
      ItemCategoryListHeaderBinding binding_appbarLayout = ItemCategoryListHeaderBinding.bind(appbarLayout);

      id = R.id.emptyView;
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

      // Example: if only swipe_layout is missing, all three nested bindings are already built and
      // the other lookups have passed. The break then leaves id equal to R.id.swipe_layout.
      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on this success path. A root of another class throws
      // ClassCastException here.
      return new ActivityKtcatProductListBinding((LinearLayout) rootView, binding_appbarLayout,
          binding_emptyView, binding_loading, moveTop, recyclerView, swipeLayout);
    }
    // id holds the failed lookup. Its full name, such as "com.fensavel.pinecone:id/moveTop", goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
