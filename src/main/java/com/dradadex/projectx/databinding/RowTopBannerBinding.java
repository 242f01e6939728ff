/*
 * View binding for row_top_banner.xml that inflates or wraps the layout, verifies that the
 * banner_image child is present, and exposes it together with the root, which is also published
 * under a second name.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.youth.banner.Banner;

/**
 * A view binding class for the layout file row_top_banner.xml.
 * <p>
 * To get an instance of a view binding class, call {@code inflate} or {@code bind}.
 */
public final class RowTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerImage;

  /**
   * Refers to the same object as rootView, because bind assigns it from rootView instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout mainTopBanner;

  private RowTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerImage,
      @NonNull ConstraintLayout mainTopBanner) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.mainTopBanner = mainTopBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation even though attach is false. Adding the root
    // afterwards makes attachToParent take effect, and a null parent with true throws.
    View root = inflater.inflate(R.layout.row_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only banner_image is looked up; if it is missing, id still names it when the block is
      // left.
      id = R.id.banner_image;
      Banner bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      ConstraintLayout mainTopBanner = (ConstraintLayout) rootView;

      return new RowTopBannerBinding((ConstraintLayout) rootView, bannerImage, mainTopBanner);
    }
    // Turns the numeric id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
