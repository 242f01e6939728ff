/*
 * Binds the two image views of the row_gallery_bottom_image_item layout under its ConstraintLayout
 * root. inflate produces the root and delegates to bind, which requires both children before it
 * creates an instance.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public final class RowGalleryBottomImageItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView galleryBottomImageView;

    /**
     * Found by id galleryMaskImageView. Like the other field, it is guaranteed non-null because
     * bind throws before construction if it is missing.
     */
    @NonNull
    public final AppCompatImageView galleryMaskImageView;

    private RowGalleryBottomImageItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ShapeableImageView galleryBottomImageView,
                                             @NonNull AppCompatImageView galleryMaskImageView) {
        this.rootView = rootView;
        this.galleryBottomImageView = galleryBottomImageView;
        this.galleryMaskImageView = galleryMaskImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGalleryBottomImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGalleryBottomImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // A non-null parent supplies layout params for the root. A true attachToParent then
        // requires that parent be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.row_gallery_bottom_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGalleryBottomImageItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The image view is checked before the mask view, so if both are absent, the exception
        // names galleryBottomImageView.
        missingId:
        {
            id = R.id.galleryBottomImageView;
            ShapeableImageView galleryBottomImageView = ViewBindings.findChildViewById(rootView, id);
            if (galleryBottomImageView == null) {
                break missingId;
            }

            id = R.id.galleryMaskImageView;
            AppCompatImageView galleryMaskImageView = ViewBindings.findChildViewById(rootView, id);
            if (galleryMaskImageView == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed.
            return new RowGalleryBottomImageItemBinding((ConstraintLayout) rootView,
                    galleryBottomImageView, galleryMaskImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
