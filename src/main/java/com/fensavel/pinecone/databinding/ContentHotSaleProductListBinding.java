/*
 * Holds typed references to the views of the content_hot_sale_product_list layout: a
 * CoordinatorLayout root, an included loading section, a floating button, an IRecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and stops at the first one it cannot find, throwing with that id's
 * resource name. Callers can also call bind directly on a root they inflated some other way.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class ContentHotSaleProductListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ContentHotSaleProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLoadingBinding loading, @NonNull FloatingActionButton moveTop,
      @NonNull IRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.moveTop = moveTop;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHotSaleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHotSaleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but never attaching lets the parent supply layout params. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_hot_sale_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHotSaleProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.loading;
      // The checks run in a fixed order and stop at the first miss. For example, if both loading
      // and moveTop are absent, the message names loading.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested section is bound before moveTop is looked up. A missing progressBar inside it
      // therefore raises that binding's own error first.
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

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed. A root that is not a CoordinatorLayout
      // fails here with ClassCastException, not with the missing-id message.
      return new ContentHotSaleProductListBinding((CoordinatorLayout) rootView, binding_loading,
          moveTop, recyclerView, swipeLayout);
    }
    // id still holds the value assigned just before the lookup that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
