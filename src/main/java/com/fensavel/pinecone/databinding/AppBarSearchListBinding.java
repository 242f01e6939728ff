/*
 * Wraps the app_bar_search_list layout in a binding whose public final fields hold its toolbar,
 * tab strip, search panels, filter controls, lists and loading view. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks each required view up by id in a
 * fixed order and passes them all to the private constructor, so a returned binding never has an
 * unset field. The first id that finds no view stops the lookups and raises a NullPointerException
 * naming that id. The loading view is wrapped in a nested ContentLoadingBinding rather than stored
 * as a plain view.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;

/**
 * Keeps only the view references taken at bind time and never searches again, so each field keeps
 * pointing at the view found then, even if the hierarchy is later changed.
 */
public final class AppBarSearchListBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to LinearLayout only after every lookup
   * succeeds, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView clearFilterStarBtn;

  @NonNull
  public final FrameLayout clearFilterStarLayout;

  @NonNull
  public final TextView clearFilterStarText;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView hotSearchKeyword;

  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final RecyclerView hotSearchRecyclerView;

  /**
   * Nested binding for the view found under the loading id, giving callers that included layout's
   * own children without a second search.
   */
  @NonNull
  public final ContentLoadingBinding loading;

  @NonNull
  public final LinearLayout menuFilter;

  @NonNull
  public final NestedScrollView merchantSearchEmptyLayout;

  @NonNull
  public final ConstraintLayout merchantSearchEmptyLogoAndText;

  @NonNull
  public final FloatingActionButton moveTop;

  /**
   * Its id, like the one for tabLayout, comes from another package's R class rather than this
   * package's R, but it must still match a view inside this layout or bind fails.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final TextView relativeSearchKeyword;

  @NonNull
  public final RecyclerView searchCatRV;

  @NonNull
  public final LinearLayout searchTermLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets each
   * field be marked NonNull.
   */
  private AppBarSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView clearFilterStarBtn,
      @NonNull FrameLayout clearFilterStarLayout, @NonNull TextView clearFilterStarText,
      @NonNull ImageView filterIcon, @NonNull TextView hotSearchKeyword,
      @NonNull LinearLayout hotSearchLayout, @NonNull RecyclerView hotSearchRecyclerView,
      @NonNull ContentLoadingBinding loading, @NonNull LinearLayout menuFilter,
      @NonNull NestedScrollView merchantSearchEmptyLayout,
      @NonNull ConstraintLayout merchantSearchEmptyLogoAndText,
      @NonNull FloatingActionButton moveTop, @NonNull IRecyclerView recyclerView,
      @NonNull TextView relativeSearchKeyword, @NonNull RecyclerView searchCatRV,
      @NonNull LinearLayout searchTermLayout, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clearFilterStarBtn = clearFilterStarBtn;
    this.clearFilterStarLayout = clearFilterStarLayout;
    this.clearFilterStarText = clearFilterStarText;
    this.filterIcon = filterIcon;
    this.hotSearchKeyword = hotSearchKeyword;
    this.hotSearchLayout = hotSearchLayout;
    this.hotSearchRecyclerView = hotSearchRecyclerView;
    this.loading = loading;
    this.menuFilter = menuFilter;
    this.merchantSearchEmptyLayout = merchantSearchEmptyLayout;
    this.merchantSearchEmptyLogoAndText = merchantSearchEmptyLogoAndText;
    this.moveTop = moveTop;
    this.recyclerView = recyclerView;
    this.relativeSearchKeyword = relativeSearchKeyword;
    this.searchCatRV = searchCatRV;
    this.searchTermLayout = searchTermLayout;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppBarSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, which is the view bind needs; parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.app_bar_search_list, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so on a break the variable names exactly
    // the view that was not found, and later ids are never checked. For example, if appbarLayout
    // is found but clear_filter_star_btn is not, the block exits with id holding the
    // clear_filter_star_btn id.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.clear_filter_star_btn;
      AppCompatImageView clearFilterStarBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterStarBtn == null) {
        break missingId;
      }

      id = R.id.clear_filter_star_layout;
      FrameLayout clearFilterStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterStarLayout == null) {
        break missingId;
      }

      id = R.id.clear_filter_star_text;
      TextView clearFilterStarText = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterStarText == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.hot_search_keyword;
      TextView hotSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchKeyword == null) {
        break missingId;
      }

      id = R.id.hot_search_layout;
      LinearLayout hotSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      id = R.id.hot_search_recycler_view;
      RecyclerView hotSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because it is only used as the root passed to
      // ContentLoadingBinding.bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ContentLoadingBinding binding_loading = ContentLoadingBinding.bind(loading);

      id = R.id.menu_filter;
      LinearLayout menuFilter = ViewBindings.findChildViewById(rootView, id);
      if (menuFilter == null) {
        break missingId;
      }

      id = R.id.merchantSearchEmptyLayout;
      NestedScrollView merchantSearchEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantSearchEmptyLayout == null) {
        break missingId;
      }

      id = R.id.merchantSearchEmptyLogoAndText;
      ConstraintLayout merchantSearchEmptyLogoAndText = ViewBindings.findChildViewById(rootView, id);
      if (merchantSearchEmptyLogoAndText == null) {
        break missingId;
      }

      id = R.id.moveTop;
      FloatingActionButton moveTop = ViewBindings.findChildViewById(rootView, id);
      if (moveTop == null) {
        break missingId;
      }

      // findChildViewById matches by integer id only, so an id from another package's R class
      // works here as long as the layout's view carries that same id.
      id = com.dradadex.projectx.R.id.recyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_search_keyword;
      TextView relativeSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearchKeyword == null) {
        break missingId;
      }

      id = R.id.searchCatRV;
      RecyclerView searchCatRV = ViewBindings.findChildViewById(rootView, id);
      if (searchCatRV == null) {
        break missingId;
      }

      id = R.id.search_term_layout;
      LinearLayout searchTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTermLayout == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = com.dradadex.projectx.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root itself is cast here rather than
      // looked up.
      return new AppBarSearchListBinding((LinearLayout) rootView, appbarLayout, clearFilterStarBtn,
          clearFilterStarLayout, clearFilterStarText, filterIcon, hotSearchKeyword, hotSearchLayout,
          hotSearchRecyclerView, binding_loading, menuFilter, merchantSearchEmptyLayout,
          merchantSearchEmptyLogoAndText, moveTop, recyclerView, relativeSearchKeyword, searchCatRV,
          searchTermLayout, swipeLayout, tabLayout, toolbar);
    }
    // getResourceName turns the integer id into its full package:type/name form, so when toolbar
    // is the first view not found the message ends in that package name followed by id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
