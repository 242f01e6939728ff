/*
 * Holds the gallery item layout's ConstraintLayout root and its single ImageView, found once so
 * callers avoid repeated lookups. Both inflate overloads inflate gallery_image_item and hand the
 * tree to bind. bind finds the image view by id and either builds the binding or throws an
 * exception that names the missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * A view binding class for the layout file `res/layout/gallery_image_item.xml`.
 * <p>
 * To create an instance of this class, use {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}, or
 * {@link #bind(android.view.View)} for an already inflated view.
 */
public final class GalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView galleryImgImageView;

  private GalleryImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView galleryImgImageView) {
    this.rootView = rootView;
    this.galleryImgImageView = galleryImgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching
    // happens explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the id that was
    // missing, so the single throw at the end can name it.
    missingId: {
      id = R.id.galleryImgImageView;
      ImageView galleryImgImageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryImgImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new GalleryImageItemBinding((ConstraintLayout) rootView, galleryImgImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
