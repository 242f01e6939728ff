/*
 * Binds the product ticket layout: a LinearLayout root that is also exposed as
 * activityMerchantTicket, an IRecyclerView, and two included layouts, loading and toolbarLayout,
 * each wrapped in its own binding. bind finds each child by ID and hands the included ones to
 * ContentLoadingBinding.bind and ToolbarLightBinding.bind. It throws naming the first missing ID.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;

public final class ActivityProductTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same LinearLayout as the root; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout activityMerchantTicket;

  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ToolbarLightBinding toolbarLayout;

  private ActivityProductTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMerchantTicket, @NonNull ContentLoadingBinding loading,
      @NonNull IRecyclerView recyclerView, @NonNull ToolbarLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.activityMerchantTicket = activityMerchantTicket;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTicketBinding bind(@NonNull View rootView) {
    // The root cast happens before the labeled block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup.
    LinearLayout activityMerchantTicket = (LinearLayout) rootView;

    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; its inner views are resolved by
      // ContentLoadingBinding.bind.
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      id = R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLightBinding binding_toolbarLayout = ToolbarLightBinding.bind(toolbarLayout);

      return new ActivityProductTicketBinding((LinearLayout) rootView, activityMerchantTicket,
          binding_loading, recyclerView, binding_toolbarLayout);
    }
    // Reached only by a break, with id naming the view that was absent, for example
    // R.id.recyclerView when loading was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
