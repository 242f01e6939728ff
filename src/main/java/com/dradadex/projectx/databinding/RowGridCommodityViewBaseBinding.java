/*
 * Binds the children of the row_grid_commodity_view_base layout: containers, flexbox tag areas,
 * image views and text views for price, name, rank and sold count. Both inflate overloads inflate
 * the layout and hand its root to bind. bind checks each required child id in a fixed order and
 * throws on the first one that is absent. The root ConstraintLayout is exposed twice, as getRoot
 * and as rowGridItemBase, so callers can use either to reach the whole row.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

/**
 * Implements ViewBinding, so code written against that interface can take this row and add getRoot
 * to a container.
 */
public final class RowGridCommodityViewBaseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContentContainer;

    @NonNull
    public final ConstraintLayout bottomContentLayout;

    @NonNull
    public final ConstraintLayout rewardTagContainer;

    @NonNull
    public final FlexboxLayout rewardTagFlexBoxLayout;

    /**
     * The same object that getRoot returns. bind takes it straight from the root rather than
     * looking it up, because the child search never matches the root itself.
     */
    @NonNull
    public final ConstraintLayout rowGridItemBase;

    /**
     * Like every public view field here, it is non-null once constructed, because bind throws
     * before construction if the id is absent.
     */
    @NonNull
    public final ImageView searchPageFavoriteButtonImageView;

    @NonNull
    public final FlexboxLayout searchPageFeatureTagFlexBox;

    @NonNull
    public final TextView searchPageFinalPriceTextView;

    /**
     * Must be the app's RowOverlayImage. A view with this id but another class makes bind throw
     * ClassCastException at the assignment.
     */
    @NonNull
    public final RowOverlayImage searchPageImageView;

    @NonNull
    public final TextView searchPageItemNameTextView;

    @NonNull
    public final TextView searchPagePriceSuffixTextView;

    /**
     * Both searchPageRankingLayout and searchPageRankingTextView are required, so a layout variant
     * without ranking views cannot be bound by this class.
     */
    @NonNull
    public final ConstraintLayout searchPageRankingLayout;

    @NonNull
    public final TextView searchPageRankingTextView;

    @NonNull
    public final TextView searchPageSoldCountTextView;

    @NonNull
    public final ImageView searchPageTagImageView;

    @NonNull
    public final ConstraintLayout searchPageTagLayout;

    /**
     * Private, so bind is the only path to an instance, and every argument has been checked as
     * non-null or taken from the root.
     */
    private RowGridCommodityViewBaseBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout bottomContentContainer,
                                            @NonNull ConstraintLayout bottomContentLayout,
                                            @NonNull ConstraintLayout rewardTagContainer,
                                            @NonNull FlexboxLayout rewardTagFlexBoxLayout,
                                            @NonNull ConstraintLayout rowGridItemBase,
                                            @NonNull ImageView searchPageFavoriteButtonImageView,
                                            @NonNull FlexboxLayout searchPageFeatureTagFlexBox,
                                            @NonNull TextView searchPageFinalPriceTextView,
                                            @NonNull RowOverlayImage searchPageImageView,
                                            @NonNull TextView searchPageItemNameTextView,
                                            @NonNull TextView searchPagePriceSuffixTextView,
                                            @NonNull ConstraintLayout searchPageRankingLayout,
                                            @NonNull TextView searchPageRankingTextView,
                                            @NonNull TextView searchPageSoldCountTextView,
                                            @NonNull ImageView searchPageTagImageView,
                                            @NonNull ConstraintLayout searchPageTagLayout) {
        this.rootView = rootView;
        this.bottomContentContainer = bottomContentContainer;
        this.bottomContentLayout = bottomContentLayout;
        this.rewardTagContainer = rewardTagContainer;
        this.rewardTagFlexBoxLayout = rewardTagFlexBoxLayout;
        this.rowGridItemBase = rowGridItemBase;
        this.searchPageFavoriteButtonImageView = searchPageFavoriteButtonImageView;
        this.searchPageFeatureTagFlexBox = searchPageFeatureTagFlexBox;
        this.searchPageFinalPriceTextView = searchPageFinalPriceTextView;
        this.searchPageImageView = searchPageImageView;
        this.searchPageItemNameTextView = searchPageItemNameTextView;
        this.searchPagePriceSuffixTextView = searchPagePriceSuffixTextView;
        this.searchPageRankingLayout = searchPageRankingLayout;
        this.searchPageRankingTextView = searchPageRankingTextView;
        this.searchPageSoldCountTextView = searchPageSoldCountTextView;
        this.searchPageTagImageView = searchPageTagImageView;
        this.searchPageTagLayout = searchPageTagLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params. The
     * three-argument overload supplies a parent for that.
     */
    @NonNull
    public static RowGridCommodityViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGridCommodityViewBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToParent is false here so that the inflater returns the row root instead of
        // parent. Attaching, when requested, is done by hand on the next line.
        View root = inflater.inflate(R.layout.row_grid_commodity_view_base, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGridCommodityViewBaseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup and is left unchanged on a break. For example, with
        // rewardTagContainer absent, the exception names rewardTagContainer, and none of the later
        // ids are searched.
        missingId:
        {
            id = R.id.bottomContentContainer;
            // findChildViewById searches only the views below rootView and returns null when none
            // has the id, which triggers the break.
            ConstraintLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContentContainer == null) {
                break missingId;
            }

            id = R.id.bottomContentLayout;
            ConstraintLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomContentLayout == null) {
                break missingId;
            }

            id = R.id.rewardTagContainer;
            ConstraintLayout rewardTagContainer = ViewBindings.findChildViewById(rootView, id);
            if (rewardTagContainer == null) {
                break missingId;
            }

            id = R.id.rewardTagFlexBoxLayout;
            FlexboxLayout rewardTagFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardTagFlexBoxLayout == null) {
                break missingId;
            }

            // Only a cast, so this step cannot break out of the block. If the root is not a
            // ConstraintLayout, it throws ClassCastException here, before the remaining children
            // are checked.
            ConstraintLayout rowGridItemBase = (ConstraintLayout) rootView;

            // The lookups resume after the root assignment, keeping the alphabetical order of the
            // field names. This order decides which id is reported when several are missing.
            id = R.id.searchPageFavoriteButtonImageView;
            ImageView searchPageFavoriteButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageFavoriteButtonImageView == null) {
                break missingId;
            }

            id = R.id.searchPageFeatureTagFlexBox;
            FlexboxLayout searchPageFeatureTagFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (searchPageFeatureTagFlexBox == null) {
                break missingId;
            }

            id = R.id.searchPageFinalPriceTextView;
            TextView searchPageFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageFinalPriceTextView == null) {
                break missingId;
            }

            id = R.id.searchPageImageView;
            // The found view is cast to RowOverlayImage at this assignment, so a different view
            // class with this id fails here instead of breaking out of the block.
            RowOverlayImage searchPageImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageImageView == null) {
                break missingId;
            }

            id = R.id.searchPageItemNameTextView;
            TextView searchPageItemNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageItemNameTextView == null) {
                break missingId;
            }

            id = R.id.searchPagePriceSuffixTextView;
            TextView searchPagePriceSuffixTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPagePriceSuffixTextView == null) {
                break missingId;
            }

            id = R.id.searchPageRankingLayout;
            ConstraintLayout searchPageRankingLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchPageRankingLayout == null) {
                break missingId;
            }

            id = R.id.searchPageRankingTextView;
            TextView searchPageRankingTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageRankingTextView == null) {
                break missingId;
            }

            id = R.id.searchPageSoldCountTextView;
            TextView searchPageSoldCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageSoldCountTextView == null) {
                break missingId;
            }

            id = R.id.searchPageTagImageView;
            ImageView searchPageTagImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchPageTagImageView == null) {
                break missingId;
            }

            id = R.id.searchPageTagLayout;
            ConstraintLayout searchPageTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchPageTagLayout == null) {
                break missingId;
            }

            // Reached only when every lookup has returned a view. The root appears twice in the
            // arguments, as rootView and as rowGridItemBase.
            return new RowGridCommodityViewBaseBinding((ConstraintLayout) rootView,
                    bottomContentContainer, bottomContentLayout, rewardTagContainer,
                    rewardTagFlexBoxLayout, rowGridItemBase, searchPageFavoriteButtonImageView,
                    searchPageFeatureTagFlexBox, searchPageFinalPriceTextView, searchPageImageView,
                    searchPageItemNameTextView, searchPagePriceSuffixTextView,
                    searchPageRankingLayout, searchPageRankingTextView, searchPageSoldCountTextView,
                    searchPageTagImageView, searchPageTagLayout);
        }
        // getResourceName turns the failing numeric id into its qualified package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required child stops binding with a NullPointerException, so no instance ever
        // holds a null view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
