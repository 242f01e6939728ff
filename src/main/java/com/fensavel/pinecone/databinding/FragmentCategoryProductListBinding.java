/*
 * Binds fragment_category_product_list. Its SwipeRefreshLayout root wraps an empty-state
 * LinearLayout with its message, an included loading section and an IRecyclerView. bind looks up
 * the children in a fixed order and wraps the loading view with ContentLoadingBinding.bind. The
 * root is also stored as swipeLayout. If an ID is not found, binding stops with a
 * NullPointerException that names it.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;

public final class FragmentCategoryProductListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyMsg;

  /**
   * A nested binding for the included loading section rather than a plain view.
   */
  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final IRecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentCategoryProductListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout empty, @NonNull TextView emptyMsg,
      @NonNull ContentLoadingBinding loading, @NonNull IRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyMsg = emptyMsg;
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
  public static FragmentCategoryProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_category_product_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_msg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because it is handed to ContentLoadingBinding.bind instead of
      // being stored directly.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wraps the included root so its children are reached through binding_loading.
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root with no lookup. A root that is not a SwipeRefreshLayout fails here
      // with a ClassCastException.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // rootView and swipeLayout receive the same instance.
      return new FragmentCategoryProductListBinding((SwipeRefreshLayout) rootView, empty, emptyMsg,
          binding_loading, recyclerView, swipeLayout);
    }
    // id holds the last ID that was tried, so the message names the first required view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
