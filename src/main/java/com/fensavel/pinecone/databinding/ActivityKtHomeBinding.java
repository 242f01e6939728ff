/*
 * Holds typed references to the home layout's views: a ConstraintLayout root, a ConstraintLayout
 * with a FlexboxLayout inside the bottom bar, and a FrameLayout. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind resolves bottomNaviBarFlexbox, then
 * bottomNaviBarLayout, then homeFragmentContent, and builds the holder only when every lookup
 * succeeds. Because the checks run in that order, the error names the flexbox id whenever it is
 * missing, even if later views are missing too.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fensavel.pinecone.R;

public final class ActivityKtHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout bottomNaviBarFlexbox;

  @NonNull
  public final ConstraintLayout bottomNaviBarLayout;

  @NonNull
  public final FrameLayout homeFragmentContent;

  private ActivityKtHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout bottomNaviBarFlexbox,
      @NonNull ConstraintLayout bottomNaviBarLayout,
      @NonNull FrameLayout homeFragmentContent) {
    this.rootView = rootView;
    this.bottomNaviBarFlexbox = bottomNaviBarFlexbox;
    this.bottomNaviBarLayout = bottomNaviBarLayout;
    this.homeFragmentContent = homeFragmentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens
    // separately below, which keeps the parent out of bind.
    View root = inflater.inflate(R.layout.activity_kt_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomNaviBarFlexbox;
      FlexboxLayout bottomNaviBarFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomNaviBarFlexbox == null) {
        break missingId;
      }

      id = R.id.bottomNaviBarLayout;
      ConstraintLayout bottomNaviBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNaviBarLayout == null) {
        break missingId;
      }

      id = R.id.homeFragmentContent;
      FrameLayout homeFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContent == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when all three children are found.
      return new ActivityKtHomeBinding((ConstraintLayout) rootView, bottomNaviBarFlexbox,
          bottomNaviBarLayout, homeFragmentContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example a name ending in id/homeFragmentContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
