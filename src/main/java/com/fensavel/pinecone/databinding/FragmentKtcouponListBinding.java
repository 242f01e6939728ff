/*
 * View binding for the coupon list layout, rooted at a FrameLayout. bind looks up the loading
 * layout and then the RecyclerView by ID, and wraps the loading layout in its own binding. If
 * either is missing, bind throws a NullPointerException that names the first ID not found.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * A view binding class for the layout called R.layout.fragment_ktcoupon_list.
 *
 * Relevant layout: layout/fragment_ktcoupon_list.xml
 */
public final class FragmentKtcouponListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is not a child found by ID, unlike the other fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included loading layout.
   */
  @NonNull
  public final ContentLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentKtcouponListBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingBinding loadingLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKtcouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtcouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only if attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ktcoupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtcouponListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the code after the block report which ID failed. For
    // example, if loadingLayout is present but recyclerView is not, the message names
    // recyclerView.
    missingId: {
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ContentLoadingBinding binding_loadingLayout = ContentLoadingBinding.bind(loadingLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentKtcouponListBinding((FrameLayout) rootView, binding_loadingLayout,
          recyclerView);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
