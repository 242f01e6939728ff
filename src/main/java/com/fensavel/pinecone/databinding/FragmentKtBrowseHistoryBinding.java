/*
 * View binding for the browse history layout, whose root is a SwipeRefreshLayout. inflate and bind
 * look up each required child by ID and wrap included layouts in their own bindings. The root is
 * exposed both through getRoot and as ktHistorySwipeLayout. If any required child is absent, bind
 * throws a NullPointerException naming that resource, so renaming or dropping an ID in the layout
 * fails at bind time.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

/**
 * A view binding class for the layout called R.layout.fragment_kt_browse_history.
 *
 * Relevant layout: layout/fragment_kt_browse_history.xml
 */
public final class FragmentKtBrowseHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also stored in ktHistorySwipeLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The three binding-typed fields wrap included layouts and are built from the child view that
   * carries each ID.
   */
  @NonNull
  public final EmptyHistoryListBinding emptyView;

  @NonNull
  public final ItemHeaderCollectionListBinding itemHeaderCollectionList;

  @NonNull
  public final AppBarLayout ktHistoryAppbarLayout;

  @NonNull
  public final FloatingActionButton ktHistoryMoveTop;

  @NonNull
  public final RecyclerView ktHistoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout ktHistorySwipeLayout;

  @NonNull
  public final ContentLoadingBinding loadingLayout;

  private FragmentKtBrowseHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyHistoryListBinding emptyView,
      @NonNull ItemHeaderCollectionListBinding itemHeaderCollectionList,
      @NonNull AppBarLayout ktHistoryAppbarLayout,
      @NonNull FloatingActionButton ktHistoryMoveTop, @NonNull RecyclerView ktHistoryRecyclerView,
      @NonNull SwipeRefreshLayout ktHistorySwipeLayout,
      @NonNull ContentLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.itemHeaderCollectionList = itemHeaderCollectionList;
    this.ktHistoryAppbarLayout = ktHistoryAppbarLayout;
    this.ktHistoryMoveTop = ktHistoryMoveTop;
    this.ktHistoryRecyclerView = ktHistoryRecyclerView;
    this.ktHistorySwipeLayout = ktHistorySwipeLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKtBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; parent still supplies layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_kt_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtBrowseHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so on break the message names the first ID
    // not found. For example, if ktHistoryMoveTop is absent, the lookups stop there and the later
    // IDs are never checked.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyHistoryListBinding binding_emptyView = EmptyHistoryListBinding.bind(emptyView);

      id = R.id.itemHeaderCollectionList;
      View itemHeaderCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCollectionList == null) {
        break missingId;
      }
      ItemHeaderCollectionListBinding binding_itemHeaderCollectionList = ItemHeaderCollectionListBinding.bind(itemHeaderCollectionList);

      id = R.id.ktHistoryAppbarLayout;
      AppBarLayout ktHistoryAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ktHistoryAppbarLayout == null) {
        break missingId;
      }

      id = R.id.ktHistoryMoveTop;
      FloatingActionButton ktHistoryMoveTop = ViewBindings.findChildViewById(rootView, id);
      if (ktHistoryMoveTop == null) {
        break missingId;
      }

      id = R.id.ktHistoryRecyclerView;
      RecyclerView ktHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ktHistoryRecyclerView == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so no lookup is needed; the cast throws
      // ClassCastException if the root is some other type.
      SwipeRefreshLayout ktHistorySwipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ContentLoadingBinding binding_loadingLayout = ContentLoadingBinding.bind(loadingLayout);

      return new FragmentKtBrowseHistoryBinding((SwipeRefreshLayout) rootView, binding_emptyView,
          binding_itemHeaderCollectionList, ktHistoryAppbarLayout, ktHistoryMoveTop,
          ktHistoryRecyclerView, ktHistorySwipeLayout, binding_loadingLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
