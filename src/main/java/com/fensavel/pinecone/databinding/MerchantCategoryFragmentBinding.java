/*
 * Wraps the merchant_category_fragment layout so callers get typed references to its child views.
 * Either inflate overload builds the view tree and hands it to bind. bind checks each required
 * child in a fixed order, casts the root to SwipeRefreshLayout and fills the final fields once
 * through the private constructor. getRoot then gives the caller the tree to place, and the fields
 * never change after construction.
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

import com.google.android.material.chip.Chip;
import com.fensavel.pinecone.R;

public final class MerchantCategoryFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as
   * merchantCategorySwipeRefresh, since bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView merchantCategoryFragRv;

  @NonNull
  public final Chip merchantCategoryPageBackBtn;

  @NonNull
  public final AppCompatImageView merchantCategoryPageEmptyIconIv;

  @NonNull
  public final TextView merchantCategoryPageEmptyPrimaryTextTv;

  @NonNull
  public final TextView merchantCategoryPageEmptySecondaryTextTv;

  @NonNull
  public final ConstraintLayout merchantCategoryPageEmptyView;

  @NonNull
  public final ConstraintLayout merchantCategoryPageLoadingLayout;

  @NonNull
  public final ProgressBar merchantCategoryPageProgressBar;

  @NonNull
  public final ConstraintLayout merchantCategoryPageTopDivider;

  /**
   * Not looked up by id: bind assigns the root itself here, so anything set on this field acts on
   * the page's root view.
   */
  @NonNull
  public final SwipeRefreshLayout merchantCategorySwipeRefresh;

  /**
   * Private so instances come only from bind, which has already checked that every argument
   * exists; the constructor stores them without further checks.
   */
  private MerchantCategoryFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView merchantCategoryFragRv, @NonNull Chip merchantCategoryPageBackBtn,
      @NonNull AppCompatImageView merchantCategoryPageEmptyIconIv,
      @NonNull TextView merchantCategoryPageEmptyPrimaryTextTv,
      @NonNull TextView merchantCategoryPageEmptySecondaryTextTv,
      @NonNull ConstraintLayout merchantCategoryPageEmptyView,
      @NonNull ConstraintLayout merchantCategoryPageLoadingLayout,
      @NonNull ProgressBar merchantCategoryPageProgressBar,
      @NonNull ConstraintLayout merchantCategoryPageTopDivider,
      @NonNull SwipeRefreshLayout merchantCategorySwipeRefresh) {
    this.rootView = rootView;
    this.merchantCategoryFragRv = merchantCategoryFragRv;
    this.merchantCategoryPageBackBtn = merchantCategoryPageBackBtn;
    this.merchantCategoryPageEmptyIconIv = merchantCategoryPageEmptyIconIv;
    this.merchantCategoryPageEmptyPrimaryTextTv = merchantCategoryPageEmptyPrimaryTextTv;
    this.merchantCategoryPageEmptySecondaryTextTv = merchantCategoryPageEmptySecondaryTextTv;
    this.merchantCategoryPageEmptyView = merchantCategoryPageEmptyView;
    this.merchantCategoryPageLoadingLayout = merchantCategoryPageLoadingLayout;
    this.merchantCategoryPageProgressBar = merchantCategoryPageProgressBar;
    this.merchantCategoryPageTopDivider = merchantCategoryPageTopDivider;
    this.merchantCategorySwipeRefresh = merchantCategorySwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied and the
   * root is left unattached.
   */
  @NonNull
  public static MerchantCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // always false here and done below instead, because attaching during inflate would return the
    // parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.merchant_category_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a SwipeRefreshLayout whose descendants hold all nine looked-up
   * ids with the expected view classes; otherwise the call ends in a NullPointerException naming
   * the first missing id, or a ClassCastException, and never returns a partly filled binding.
   */
  @NonNull
  public static MerchantCategoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if the back chip is absent, the RecyclerView lookup passes, id is set to
    // R.id.merchantCategoryPageBackBtn, the null check breaks out, and the message ends with that
    // id's name in package:id/merchantCategoryPageBackBtn form.
    missingId: {
      id = R.id.merchantCategoryFragRv;
      RecyclerView merchantCategoryFragRv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryFragRv == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageBackBtn;
      Chip merchantCategoryPageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageBackBtn == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageEmptyIconIv;
      AppCompatImageView merchantCategoryPageEmptyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageEmptyIconIv == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageEmptyPrimaryTextTv;
      TextView merchantCategoryPageEmptyPrimaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageEmptyPrimaryTextTv == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageEmptySecondaryTextTv;
      TextView merchantCategoryPageEmptySecondaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageEmptySecondaryTextTv == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageEmptyView;
      ConstraintLayout merchantCategoryPageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageEmptyView == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageLoadingLayout;
      ConstraintLayout merchantCategoryPageLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageLoadingLayout == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageProgressBar;
      ProgressBar merchantCategoryPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageProgressBar == null) {
        break missingId;
      }

      id = R.id.merchantCategoryPageTopDivider;
      ConstraintLayout merchantCategoryPageTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryPageTopDivider == null) {
        break missingId;
      }

      // The swipe-refresh view is the root itself, so no lookup or id check is needed; this cast
      // assumes the layout's top element is a SwipeRefreshLayout.
      SwipeRefreshLayout merchantCategorySwipeRefresh = (SwipeRefreshLayout) rootView;

      return new MerchantCategoryFragmentBinding((SwipeRefreshLayout) rootView,
          merchantCategoryFragRv, merchantCategoryPageBackBtn, merchantCategoryPageEmptyIconIv,
          merchantCategoryPageEmptyPrimaryTextTv, merchantCategoryPageEmptySecondaryTextTv,
          merchantCategoryPageEmptyView, merchantCategoryPageLoadingLayout,
          merchantCategoryPageProgressBar, merchantCategoryPageTopDivider, merchantCategorySwipeRefresh);
    }
    // Reached only through a break, so id still holds the failing lookup's id; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
