/*
 * Binds the single gesture-capable image view of the row_gallery_center_image_item layout, which
 * bind requires to exist under a ConstraintLayout root.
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
import com.dradadex.projectx.widget.XGestureImageView;

public final class RowGalleryCenterImageItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view with id galleryBottomImageView, the same id name used in the bottom gallery
     * row, but here it must be an XGestureImageView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final XGestureImageView galleryBottomImageView;

    private RowGalleryCenterImageItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull XGestureImageView galleryBottomImageView) {
        this.rootView = rootView;
        this.galleryBottomImageView = galleryBottomImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGalleryCenterImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGalleryCenterImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_gallery_center_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGalleryCenterImageItemBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds galleryBottomImageView, the only id checked, and control goes to
        // the throw below.
        missingId:
        {
            id = R.id.galleryBottomImageView;
            XGestureImageView galleryBottomImageView = ViewBindings.findChildViewById(rootView, id);
            if (galleryBottomImageView == null) {
                break missingId;
            }

            // Casts the root only after the child is found, so a missing child is always reported
            // first.
            return new RowGalleryCenterImageItemBinding((ConstraintLayout) rootView,
                    galleryBottomImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
