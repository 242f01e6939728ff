/*
 * Binds the views of item_catgory_list_header, whose root is an AppBarLayout, to typed fields.
 * inflate creates the tree and passes it to bind. bind takes the root itself as appbarLayout and
 * looks up the other nine children by id. It stops at the first one absent and throws a
 * NullPointerException that names it. rootView and appbarLayout end up referring to the same
 * object, so either reaches the root.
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

public final class ItemCatgoryListHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than searching for
   * it.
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

  /**
   * Typed as GlideBannerLayout; a view of another class under this id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final GlideBannerLayout loopingBanner;

  @NonNull
  public final AppCompatImageView seasonal;

  @NonNull
  public final TabLayout tabLayout;

  private ItemCatgoryListHeaderBinding(@NonNull AppBarLayout rootView,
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
    // Returns the AppBarLayout that bind received, the same instance as appbarLayout.
    return rootView;
  }

  @NonNull
  public static ItemCatgoryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatgoryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; when attachToParent is true it must be
    // non-null, or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_catgory_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatgoryListHeaderBinding bind(@NonNull View rootView) {
    // Any absent child breaks out to the error below with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not an AppBarLayout fails at once with
      // ClassCastException rather than the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      // From here, lookups run in a fixed order; if both categoryPopular and seasonal are absent,
      // the error names categoryPopular, the first one reached.
      id = R.id.catPopProduct;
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

      id = R.id.categoryPopular;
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
      GlideBannerLayout loopingBanner = ViewBindings.findChildViewById(rootView, id);
      if (loopingBanner == null) {
        break missingId;
      }

      id = R.id.seasonal;
      AppCompatImageView seasonal = ViewBindings.findChildViewById(rootView, id);
      if (seasonal == null) {
        break missingId;
      }

      id = com.dradadex.projectx.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, matching the constructor's @NonNull
      // parameters.
      return new ItemCatgoryListHeaderBinding((AppBarLayout) rootView, appbarLayout, catPopProduct,
          categoryHeader, categoryHeaderLayout, categoryIndicator, categoryPopular, fakeBanner,
          loopingBanner, seasonal, tabLayout);
    }
    // id holds the lookup that failed; getResourceName turns it into a readable name, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
