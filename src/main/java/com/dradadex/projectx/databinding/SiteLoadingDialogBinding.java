/*
 * Gives typed access to the site_loading_dialog layout: a LinearLayoutCompat root holding one
 * Lottie animation view. inflate always inflates without attaching and adds the view to the parent
 * itself when asked. Both paths end in bind, which looks up the animation by id and throws if it
 * is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dradadex.projectx.R;

public final class SiteLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView lavSite;

  private SiteLoadingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView lavSite) {
    this.rootView = rootView;
    this.lavSite = lavSite;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind. The parent is
    // still used to build the layout params.
    View root = inflater.inflate(R.layout.site_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every missing-view check jump to one error path; lav_site is the
    // only one checked.
    missingId: {
      id = R.id.lav_site;
      LottieAnimationView lavSite = ViewBindings.findChildViewById(rootView, id);
      if (lavSite == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new SiteLoadingDialogBinding((LinearLayoutCompat) rootView, lavSite);
    }
    // The error message names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
