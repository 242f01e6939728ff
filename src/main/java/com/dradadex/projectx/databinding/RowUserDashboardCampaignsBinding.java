/*
 * Abstract binding for the row_user_dashboard_campaigns layout. It exposes the campaign carousel
 * (a Banner from the com.youth.banner library), the campaign image and title, the carousel arrow,
 * and two ConstraintLayout containers. It also holds a nullable isFromBuy123 variable. The static
 * inflate overloads resolve to ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads resolve to the library's bind lookup. The concrete subclass supplies the views in its
 * constructor and implements the setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.youth.banner.Banner;

public abstract class RowUserDashboardCampaignsBinding extends ViewDataBinding {

    /**
     * Carousel widget from the com.youth.banner library. Its name is kept as spelled in the layout
     * id campaign_carousell.
     */
    @NonNull
    public final Banner campaignCarousell;

    @NonNull
    public final ImageView campaignImage;

    /**
     * Outer container for the campaign info. It is resolved to slot 1 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout campaignInfoBlock;

    /**
     * Inner container for the campaign info. It is resolved to slot 2 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout campaignInfoLayout;

    @NonNull
    public final TextView campaignTitle;

    @NonNull
    public final ImageView carousellArrow;

    /**
     * Holds the isFromBuy123 variable. It is null until the subclass's setter stores a value.
     */
    @Bindable
    protected Boolean mIsFromBuy123;

    /**
     * The parameter order follows the field order, not the slot order in the bindings array. The
     * subclass must pass each cast view in this order.
     */
    protected RowUserDashboardCampaignsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Banner campaignCarousell, ImageView campaignImage,
        ConstraintLayout campaignInfoBlock,
        ConstraintLayout campaignInfoLayout, TextView campaignTitle,
        ImageView carousellArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.campaignCarousell = campaignCarousell;
        this.campaignImage = campaignImage;
        this.campaignInfoBlock = campaignInfoBlock;
        this.campaignInfoLayout = campaignInfoLayout;
        this.campaignTitle = campaignTitle;
        this.carousellArrow = carousellArrow;
    }

    /**
     * The implementation decides whether a new value triggers a rebind.
     */
    public abstract void setIsFromBuy123(@Nullable Boolean value);

    @Nullable
    public Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    @NonNull
    public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaches it only when attachToRoot is true, and returns
        // the binding for the inflated view.
        return ViewDataBinding.<RowUserDashboardCampaignsBinding>inflateInternal(inflater, R.layout.row_user_dashboard_campaigns, root, attachToRoot, component);
    }

    @NonNull
    public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view is returned detached.
        return ViewDataBinding.<RowUserDashboardCampaignsBinding>inflateInternal(inflater, R.layout.row_user_dashboard_campaigns, null, false, component);
    }

    public static RowUserDashboardCampaignsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowUserDashboardCampaignsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from row_user_dashboard_campaigns.
        return (RowUserDashboardCampaignsBinding)bind(component, view, R.layout.row_user_dashboard_campaigns);
    }
}
