/*
 * Gives typed access to the views of the activity_ktmessage_list layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up the four required children by ID
 * and keeps them, with the root, in final fields. Callers use getRoot as the screen's content and
 * the public fields to reach the loading include, the move-to-top button, the list and the swipe
 * layout. A missing child makes bind throw, so no field is ever left null.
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

public final class ActivityKtmessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final FloatingActionButton moveTop;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityKtmessageListBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtmessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout's root params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtmessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so inflate always returns the layout's own root and
    // bind can work on it; attaching is done by hand below. With attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ktmessage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtmessageListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so a break out of this block lets the code after it
    // name the first child that was missing.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The view found under this ID is the root of an included layout, so it gets its own binding
      // instead of being stored as a plain view.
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

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityKtmessageListBinding((LinearLayout) rootView, binding_loading, moveTop,
          recyclerView, swipeLayout);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
