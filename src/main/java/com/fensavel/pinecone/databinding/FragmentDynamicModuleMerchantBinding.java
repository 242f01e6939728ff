/*
 * Wraps the fragment_dynamic_module_merchant layout, whose root must be a SwipeRefreshLayout, and
 * exposes fifteen child views found by id plus the root as final fields. Both inflate overloads
 * end in bind, which resolves each id in a fixed order and then either builds the binding in one
 * constructor call or throws on the first id it cannot find. Once built, the object holds no other
 * state. The views themselves live in the view hierarchy and this object only keeps references to
 * them.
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
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;

public final class FragmentDynamicModuleMerchantBinding implements ViewBinding {
  /**
   * Same object as dynamicModuleSwipeRefresh; it is kept under this name so that getRoot can
   * return it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Chip dynamicMerchantBackBtn2;

  @NonNull
  public final AppCompatImageView dynamicMerchantEmptyIconIv2;

  @NonNull
  public final TextView dynamicMerchantEmptyPrimaryTextTv2;

  @NonNull
  public final TextView dynamicMerchantEmptySecondaryTextTv2;

  @NonNull
  public final ConstraintLayout dynamicMerchantEmptyView2;

  @NonNull
  public final ConstraintLayout dynamicMerchantLayout;

  @NonNull
  public final ConstraintLayout dynamicMerchantLoadingLayout2;

  @NonNull
  public final FloatingActionButton dynamicMerchantMoveTopFab;

  @NonNull
  public final ProgressBar dynamicMerchantProgressBar;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is the very view that
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout dynamicModuleSwipeRefresh;

  @NonNull
  public final AppBarLayout merchantAppbarLayout;

  @NonNull
  public final RecyclerView merchantModuleListRv;

  @NonNull
  public final ConstraintLayout merchantProductListLoadingLayout;

  @NonNull
  public final RecyclerView merchantProductListRecyclerView;

  @NonNull
  public final ProgressBar merchantProductProgressBar;

  @NonNull
  public final TabLayout tabLayout2;

  /**
   * Private, so instances come only from bind, after every argument has been found; the
   * constructor itself checks nothing.
   */
  private FragmentDynamicModuleMerchantBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Chip dynamicMerchantBackBtn2, @NonNull AppCompatImageView dynamicMerchantEmptyIconIv2,
      @NonNull TextView dynamicMerchantEmptyPrimaryTextTv2,
      @NonNull TextView dynamicMerchantEmptySecondaryTextTv2,
      @NonNull ConstraintLayout dynamicMerchantEmptyView2,
      @NonNull ConstraintLayout dynamicMerchantLayout,
      @NonNull ConstraintLayout dynamicMerchantLoadingLayout2,
      @NonNull FloatingActionButton dynamicMerchantMoveTopFab,
      @NonNull ProgressBar dynamicMerchantProgressBar,
      @NonNull SwipeRefreshLayout dynamicModuleSwipeRefresh,
      @NonNull AppBarLayout merchantAppbarLayout, @NonNull RecyclerView merchantModuleListRv,
      @NonNull ConstraintLayout merchantProductListLoadingLayout,
      @NonNull RecyclerView merchantProductListRecyclerView,
      @NonNull ProgressBar merchantProductProgressBar, @NonNull TabLayout tabLayout2) {
    this.rootView = rootView;
    this.dynamicMerchantBackBtn2 = dynamicMerchantBackBtn2;
    this.dynamicMerchantEmptyIconIv2 = dynamicMerchantEmptyIconIv2;
    this.dynamicMerchantEmptyPrimaryTextTv2 = dynamicMerchantEmptyPrimaryTextTv2;
    this.dynamicMerchantEmptySecondaryTextTv2 = dynamicMerchantEmptySecondaryTextTv2;
    this.dynamicMerchantEmptyView2 = dynamicMerchantEmptyView2;
    this.dynamicMerchantLayout = dynamicMerchantLayout;
    this.dynamicMerchantLoadingLayout2 = dynamicMerchantLoadingLayout2;
    this.dynamicMerchantMoveTopFab = dynamicMerchantMoveTopFab;
    this.dynamicMerchantProgressBar = dynamicMerchantProgressBar;
    this.dynamicModuleSwipeRefresh = dynamicModuleSwipeRefresh;
    this.merchantAppbarLayout = merchantAppbarLayout;
    this.merchantModuleListRv = merchantModuleListRv;
    this.merchantProductListLoadingLayout = merchantProductListLoadingLayout;
    this.merchantProductListRecyclerView = merchantProductListRecyclerView;
    this.merchantProductProgressBar = merchantProductProgressBar;
    this.tabLayout2 = tabLayout2;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers can use SwipeRefreshLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to be resolved against;
   * use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentDynamicModuleMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicModuleMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attachment is
    // always false here and is done by hand below, so the inflated view, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_dynamic_module_merchant, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicModuleMerchantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block with id still
    // holding the id that failed, while success returns from inside, so reaching that code means a
    // lookup failed.
    missingId: {
      // Lookup order is also report order: if both dynamicMerchantBackBtn2 and tabLayout2 were
      // absent, only dynamicMerchantBackBtn2 would appear in the message.
      id = R.id.dynamicMerchantBackBtn2;
      Chip dynamicMerchantBackBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantBackBtn2 == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantEmptyIconIv2;
      AppCompatImageView dynamicMerchantEmptyIconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantEmptyIconIv2 == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantEmptyPrimaryTextTv2;
      TextView dynamicMerchantEmptyPrimaryTextTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantEmptyPrimaryTextTv2 == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantEmptySecondaryTextTv2;
      TextView dynamicMerchantEmptySecondaryTextTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantEmptySecondaryTextTv2 == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantEmptyView2;
      ConstraintLayout dynamicMerchantEmptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantEmptyView2 == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantLayout;
      ConstraintLayout dynamicMerchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantLayout == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantLoadingLayout2;
      ConstraintLayout dynamicMerchantLoadingLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantLoadingLayout2 == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantMoveTopFab;
      FloatingActionButton dynamicMerchantMoveTopFab = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantMoveTopFab == null) {
        break missingId;
      }

      id = R.id.dynamicMerchantProgressBar;
      ProgressBar dynamicMerchantProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMerchantProgressBar == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing id among the nine above is reported first;
      // otherwise a root that is not a SwipeRefreshLayout fails here with ClassCastException
      // instead of the missing-view message.
      SwipeRefreshLayout dynamicModuleSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.merchantAppbarLayout;
      AppBarLayout merchantAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantAppbarLayout == null) {
        break missingId;
      }

      id = R.id.merchantModuleListRv;
      RecyclerView merchantModuleListRv = ViewBindings.findChildViewById(rootView, id);
      if (merchantModuleListRv == null) {
        break missingId;
      }

      id = R.id.merchantProductListLoadingLayout;
      ConstraintLayout merchantProductListLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductListLoadingLayout == null) {
        break missingId;
      }

      id = R.id.merchantProductListRecyclerView;
      RecyclerView merchantProductListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductListRecyclerView == null) {
        break missingId;
      }

      id = R.id.merchantProductProgressBar;
      ProgressBar merchantProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductProgressBar == null) {
        break missingId;
      }

      // Last lookup; passing it means all fifteen ids resolved.
      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and
      // dynamicModuleSwipeRefresh end up as the same object.
      return new FragmentDynamicModuleMerchantBinding((SwipeRefreshLayout) rootView,
          dynamicMerchantBackBtn2, dynamicMerchantEmptyIconIv2, dynamicMerchantEmptyPrimaryTextTv2,
          dynamicMerchantEmptySecondaryTextTv2, dynamicMerchantEmptyView2, dynamicMerchantLayout,
          dynamicMerchantLoadingLayout2, dynamicMerchantMoveTopFab, dynamicMerchantProgressBar,
          dynamicModuleSwipeRefresh, merchantAppbarLayout, merchantModuleListRv,
          merchantProductListLoadingLayout, merchantProductListRecyclerView,
          merchantProductProgressBar, tabLayout2);
    }
    // getResourceName yields the package:type/entry form, so the message names the id as declared
    // in resources rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException, so any caller that guards bind must catch that
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
