/*
 * Declares the data-binding class for the normal limited-campaign item row, which holds an image,
 * a name, two prices, a progress bar and a background. It exposes those child views as fields, and
 * static factories inflate or bind the layout through `ViewDataBinding`. The concrete subclass is
 * created by the data-binding runtime for this layout id. The factories without a component
 * argument fill in `DataBindingUtil.getDefaultComponent()` and delegate to the deprecated
 * overloads.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;
import com.dradadex.projectx.widget.CustomGradientProgressBar;

public abstract class RowLimitedCampaignNorItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomGradientProgressBar horizontalProgressBar;

    @NonNull
    public final RowOverlayImage limitedCampaignHomeNormalImg;

    @NonNull
    public final TextView limitedCampaignHomeNormalName;

    @NonNull
    public final TextView limitedCampaignHomeNormalOriginalPrice;

    @NonNull
    public final TextView limitedCampaignHomeNormalPrice;

    @NonNull
    public final ConstraintLayout limitedCampaignHomePriceLayout;

    @NonNull
    public final ShapeableImageView limitedCampaignItemBg;

    @NonNull
    public final ConstraintLayout limitedCampaignItemConstrain;

    /**
     * `_localFieldCount` tells the base class how many observable fields the layout expression
     * tracks. The view arguments are stored in final fields, so they stay fixed for the life of
     * the binding.
     */
    protected RowLimitedCampaignNorItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomGradientProgressBar horizontalProgressBar,
        RowOverlayImage limitedCampaignHomeNormalImg, TextView limitedCampaignHomeNormalName,
        TextView limitedCampaignHomeNormalOriginalPrice, TextView limitedCampaignHomeNormalPrice,
        ConstraintLayout limitedCampaignHomePriceLayout,
        ShapeableImageView limitedCampaignItemBg, ConstraintLayout limitedCampaignItemConstrain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalProgressBar = horizontalProgressBar;
        this.limitedCampaignHomeNormalImg = limitedCampaignHomeNormalImg;
        this.limitedCampaignHomeNormalName = limitedCampaignHomeNormalName;
        this.limitedCampaignHomeNormalOriginalPrice = limitedCampaignHomeNormalOriginalPrice;
        this.limitedCampaignHomeNormalPrice = limitedCampaignHomeNormalPrice;
        this.limitedCampaignHomePriceLayout = limitedCampaignHomePriceLayout;
        this.limitedCampaignItemBg = limitedCampaignItemBg;
        this.limitedCampaignItemConstrain = limitedCampaignItemConstrain;
    }

    /**
     * This is the usual entry point for adapters. With a non-null root and `attachToRoot` false,
     * the row gets the parent's layout params without being added to the parent.
     */
    @NonNull
    public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // `inflateInternal` inflates `row_limited_campaign_nor_item` and returns the binding the
        // runtime maps to that layout, typed by the explicit type argument.
        return ViewDataBinding.<RowLimitedCampaignNorItemBinding>inflateInternal(inflater, R.layout.row_limited_campaign_nor_item, root, attachToRoot, component);
    }

    @NonNull
    public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false, so the inflated row has no parent layout params.
        return ViewDataBinding.<RowLimitedCampaignNorItemBinding>inflateInternal(inflater, R.layout.row_limited_campaign_nor_item, null, false, component);
    }

    /**
     * Used when the view already exists, for example a recycled row. The view must come from this
     * same layout.
     */
    public static RowLimitedCampaignNorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLimitedCampaignNorItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base `bind` looks up the binding by layout id, and the cast relies on that layout
        // being mapped to this class.
        return (RowLimitedCampaignNorItemBinding)bind(component, view, R.layout.row_limited_campaign_nor_item);
    }
}
