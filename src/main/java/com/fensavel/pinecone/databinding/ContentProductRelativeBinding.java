/*
 * Gives typed access to the views of the related-products layout: a LinearLayout root with a
 * TextView and a RecyclerView inside it. Both inflate overloads hand the new view tree to bind.
 * bind resolves the two children in order and either builds the holder or throws for the first ID
 * it cannot find. Callers get the root through getRoot and the children through the public final
 * fields.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ContentProductRelativeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreYouLike;

    @NonNull
    public final RecyclerView productRecommendedRecyclerView;

    /**
     * Private constructor. Instances only come from bind, after both lookups have succeeded.
     */
    private ContentProductRelativeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView moreYouLike,
            @NonNull RecyclerView productRecommendedRecyclerView) {
        this.rootView = rootView;
        this.moreYouLike = moreYouLike;
        this.productRecommendedRecyclerView = productRecommendedRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentProductRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentProductRelativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always deferred: the parent is passed only so the inflater can size the
        // root's layout params. addView below does the attaching, and it throws if attachToParent
        // is true while parent is null.
        View root = inflater.inflate(R.layout.content_product_relative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentProductRelativeBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its ID for the error message.
        int id;
        // Because id is set just before each search, breaking out reports the view that failed. If
        // moreYouLike is absent, the second lookup never runs and moreYouLike's resource name is
        // reported.
        missingId: {
            id = R.id.moreYouLike;
            TextView moreYouLike = ViewBindings.findChildViewById(rootView, id);
            if (moreYouLike == null) {
                break missingId;
            }

            id = R.id.productRecommendedRecyclerView;
            RecyclerView productRecommendedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (productRecommendedRecyclerView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root element is not a LinearLayout.
            return new ContentProductRelativeBinding((LinearLayout) rootView, moreYouLike,
                    productRecommendedRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
