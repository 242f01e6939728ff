/*
 * Holds direct references to the image view and the two buttons of the image viewer layout, each
 * looked up once by id. inflate builds the layout and hands it to bind. bind either returns the
 * filled holder or throws, naming the first of the three views it could not find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class FragmentImageViewerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView imageViewerImageView;


    public final AppCompatButton reCaptureButton;


    public final AppCompatButton usePhotoButton;

    private FragmentImageViewerBinding(ConstraintLayout rootView, ImageView imageViewerImageView,
            AppCompatButton reCaptureButton, AppCompatButton usePhotoButton) {
        this.rootView = rootView;
        this.imageViewerImageView = imageViewerImageView;
        this.reCaptureButton = reCaptureButton;
        this.usePhotoButton = usePhotoButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }


    @NonNull

    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because attaching is done on the next lines.
        // parent must therefore be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static FragmentImageViewerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id. On the first missing view, the break leaves id
        // naming that view for the error below.
        missingId: {
            id = R.id.imageViewerImageView;
            ImageView imageViewerImageView = ViewBindings.findChildViewById(rootView, id);
            if (imageViewerImageView == null) {
                break missingId;
            }

            id = R.id.reCaptureButton;
            AppCompatButton reCaptureButton = ViewBindings.findChildViewById(rootView, id);
            if (reCaptureButton == null) {
                break missingId;
            }

            id = R.id.usePhotoButton;
            AppCompatButton usePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (usePhotoButton == null) {
                break missingId;
            }

            // rootView must be the ConstraintLayout root of this layout, or the cast fails.
            return new FragmentImageViewerBinding((ConstraintLayout) rootView, imageViewerImageView,
                    reCaptureButton, usePhotoButton);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
