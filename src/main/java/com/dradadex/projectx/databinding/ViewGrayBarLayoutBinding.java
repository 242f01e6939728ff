/*
 * Holds typed references to every view of the gray bar layout, looked up once so callers need no
 * per-view searches. The inflate overloads inflate the layout without attaching it, optionally add
 * the root to the parent, and then pass the root to bind. bind looks up each required child by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The root is also exposed as rlGrayBar, so that field and getRoot return the same RelativeLayout.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public final class ViewGrayBarLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clGrayBar;

    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final Barrier icCouponBarrier;

    @NonNull
    public final AppCompatImageView ivCoupon;

    @NonNull
    public final AppCompatImageView ivCtaText;

    @NonNull
    public final AppCompatImageView ivGrayBarCta;

    /**
     * Returned by getRoot; bind casts the same root view for both this field and rlGrayBar.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlGrayBar;

    @NonNull
    public final AppCompatTextView tvCountDownText;

    @NonNull
    public final AppCompatTextView tvHeadingText;

    /**
     * Called only from bind after every lookup has succeeded, so none of the fields is ever null.
     */
    private ViewGrayBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clGrayBar,
            @NonNull CountDownView countDownView, @NonNull Barrier icCouponBarrier,
            @NonNull AppCompatImageView ivCoupon, @NonNull AppCompatImageView ivCtaText,
            @NonNull AppCompatImageView ivGrayBarCta, @NonNull RelativeLayout rlGrayBar,
            @NonNull AppCompatTextView tvCountDownText, @NonNull AppCompatTextView tvHeadingText) {
        this.rootView = rootView;
        this.clGrayBar = clGrayBar;
        this.countDownView = countDownView;
        this.icCouponBarrier = icCouponBarrier;
        this.ivCoupon = ivCoupon;
        this.ivCtaText = ivCtaText;
        this.ivGrayBarCta = ivGrayBarCta;
        this.rlGrayBar = rlGrayBar;
        this.tvCountDownText = tvCountDownText;
        this.tvHeadingText = tvHeadingText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGrayBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must add getRoot() to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGrayBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the inflated root rather than
        // the parent, which is what bind needs; the parent is still used to build layout params.
        View root = inflater.inflate(R.layout.view_gray_bar_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGrayBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found, so the code after the block can report it.
        missingId: {
            id = R.id.cl_gray_bar;
            ConstraintLayout clGrayBar = ViewBindings.findChildViewById(rootView, id);
            if (clGrayBar == null) {
                break missingId;
            }

            id = R.id.count_down_view;
            CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.ic_coupon_barrier;
            Barrier icCouponBarrier = ViewBindings.findChildViewById(rootView, id);
            if (icCouponBarrier == null) {
                break missingId;
            }

            id = R.id.iv_coupon;
            AppCompatImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.iv_cta_text;
            AppCompatImageView ivCtaText = ViewBindings.findChildViewById(rootView, id);
            if (ivCtaText == null) {
                break missingId;
            }

            id = R.id.iv_gray_bar_cta;
            AppCompatImageView ivGrayBarCta = ViewBindings.findChildViewById(rootView, id);
            if (ivGrayBarCta == null) {
                break missingId;
            }

            // The root itself serves as the bar container with no lookup; a root that is not a
            // RelativeLayout fails with ClassCastException instead of the missing-view error.
            RelativeLayout rlGrayBar = (RelativeLayout) rootView;

            id = R.id.tv_count_down_text;
            AppCompatTextView tvCountDownText = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownText == null) {
                break missingId;
            }

            id = R.id.tv_heading_text;
            AppCompatTextView tvHeadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingText == null) {
                break missingId;
            }

            return new ViewGrayBarLayoutBinding((RelativeLayout) rootView, clGrayBar, countDownView, icCouponBarrier,
                    ivCoupon, ivCtaText, ivGrayBarCta, rlGrayBar, tvCountDownText, tvHeadingText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
