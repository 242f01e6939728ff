/*
 * Provides view binding for the gallery container layout: inflate builds the view tree and bind
 * finds the fragment container by id, throwing if it is absent. The result holds the root
 * ConstraintLayout and the container.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class XprojGalleryContainerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navGalleryFragmentContainer;

  private XprojGalleryContainerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navGalleryFragmentContainer) {
    this.rootView = rootView;
    this.navGalleryFragmentContainer = navGalleryFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XprojGalleryContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XprojGalleryContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout parameters but not attached by the
    // inflater; it is attached once below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.xproj_gallery_container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XprojGalleryContainerActivityBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a missing view breaks out of it, so a single throw at the end reports the
    // id that was not found.
    missingId: {
      id = R.id.nav_gallery_fragment_container;
      FragmentContainerView navGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navGalleryFragmentContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException here.
      return new XprojGalleryContainerActivityBinding((ConstraintLayout) rootView,
          navGalleryFragmentContainer);
    }
    // The message carries the resource name, so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
