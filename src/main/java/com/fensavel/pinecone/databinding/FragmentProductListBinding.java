/*
 * Binds the fragment_product_list layout, rooted in a SwipeRefreshLayout, to typed fields. These
 * are a LinearLayout and TextView with ids empty and empty_msg, a nested ContentLoadingBinding,
 * and an IRecyclerView. Each inflate overload inflates the layout and passes its root to bind.
 * bind looks up each child once, in order, and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentProductListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout empty, @NonNull TextView emptyMsg, @NonNull ContentLoadingBinding loading,
      @NonNull IRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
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
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root rather than the parent; attaching, when
    // asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      // empty is checked before empty_msg, so if both are absent the error names empty.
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
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the included view is located here; resolving the views inside it is left to
      // ContentLoadingBinding.bind.
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      // Unlike the other ids, this one comes from com.dradadex.projectx.R. It has to resolve to
      // the same id as in the layout for the lookup to succeed.
      id = com.dradadex.projectx.R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as swipeLayout: the child search skips the root, so it is cast rather
      // than looked up, and swipeLayout and getRoot() are the same object.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentProductListBinding((SwipeRefreshLayout) rootView, empty, emptyMsg,
          binding_loading, recyclerView, swipeLayout);
    }
    // id holds the failing lookup, for example the recyclerView id, whose full resource name then
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
