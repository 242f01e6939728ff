/*
 * Wraps the recommend-title row layout, whose root is a CardView, and keeps typed references to
 * its divider ConstraintLayout and title TextView. The inflate overloads create the row detached,
 * optionally add it to a parent, and pass the row root to bind. bind looks up each child by id and
 * builds the instance only when both are found; a missing child ends in a NullPointerException
 * naming its resource.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Recommend Title Module
 */
public final class RowModuleRecommendCommodityTitleBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout xProjAutoSuggestionPageRecommendTitleDivider;

    @NonNull
    public final TextView xProjAutoSuggestionPageRecommendTitleTextView;

    private RowModuleRecommendCommodityTitleBinding(@NonNull CardView rootView, @NonNull ConstraintLayout xProjAutoSuggestionPageRecommendTitleDivider, @NonNull TextView xProjAutoSuggestionPageRecommendTitleTextView) {
        this.rootView = rootView;
        this.xProjAutoSuggestionPageRecommendTitleDivider = xProjAutoSuggestionPageRecommendTitleDivider;
        this.xProjAutoSuggestionPageRecommendTitleTextView = xProjAutoSuggestionPageRecommendTitleTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowModuleRecommendCommodityTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container layout params are applied and the row stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowModuleRecommendCommodityTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand afterwards keeps root as the row itself, so bind searches the row
        // rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_module_recommend_commodity_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowModuleRecommendCommodityTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first child not found, e.g.
        // the title view if only the divider exists.
        missingId:
        {
            id = R.id.xProjAutoSuggestionPageRecommendTitleDivider;
            ConstraintLayout xProjAutoSuggestionPageRecommendTitleDivider = ViewBindings.findChildViewById(rootView, id);
            if (xProjAutoSuggestionPageRecommendTitleDivider == null) {
                break missingId;
            }

            id = R.id.xProjAutoSuggestionPageRecommendTitleTextView;
            TextView xProjAutoSuggestionPageRecommendTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (xProjAutoSuggestionPageRecommendTitleTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CardView.
            return new RowModuleRecommendCommodityTitleBinding((CardView) rootView, xProjAutoSuggestionPageRecommendTitleDivider,
                    xProjAutoSuggestionPageRecommendTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
