/*
 * Gives typed access to the option image row: a ConstraintLayout root holding a ShapeableImageView
 * and an AppCompatImageView, looked up by id. Inflation always runs detached, adds the row to the
 * parent only on request, and then passes the row's own root to bind. bind fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class RowOptionImageItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView galleryBottomImageView;

    @NonNull
    public final AppCompatImageView galleryMaskImageView;

    private RowOptionImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView galleryBottomImageView, @NonNull AppCompatImageView galleryMaskImageView) {
        this.rootView = rootView;
        this.galleryBottomImageView = galleryBottomImageView;
        this.galleryMaskImageView = galleryMaskImageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOptionImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout params are applied and the row is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOptionImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.row_option_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOptionImageItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it on the missing view, e.g.
        // galleryMaskImageView if only the first lookup succeeded.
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

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new RowOptionImageItemBinding((ConstraintLayout) rootView, galleryBottomImageView, galleryMaskImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
