/*
 * Declares the data-binding class for the normal limited-campaign home section. It holds a
 * background, a countdown, an icon, title and "more" views, and an included recycler layout with
 * its own binding. It carries one layout variable, `isBuy123`, whose setter is implemented by the
 * generated subclass. Static factories inflate or bind `row_limited_campaign_normal_home` through
 * `ViewDataBinding`, and the overloads without a component use
 * `DataBindingUtil.getDefaultComponent()`.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public abstract class RowLimitedCampaignNormalHomeBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView bgSpecial;

    @NonNull
    public final CountDownView limitedCampaignHomeCountDown;

    @NonNull
    public final ImageView limitedCampaignHomeIc;

    @NonNull
    public final TextView limitedCampaignHomeMore;

    @NonNull
    public final ImageView limitedCampaignHomeTitle;

    @NonNull
    public final ConstraintLayout limitedCampaignNormalConstraint;

    /**
     * This is the binding of an included layout, not a single view. Reach the recycler and its
     * siblings through this object's own fields.
     */
    @NonNull
    public final RowXRvLayoutmanagerBinding limitedCampaignNormalRv;

    /**
     * This is backing storage for the layout variable. It is null until `setIsBuy123` is called,
     * and layout expressions that read it must handle null.
     */
    @Bindable
    protected Boolean mIsBuy123;

    protected RowLimitedCampaignNormalHomeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView bgSpecial,
        CountDownView limitedCampaignHomeCountDown, ImageView limitedCampaignHomeIc,
        TextView limitedCampaignHomeMore, ImageView limitedCampaignHomeTitle,
        ConstraintLayout limitedCampaignNormalConstraint,
        RowXRvLayoutmanagerBinding limitedCampaignNormalRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSpecial = bgSpecial;
        this.limitedCampaignHomeCountDown = limitedCampaignHomeCountDown;
        this.limitedCampaignHomeIc = limitedCampaignHomeIc;
        this.limitedCampaignHomeMore = limitedCampaignHomeMore;
        this.limitedCampaignHomeTitle = limitedCampaignHomeTitle;
        this.limitedCampaignNormalConstraint = limitedCampaignNormalConstraint;
        this.limitedCampaignNormalRv = limitedCampaignNormalRv;
    }

    /**
     * The subclass stores the value, marks its dirty bit and requests a rebind. Setting the field
     * directly would skip that rebind.
     */
    public abstract void setIsBuy123(@Nullable Boolean isBuy123);

    @Nullable
    public Boolean getIsBuy123() {
        return mIsBuy123;
    }

    @NonNull
    public static RowLimitedCampaignNormalHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With `attachToRoot` false, the parent only supplies layout params, and the section is
        // returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLimitedCampaignNormalHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowLimitedCampaignNormalHomeBinding>inflateInternal(inflater, R.layout.row_limited_campaign_normal_home, root, attachToRoot, component);
    }

    @NonNull
    public static RowLimitedCampaignNormalHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLimitedCampaignNormalHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout params.
        return ViewDataBinding.<RowLimitedCampaignNormalHomeBinding>inflateInternal(inflater, R.layout.row_limited_campaign_normal_home, null, false, component);
    }

    public static RowLimitedCampaignNormalHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLimitedCampaignNormalHomeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from this layout; the cast depends on the runtime
        // mapping that layout id to this class.
        return (RowLimitedCampaignNormalHomeBinding)bind(component, view, R.layout.row_limited_campaign_normal_home);
    }
}
