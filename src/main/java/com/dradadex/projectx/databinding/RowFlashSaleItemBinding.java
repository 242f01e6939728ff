/*
 * Gives typed, final references to the children of the row_flash_sale_item layout, so callers can
 * reach its price, name, progress bar and other views without repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order, then either builds the binding or throws with the first id it could not find.
 * An instance holds only view references, all belonging to the one inflated row it was built from.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;
import com.dradadex.projectx.widget.CustomGradientProgressBar;

/**
 * Implements ViewBinding, so shared code can use any row binding the same way through getRoot.
 */
public final class RowFlashSaleItemBinding implements ViewBinding {

    /**
     * The inflated root view. bind casts it to ConstraintLayout only after every child lookup has
     * succeeded, so a root of another type fails with ClassCastException at that point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and is set once by the constructor. bind reaches the constructor
     * only after each lookup returned non-null, and the NonNull annotations rely on that.
     */
    @NonNull
    public final Barrier barrierBottomForPrice;

    @NonNull
    public final Barrier barrierTopForPrice;

    @NonNull
    public final RowOverlayImage ivCommodity;

    @NonNull
    public final LinearLayoutCompat llLimitedTags;

    @NonNull
    public final LinearLayoutCompat llPrice;

    @NonNull
    public final LinearLayoutCompat llRemind;

    /**
     * The lookup in bind is generic, so a view with this id but of another class fails with
     * ClassCastException when it is assigned, not when it is found.
     */
    @NonNull
    public final CustomGradientProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvCommodityName;

    @NonNull
    public final AppCompatTextView tvCta;

    @NonNull
    public final AppCompatTextView tvDisplayPrice;

    @NonNull
    public final AppCompatTextView tvDisplayPriceSuffix;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvRemind;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private RowFlashSaleItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Barrier barrierBottomForPrice,
                                    @NonNull Barrier barrierTopForPrice,
                                    @NonNull RowOverlayImage ivCommodity,
                                    @NonNull LinearLayoutCompat llLimitedTags,
                                    @NonNull LinearLayoutCompat llPrice,
                                    @NonNull LinearLayoutCompat llRemind,
                                    @NonNull CustomGradientProgressBar progressBar,
                                    @NonNull AppCompatTextView tvCommodityName,
                                    @NonNull AppCompatTextView tvCta,
                                    @NonNull AppCompatTextView tvDisplayPrice,
                                    @NonNull AppCompatTextView tvDisplayPriceSuffix,
                                    @NonNull AppCompatTextView tvLabel,
                                    @NonNull AppCompatTextView tvRemind) {
        this.rootView = rootView;
        this.barrierBottomForPrice = barrierBottomForPrice;
        this.barrierTopForPrice = barrierTopForPrice;
        this.ivCommodity = ivCommodity;
        this.llLimitedTags = llLimitedTags;
        this.llPrice = llPrice;
        this.llRemind = llRemind;
        this.progressBar = progressBar;
        this.tvCommodityName = tvCommodityName;
        this.tvCta = tvCta;
        this.tvDisplayPrice = tvDisplayPrice;
        this.tvDisplayPriceSuffix = tvDisplayPriceSuffix;
        this.tvLabel = tvLabel;
        this.tvRemind = tvRemind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no container to build layout
     * params from and are not applied.
     */
    @NonNull
    public static RowFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build layout params from
        // parent. It also returns the row root rather than parent, and the row root is what bind
        // needs.
        View root = inflater.inflate(R.layout.row_flash_sale_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFlashSaleItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores id before its lookup, so after a break id still names the view that
        // failed. For example, if tv_cta and tv_label are both absent, the message names only
        // tv_cta, because it is checked first.
        missingId:
        {
            id = R.id.barrier_bottom_for_price;
            // findChildViewById searches only the views below rootView, never rootView itself, and
            // returns null when none of them has the id.
            Barrier barrierBottomForPrice = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottomForPrice == null) {
                break missingId;
            }

            id = R.id.barrier_top_for_price;
            Barrier barrierTopForPrice = ViewBindings.findChildViewById(rootView, id);
            if (barrierTopForPrice == null) {
                break missingId;
            }

            id = R.id.iv_commodity;
            RowOverlayImage ivCommodity = ViewBindings.findChildViewById(rootView, id);
            if (ivCommodity == null) {
                break missingId;
            }

            id = R.id.ll_limited_tags;
            LinearLayoutCompat llLimitedTags = ViewBindings.findChildViewById(rootView, id);
            if (llLimitedTags == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_remind;
            LinearLayoutCompat llRemind = ViewBindings.findChildViewById(rootView, id);
            if (llRemind == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            CustomGradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_commodity_name;
            AppCompatTextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityName == null) {
                break missingId;
            }

            id = R.id.tv_cta;
            AppCompatTextView tvCta = ViewBindings.findChildViewById(rootView, id);
            if (tvCta == null) {
                break missingId;
            }

            id = R.id.tv_display_price;
            AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayPrice == null) {
                break missingId;
            }

            id = R.id.tv_display_price_suffix;
            AppCompatTextView tvDisplayPriceSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayPriceSuffix == null) {
                break missingId;
            }

            id = R.id.tv_label;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            // The root is cast only here, so a missing child is always reported before a wrong
            // root type would be.
            return new RowFlashSaleItemBinding((ConstraintLayout) rootView, barrierBottomForPrice,
                    barrierTopForPrice, ivCommodity, llLimitedTags, llPrice, llRemind, progressBar,
                    tvCommodityName, tvCta, tvDisplayPrice, tvDisplayPriceSuffix, tvLabel,
                    tvRemind);
        }
        // getResourceName returns the qualified package:type/entry name of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here as a NullPointerException, so dropping a required id from the
        // layout breaks at bind time rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
