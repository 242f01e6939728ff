/*
 * Binds the product photo layout, whose CoordinatorLayout root carries an app bar, a close button,
 * a RecyclerView container and a photo count TextView. inflate produces the tree, and bind
 * resolves each required child by ID in field order, failing with the first missing ID. The root
 * itself is exposed twice, through getRoot and as mainContent.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ActivityProductPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView container;

  /**
   * Same object as the root view; bind assigns it from the root rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView photoCountIndicator;

  private ActivityProductPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull ImageView closeBtn, @NonNull RecyclerView container,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView photoCountIndicator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeBtn = closeBtn;
    this.container = container;
    this.mainContent = mainContent;
    this.photoCountIndicator = photoCountIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_product_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If, say, appbar and closeBtn are found but container is not, id still holds R.id.container
    // when the break fires and the exception reports that name; photoCountIndicator is then never
    // looked up.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // mainContent needs no lookup or null check because it is the root cast to
      // CoordinatorLayout; a root of any other type throws ClassCastException here.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.photoCountIndicator;
      TextView photoCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoCountIndicator == null) {
        break missingId;
      }

      return new ActivityProductPhotoBinding((CoordinatorLayout) rootView, appbar, closeBtn,
          container, mainContent, photoCountIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
