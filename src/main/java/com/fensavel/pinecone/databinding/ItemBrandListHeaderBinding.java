/*
 * Binds the item_brand_list_header layout: a NestedScrollView root holding two looping-advert
 * headers, a brand RecyclerView and an inner LinearLayout. bind finds each child by id and wraps
 * the two advert views through HeaderLoopingAdvertBinding.bind, so their own children are reached
 * via those nested bindings. It builds the instance once all four are found; the scroll view needs
 * no lookup because it is the root itself.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemBrandListHeaderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView_;

  /**
   * Nested binding for the advert view found under id bannerMiddle; use it rather than this class
   * to reach that view's children.
   */
  @NonNull
  public final HeaderLoopingAdvertBinding bannerMiddle;

  @NonNull
  public final HeaderLoopingAdvertBinding bannerTop;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  private ItemBrandListHeaderBinding(@NonNull NestedScrollView rootView_,
      @NonNull HeaderLoopingAdvertBinding bannerMiddle,
      @NonNull HeaderLoopingAdvertBinding bannerTop,
      @NonNull RecyclerView brandRecyclerView, @NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView) {
    this.rootView_ = rootView_;
    this.bannerMiddle = bannerMiddle;
    this.bannerTop = bannerTop;
    this.brandRecyclerView = brandRecyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBrandListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerMiddle;
      View bannerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (bannerMiddle == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so any exception it throws surfaces
      // here, before bannerTop is checked.
      HeaderLoopingAdvertBinding bindingBannerMiddle = HeaderLoopingAdvertBinding.bind(bannerMiddle);

      id = R.id.bannerTop;
      View bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }
      HeaderLoopingAdvertBinding bindingBannerTop = HeaderLoopingAdvertBinding.bind(bannerTop);

      id = R.id.brandRecyclerView;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      // The local is named rootView1 because the parameter already has the name rootView; this
      // lookup searches beneath the root for the child with id rootView.
      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      // scrollView and rootView_ end up the same object, both casts of the root.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ItemBrandListHeaderBinding((NestedScrollView) rootView, bindingBannerMiddle,
          bindingBannerTop, brandRecyclerView, rootView1, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
