/*
 * Gives typed references into the merchant_products_fragment layout, whose root is a
 * SwipeRefreshLayout holding a TabLayout, a RecyclerView, a FloatingActionButton, a Chip and empty
 * and loading views. The inflate overloads create the tree and call bind. bind finds eleven
 * children in a fixed order, takes the root itself as the swipe-refresh field, and throws on the
 * first missing id before any object exists. The private constructor stores the twelve public
 * views, and getRoot returns the same root object that merchantProductSwipeRefresh holds.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;

public final class MerchantProductsFragmentBinding implements ViewBinding {
  /**
   * Same object as merchantProductSwipeRefresh; both come from casting the bound root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton merchantProductFragMoveTopFab;

  @NonNull
  public final RecyclerView merchantProductFragRv;

  @NonNull
  public final TabLayout merchantProductFragTabLayout;

  @NonNull
  public final Chip merchantProductPageBackBtn;

  @NonNull
  public final AppCompatImageView merchantProductPageEmptyIconIv;

  @NonNull
  public final TextView merchantProductPageEmptyPrimaryTextTv;

  @NonNull
  public final TextView merchantProductPageEmptySecondaryTextTv;

  @NonNull
  public final ConstraintLayout merchantProductPageEmptyView;

  @NonNull
  public final ConstraintLayout merchantProductPageLoadingLayout;

  @NonNull
  public final ProgressBar merchantProductPageProgressBar;

  /**
   * Not looked up by id: bind uses the root here, so the layout's SwipeRefreshLayout must be its
   * top element, not a child.
   */
  @NonNull
  public final SwipeRefreshLayout merchantProductSwipeRefresh;

  /**
   * Looked up last, after the root assignment; unlike the swipe-refresh field, it must be a
   * descendant of the root.
   */
  @NonNull
  public final ConstraintLayout merchantProductsLayout;

  /**
   * Private: only bind builds instances, and only once every lookup has returned non-null.
   */
  private MerchantProductsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton merchantProductFragMoveTopFab,
      @NonNull RecyclerView merchantProductFragRv, @NonNull TabLayout merchantProductFragTabLayout,
      @NonNull Chip merchantProductPageBackBtn,
      @NonNull AppCompatImageView merchantProductPageEmptyIconIv,
      @NonNull TextView merchantProductPageEmptyPrimaryTextTv,
      @NonNull TextView merchantProductPageEmptySecondaryTextTv,
      @NonNull ConstraintLayout merchantProductPageEmptyView,
      @NonNull ConstraintLayout merchantProductPageLoadingLayout,
      @NonNull ProgressBar merchantProductPageProgressBar,
      @NonNull SwipeRefreshLayout merchantProductSwipeRefresh,
      @NonNull ConstraintLayout merchantProductsLayout) {
    this.rootView = rootView;
    this.merchantProductFragMoveTopFab = merchantProductFragMoveTopFab;
    this.merchantProductFragRv = merchantProductFragRv;
    this.merchantProductFragTabLayout = merchantProductFragTabLayout;
    this.merchantProductPageBackBtn = merchantProductPageBackBtn;
    this.merchantProductPageEmptyIconIv = merchantProductPageEmptyIconIv;
    this.merchantProductPageEmptyPrimaryTextTv = merchantProductPageEmptyPrimaryTextTv;
    this.merchantProductPageEmptySecondaryTextTv = merchantProductPageEmptySecondaryTextTv;
    this.merchantProductPageEmptyView = merchantProductPageEmptyView;
    this.merchantProductPageLoadingLayout = merchantProductPageLoadingLayout;
    this.merchantProductPageProgressBar = merchantProductPageProgressBar;
    this.merchantProductSwipeRefresh = merchantProductSwipeRefresh;
    this.merchantProductsLayout = merchantProductsLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so layout params on the root element are not
   * applied until the caller adds the root to a container.
   */
  @NonNull
  public static MerchantProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root rather than the parent; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.merchant_products_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if the root is
   * not a SwipeRefreshLayout or an id holds another view class; it never returns a partly filled
   * binding.
   */
  @NonNull
  public static MerchantProductsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if the TabLayout is absent, the button and list lookups pass, id becomes
    // R.id.merchantProductFragTabLayout, and the break skips the other eight lookups and the root
    // cast; the message names that tab id.
    missingId: {
      id = R.id.merchantProductFragMoveTopFab;
      FloatingActionButton merchantProductFragMoveTopFab = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductFragMoveTopFab == null) {
        break missingId;
      }

      id = R.id.merchantProductFragRv;
      RecyclerView merchantProductFragRv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductFragRv == null) {
        break missingId;
      }

      id = R.id.merchantProductFragTabLayout;
      TabLayout merchantProductFragTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductFragTabLayout == null) {
        break missingId;
      }

      id = R.id.merchantProductPageBackBtn;
      Chip merchantProductPageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductPageBackBtn == null) {
        break missingId;
      }

      id = R.id.merchantProductPageEmptyIconIv;
      AppCompatImageView merchantProductPageEmptyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductPageEmptyIconIv == null) {
        break missingId;
      }

      id = R.id.merchantProductPageEmptyPrimaryTextTv;
      TextView merchantProductPageEmptyPrimaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductPageEmptyPrimaryTextTv == null) {
        break missingId;
      }

      id = R.id.merchantProductPageEmptySecondaryTextTv;
      TextView merchantProductPageEmptySecondaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductPageEmptySecondaryTextTv == null) {
        break missingId;
      }

      id = R.id.merchantProductPageEmptyView;
      ConstraintLayout merchantProductPageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductPageEmptyView == null) {
        break missingId;
      }

      id = R.id.merchantProductPageLoadingLayout;
      ConstraintLayout merchantProductPageLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductPageLoadingLayout == null) {
        break missingId;
      }

      id = R.id.merchantProductPageProgressBar;
      ProgressBar merchantProductPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductPageProgressBar == null) {
        break missingId;
      }

      // Placed between lookups, this leaves id at the progress bar's value, which does no harm
      // because no break follows until id is set again; a root of another class throws
      // ClassCastException here, before the merchantProductsLayout check.
      SwipeRefreshLayout merchantProductSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.merchantProductsLayout;
      ConstraintLayout merchantProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductsLayout == null) {
        break missingId;
      }

      return new MerchantProductsFragmentBinding((SwipeRefreshLayout) rootView,
          merchantProductFragMoveTopFab, merchantProductFragRv, merchantProductFragTabLayout,
          merchantProductPageBackBtn, merchantProductPageEmptyIconIv,
          merchantProductPageEmptyPrimaryTextTv, merchantProductPageEmptySecondaryTextTv,
          merchantProductPageEmptyView, merchantProductPageLoadingLayout,
          merchantProductPageProgressBar, merchantProductSwipeRefresh, merchantProductsLayout);
    }
    // Reached only by a break; getResourceName gives a name such as
    // package:id/merchantProductsLayout for the id left by that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
