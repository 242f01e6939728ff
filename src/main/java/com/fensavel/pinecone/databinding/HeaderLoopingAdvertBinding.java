/*
 * Binds the header_looping_advert layout: a FrameLayout root holding two required children, an
 * AppCompatImageView and a GlideBannerLayout. bind looks them up by ID, fakeBanner first. The
 * first one not found ends binding with a NullPointerException that names it. Otherwise both are
 * stored in final fields alongside the root.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.GlideBannerLayout;

public final class HeaderLoopingAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView fakeBanner;

  @NonNull
  public final GlideBannerLayout loopingBanner;

  private HeaderLoopingAdvertBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView fakeBanner, @NonNull GlideBannerLayout loopingBanner) {
    this.rootView = rootView;
    this.fakeBanner = fakeBanner;
    this.loopingBanner = loopingBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLoopingAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLoopingAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. parent, if given, only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_looping_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLoopingAdvertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If fakeBanner is missing, the break leaves id as R.id.fakeBanner and loopingBanner is never
    // looked up. If only loopingBanner is missing, id has already been reassigned to
    // R.id.loopingBanner, and that name is reported.
    missingId: {
      id = R.id.fakeBanner;
      AppCompatImageView fakeBanner = ViewBindings.findChildViewById(rootView, id);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.loopingBanner;
      // Because the result is generic, it is cast to GlideBannerLayout on assignment. A view with
      // this ID of another class throws ClassCastException instead of yielding null.
      GlideBannerLayout loopingBanner = ViewBindings.findChildViewById(rootView, id);
      if (loopingBanner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children have been found.
      return new HeaderLoopingAdvertBinding((FrameLayout) rootView, fakeBanner, loopingBanner);
    }
    // Reached only through a break. The recorded ID is turned into its resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
