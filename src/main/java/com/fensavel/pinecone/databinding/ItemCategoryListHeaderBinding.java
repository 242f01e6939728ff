/*
 * Maps item_category_list_header, whose root is an AppBarLayout, to typed fields. These are two
 * RecyclerViews, three LinearLayouts, two image views, a GlideBannerLayout and a TabLayout.
 * inflate builds the view tree and hands it to bind, which looks up the children by id in a fixed
 * order. The binding is made only when all nine lookups succeed. The root appears twice: as the
 * private root and as the public appbarLayout.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.GlideBannerLayout;

public final class ItemCategoryListHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as the private root: bind casts the passed view instead of searching for a
   * child.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout catPopProduct;

  @NonNull
  public final RecyclerView categoryHeader;

  @NonNull
  public final LinearLayout categoryHeaderLayout;

  @NonNull
  public final LinearLayout categoryIndicator;

  @NonNull
  public final RecyclerView categoryPopular;

  @NonNull
  public final AppCompatImageView fakeBanner;

  @NonNull
  public final GlideBannerLayout loopingBanner;

  @NonNull
  public final AppCompatImageView seasonal;

  @NonNull
  public final TabLayout tabLayout;

  private ItemCategoryListHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout catPopProduct,
      @NonNull RecyclerView categoryHeader, @NonNull LinearLayout categoryHeaderLayout,
      @NonNull LinearLayout categoryIndicator, @NonNull RecyclerView categoryPopular,
      @NonNull AppCompatImageView fakeBanner, @NonNull GlideBannerLayout loopingBanner,
      @NonNull AppCompatImageView seasonal, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.catPopProduct = catPopProduct;
    this.categoryHeader = categoryHeader;
    this.categoryHeaderLayout = categoryHeaderLayout;
    this.categoryIndicator = categoryIndicator;
    this.categoryPopular = categoryPopular;
    this.fakeBanner = fakeBanner;
    this.loopingBanner = loopingBanner;
    this.seasonal = seasonal;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be derived from it; the explicit addView below runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_category_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an inflated item_category_list_header; nine child ids are required, and the
   * root itself must be an AppBarLayout.
   */
  @NonNull
  public static ItemCategoryListHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block and report its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException at once, before any id is checked.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // Each lookup first stores its id, so the error path can name the view that stopped the
      // chain.
      id = R.id.cat_pop_product;
      LinearLayout catPopProduct = ViewBindings.findChildViewById(rootView, id);
      if (catPopProduct == null) {
        break missingId;
      }

      id = R.id.categoryHeader;
      RecyclerView categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.categoryHeaderLayout;
      LinearLayout categoryHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderLayout == null) {
        break missingId;
      }

      id = R.id.categoryIndicator;
      LinearLayout categoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (categoryIndicator == null) {
        break missingId;
      }

      id = R.id.category_popular;
      RecyclerView categoryPopular = ViewBindings.findChildViewById(rootView, id);
      if (categoryPopular == null) {
        break missingId;
      }

      id = R.id.fakeBanner;
      AppCompatImageView fakeBanner = ViewBindings.findChildViewById(rootView, id);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.loopingBanner;
      // The found view is typed as GlideBannerLayout by assignment; if the view under that id has
      // another class, the assignment fails with ClassCastException, not the missing-view error.
      GlideBannerLayout loopingBanner = ViewBindings.findChildViewById(rootView, id);
      if (loopingBanner == null) {
        break missingId;
      }

      id = R.id.seasonal;
      AppCompatImageView seasonal = ViewBindings.findChildViewById(rootView, id);
      if (seasonal == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as appbarLayout, so getRoot and
      // appbarLayout refer to one view.
      return new ItemCategoryListHeaderBinding((AppBarLayout) rootView, appbarLayout, catPopProduct,
          categoryHeader, categoryHeaderLayout, categoryIndicator, categoryPopular, fakeBanner,
          loopingBanner, seasonal, tabLayout);
    }
    // Reached only by a break, when id holds the first absent view, for example R.id.tabLayout if
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
