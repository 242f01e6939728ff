/*
 * Binds the options row layout, a ConstraintLayout root with eight id'd children, among them an
 * inner ConstraintLayout, an ExpandableLayoutXProj, a LinearLayout, two plain Views and three
 * AppCompatTextViews. inflate produces the row detached, optionally adds it to a parent, and calls
 * bind on the row root. bind resolves all eight children by id in a fixed order and constructs the
 * binding only when every one exists. On the first missing child it throws a NullPointerException
 * carrying that child's resource name, so lookup order decides which id is reported when several
 * are absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.ExpandableLayoutXProj;

public final class RowOptionsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clOptions;

    @NonNull
    public final ExpandableLayoutXProj expandableLayout;

    @NonNull
    public final LinearLayout llSeeMoreOptions;

    @NonNull
    public final View optionsTitleLine;

    @NonNull
    public final View seeMoreLine;

    @NonNull
    public final AppCompatTextView tvItemOptionsTitle;

    @NonNull
    public final AppCompatTextView tvOptions;

    @NonNull
    public final AppCompatTextView tvSeeMoreOptions;

    /**
     * Private, so instances come only from bind, which has already checked all nine references for
     * null.
     */
    private RowOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOptions, @NonNull ExpandableLayoutXProj expandableLayout, @NonNull LinearLayout llSeeMoreOptions, @NonNull View optionsTitleLine, @NonNull View seeMoreLine, @NonNull AppCompatTextView tvItemOptionsTitle, @NonNull AppCompatTextView tvOptions, @NonNull AppCompatTextView tvSeeMoreOptions) {
        this.rootView = rootView;
        this.clOptions = clOptions;
        this.expandableLayout = expandableLayout;
        this.llSeeMoreOptions = llSeeMoreOptions;
        this.optionsTitleLine = optionsTitleLine;
        this.seeMoreLine = seeMoreLine;
        this.tvItemOptionsTitle = tvItemOptionsTitle;
        this.tvOptions = tvOptions;
        this.tvSeeMoreOptions = tvSeeMoreOptions;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the row root itself, not any parent it was attached to.
        return rootView;
    }

    @NonNull
    public static RowOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the row root, which bind
        // needs; attaching happens afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.row_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order; if cl_options exists but expandableLayout does not,
        // the break leaves id at R.id.expandableLayout and the remaining six are never searched.
        missingId:
        {
            id = R.id.cl_options;
            ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
            if (clOptions == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayoutXProj expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.ll_see_more_options;
            LinearLayout llSeeMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (llSeeMoreOptions == null) {
                break missingId;
            }

            id = R.id.options_title_line;
            View optionsTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (optionsTitleLine == null) {
                break missingId;
            }

            id = R.id.see_more_line;
            View seeMoreLine = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreLine == null) {
                break missingId;
            }

            id = R.id.tv_item_options_title;
            AppCompatTextView tvItemOptionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemOptionsTitle == null) {
                break missingId;
            }

            id = R.id.tv_options;
            AppCompatTextView tvOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvOptions == null) {
                break missingId;
            }

            id = R.id.tv_see_more_options;
            AppCompatTextView tvSeeMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMoreOptions == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the given root to
            // be a ConstraintLayout.
            return new RowOptionsBinding((ConstraintLayout) rootView, clOptions, expandableLayout,
                    llSeeMoreOptions, optionsTitleLine, seeMoreLine, tvItemOptionsTitle, tvOptions,
                    tvSeeMoreOptions);
        }
        // getResourceName converts the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
