/*
 * Holds typed references to the views of the subscribed_store_list_fragment layout: a progress
 * bar, an app bar, a back chip, an empty-state group with an icon and two texts, a floating button
 * and a recycler view. All of these sit inside a SwipeRefreshLayout that is also the root. inflate
 * builds the tree from the layout and hands the root to bind, which looks up each view by id in a
 * fixed order. The binding is constructed only when every view is found, and the first id that
 * cannot be found ends the lookup with a NullPointerException naming that id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fensavel.pinecone.R;

public final class SubscribedStoreListFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, and it is the same object as
   * subscribedListSwipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppBarLayout subscribedListAppbarLayout;

  @NonNull
  public final Chip subscribedListBackBtn;

  @NonNull
  public final AppCompatImageView subscribedListEmptyIconIv;

  @NonNull
  public final TextView subscribedListEmptyPrimaryTextTv;

  @NonNull
  public final TextView subscribedListEmptySecondaryTextTv;

  @NonNull
  public final ConstraintLayout subscribedListEmptyView;

  @NonNull
  public final FloatingActionButton subscribedListMoveTop;

  @NonNull
  public final SwipeRefreshLayout subscribedListSwipeRefresh;

  @NonNull
  public final RecyclerView subscribedStoresRv;

  private SubscribedStoreListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppBarLayout subscribedListAppbarLayout,
      @NonNull Chip subscribedListBackBtn, @NonNull AppCompatImageView subscribedListEmptyIconIv,
      @NonNull TextView subscribedListEmptyPrimaryTextTv,
      @NonNull TextView subscribedListEmptySecondaryTextTv,
      @NonNull ConstraintLayout subscribedListEmptyView,
      @NonNull FloatingActionButton subscribedListMoveTop,
      @NonNull SwipeRefreshLayout subscribedListSwipeRefresh,
      @NonNull RecyclerView subscribedStoresRv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.subscribedListAppbarLayout = subscribedListAppbarLayout;
    this.subscribedListBackBtn = subscribedListBackBtn;
    this.subscribedListEmptyIconIv = subscribedListEmptyIconIv;
    this.subscribedListEmptyPrimaryTextTv = subscribedListEmptyPrimaryTextTv;
    this.subscribedListEmptySecondaryTextTv = subscribedListEmptySecondaryTextTv;
    this.subscribedListEmptyView = subscribedListEmptyView;
    this.subscribedListMoveTop = subscribedListMoveTop;
    this.subscribedListSwipeRefresh = subscribedListSwipeRefresh;
    this.subscribedStoresRv = subscribedStoresRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout parameters. Attachment
    // happens just below, and then the same root goes to bind.
    View root = inflater.inflate(R.layout.subscribed_store_list_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedStoreListFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path below.
    missingId: {
      id = R.id.progressBar;
      // findChildViewById searches the children of rootView, not rootView itself.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subscribedListAppbarLayout;
      AppBarLayout subscribedListAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedListAppbarLayout == null) {
        break missingId;
      }

      id = R.id.subscribedListBackBtn;
      Chip subscribedListBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribedListBackBtn == null) {
        break missingId;
      }

      id = R.id.subscribedListEmptyIconIv;
      AppCompatImageView subscribedListEmptyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedListEmptyIconIv == null) {
        break missingId;
      }

      id = R.id.subscribedListEmptyPrimaryTextTv;
      TextView subscribedListEmptyPrimaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedListEmptyPrimaryTextTv == null) {
        break missingId;
      }

      id = R.id.subscribedListEmptySecondaryTextTv;
      TextView subscribedListEmptySecondaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedListEmptySecondaryTextTv == null) {
        break missingId;
      }

      id = R.id.subscribedListEmptyView;
      ConstraintLayout subscribedListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (subscribedListEmptyView == null) {
        break missingId;
      }

      id = R.id.subscribedListMoveTop;
      FloatingActionButton subscribedListMoveTop = ViewBindings.findChildViewById(rootView, id);
      if (subscribedListMoveTop == null) {
        break missingId;
      }

      // The swipe refresh layout is the root itself, and a search of the children would not return
      // it, so it is cast rather than looked up. A layout whose root is not a SwipeRefreshLayout
      // fails here with a ClassCastException.
      SwipeRefreshLayout subscribedListSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.subscribedStoresRv;
      RecyclerView subscribedStoresRv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedStoresRv == null) {
        break missingId;
      }

      return new SubscribedStoreListFragmentBinding((SwipeRefreshLayout) rootView, progressBar,
          subscribedListAppbarLayout, subscribedListBackBtn, subscribedListEmptyIconIv,
          subscribedListEmptyPrimaryTextTv, subscribedListEmptySecondaryTextTv,
          subscribedListEmptyView, subscribedListMoveTop, subscribedListSwipeRefresh,
          subscribedStoresRv);
    }
    // Turns the numeric id into its resource name so the message points at the view. For example,
    // a missing recycler view gives a name of the form package:id/subscribedStoresRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
