/*
 * Holds direct references to the id'd views of the check-in layout so callers can reach them
 * without repeated lookups. The inflate overloads turn R.layout.activity_ktcheck_in into a view
 * tree and hand its root to bind. bind finds each required child by id in a fixed order, then
 * either builds the binding through the private constructor or throws naming the first id not
 * found. The root must be a LinearLayout, because bind casts it. All fields are final and set
 * once, so a binding stays tied to the one tree it was bound to.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.CircleImageView;
import com.fensavel.pinecone.view.GlideBannerLayout;

public final class ActivityKtcheckInBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
     * contract from View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * CircleImageView comes from this project's view package. The view with id avatar must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView backgroundImg;

    @NonNull
    public final AppCompatImageView backgroundImgMask;

    /**
     * A MaterialCardView, as are checkInLayout and ruleCardview; bind requires each one to be
     * found as that class.
     */
    @NonNull
    public final MaterialCardView bannerCardview;

    @NonNull
    public final View bannerMargin;

    @NonNull
    public final TextView checkGiftList;

    @NonNull
    public final TextView checkInBtn;

    @NonNull
    public final TextView checkInLabel;

    @NonNull
    public final MaterialCardView checkInLayout;

    @NonNull
    public final TextView consecutiveDays;

    /**
     * Days 1 to 7 each get four views: a check image, a divider, a gift image and a text. They are
     * held as separate fields rather than an array, so code that updates every day must name each
     * field by hand.
     */
    @NonNull
    public final AppCompatImageView day1Check;

    @NonNull
    public final View day1Divider;

    @NonNull
    public final AppCompatImageView day1Gift;

    @NonNull
    public final TextView day1Text;

    @NonNull
    public final AppCompatImageView day2Check;

    @NonNull
    public final View day2Divider;

    @NonNull
    public final AppCompatImageView day2Gift;

    @NonNull
    public final TextView day2Text;

    @NonNull
    public final AppCompatImageView day3Check;

    @NonNull
    public final View day3Divider;

    @NonNull
    public final AppCompatImageView day3Gift;

    @NonNull
    public final TextView day3Text;

    @NonNull
    public final AppCompatImageView day4Check;

    @NonNull
    public final View day4Divider;

    @NonNull
    public final AppCompatImageView day4Gift;

    @NonNull
    public final TextView day4Text;

    @NonNull
    public final AppCompatImageView day5Check;

    @NonNull
    public final View day5Divider;

    @NonNull
    public final AppCompatImageView day5Gift;

    @NonNull
    public final TextView day5Text;

    @NonNull
    public final AppCompatImageView day6Check;

    @NonNull
    public final View day6Divider;

    @NonNull
    public final AppCompatImageView day6Gift;

    @NonNull
    public final TextView day6Text;

    @NonNull
    public final AppCompatImageView day7Check;

    @NonNull
    public final View day7Divider;

    @NonNull
    public final AppCompatImageView day7Gift;

    @NonNull
    public final TextView day7Text;

    /**
     * The only day-numbered view with no check, gift or text beside it. bind still requires it, so
     * the layout must keep the day8_divider id.
     */
    @NonNull
    public final View day8Divider;

    @NonNull
    public final AppCompatImageView fakeBanner;

    @NonNull
    public final RecyclerView historyRv;

    @NonNull
    public final TextView labelConsecutiveDays;

    @NonNull
    public final TextView labelDay;

    /**
     * A FrameLayout, unlike the other label fields, which are TextViews, so text cannot be set on
     * it directly. Any text lives in its children, which this binding does not hold.
     */
    @NonNull
    public final FrameLayout labelGuessYouLike;

    @NonNull
    public final TextView labelHistory;

    @NonNull
    public final TextView labelSuggest;

    @NonNull
    public final TextView loginRegTv;

    /**
     * Typed as the project's GlideBannerLayout. Like every other field, it is only looked up by
     * this class, never configured.
     */
    @NonNull
    public final GlideBannerLayout loopingBanner;

    /**
     * Bound to the id named recyclerview. It is one of four RecyclerView fields, alongside
     * historyRv, ruleRv and suggestRv, and nothing here sets an adapter or layout manager on any
     * of them.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final MaterialCardView ruleCardview;

    @NonNull
    public final TextView ruleMoreBtn;

    @NonNull
    public final RecyclerView ruleRv;

    @NonNull
    public final RecyclerView suggestRv;

    /**
     * A child found under the root, not the root itself, since the root is the LinearLayout held
     * in rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView usernameTv;

    /**
     * Stores each view without checks; bind is the only caller. Many parameters share a type, such
     * as TextView or View, so swapping two of them in the call at the end of bind would still
     * compile and quietly point a field at the wrong view.
     */
    private ActivityKtcheckInBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull AppCompatImageView backgroundImg, @NonNull AppCompatImageView backgroundImgMask,
            @NonNull MaterialCardView bannerCardview, @NonNull View bannerMargin,
            @NonNull TextView checkGiftList, @NonNull TextView checkInBtn, @NonNull TextView checkInLabel,
            @NonNull MaterialCardView checkInLayout, @NonNull TextView consecutiveDays,
            @NonNull AppCompatImageView day1Check, @NonNull View day1Divider,
            @NonNull AppCompatImageView day1Gift, @NonNull TextView day1Text, @NonNull AppCompatImageView day2Check,
            @NonNull View day2Divider, @NonNull AppCompatImageView day2Gift, @NonNull TextView day2Text,
            @NonNull AppCompatImageView day3Check, @NonNull View day3Divider,
            @NonNull AppCompatImageView day3Gift, @NonNull TextView day3Text, @NonNull AppCompatImageView day4Check,
            @NonNull View day4Divider, @NonNull AppCompatImageView day4Gift, @NonNull TextView day4Text,
            @NonNull AppCompatImageView day5Check, @NonNull View day5Divider,
            @NonNull AppCompatImageView day5Gift, @NonNull TextView day5Text, @NonNull AppCompatImageView day6Check,
            @NonNull View day6Divider, @NonNull AppCompatImageView day6Gift, @NonNull TextView day6Text,
            @NonNull AppCompatImageView day7Check, @NonNull View day7Divider,
            @NonNull AppCompatImageView day7Gift, @NonNull TextView day7Text, @NonNull View day8Divider,
            @NonNull AppCompatImageView fakeBanner, @NonNull RecyclerView historyRv,
            @NonNull TextView labelConsecutiveDays, @NonNull TextView labelDay,
            @NonNull FrameLayout labelGuessYouLike, @NonNull TextView labelHistory,
            @NonNull TextView labelSuggest, @NonNull TextView loginRegTv,
            @NonNull GlideBannerLayout loopingBanner, @NonNull RecyclerView recyclerview,
            @NonNull MaterialCardView ruleCardview, @NonNull TextView ruleMoreBtn,
            @NonNull RecyclerView ruleRv, @NonNull RecyclerView suggestRv,
            @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView usernameTv) {
        // Plain assignments. The binding never looks views up again, so a re-inflated tree needs a
        // new binding.
        this.rootView = rootView;
        this.avatar = avatar;
        this.backgroundImg = backgroundImg;
        this.backgroundImgMask = backgroundImgMask;
        this.bannerCardview = bannerCardview;
        this.bannerMargin = bannerMargin;
        this.checkGiftList = checkGiftList;
        this.checkInBtn = checkInBtn;
        this.checkInLabel = checkInLabel;
        this.checkInLayout = checkInLayout;
        this.consecutiveDays = consecutiveDays;
        this.day1Check = day1Check;
        this.day1Divider = day1Divider;
        this.day1Gift = day1Gift;
        this.day1Text = day1Text;
        this.day2Check = day2Check;
        this.day2Divider = day2Divider;
        this.day2Gift = day2Gift;
        this.day2Text = day2Text;
        this.day3Check = day3Check;
        this.day3Divider = day3Divider;
        this.day3Gift = day3Gift;
        this.day3Text = day3Text;
        this.day4Check = day4Check;
        this.day4Divider = day4Divider;
        this.day4Gift = day4Gift;
        this.day4Text = day4Text;
        this.day5Check = day5Check;
        this.day5Divider = day5Divider;
        this.day5Gift = day5Gift;
        this.day5Text = day5Text;
        this.day6Check = day6Check;
        this.day6Divider = day6Divider;
        this.day6Gift = day6Gift;
        this.day6Text = day6Text;
        this.day7Check = day7Check;
        this.day7Divider = day7Divider;
        this.day7Gift = day7Gift;
        this.day7Text = day7Text;
        this.day8Divider = day8Divider;
        this.fakeBanner = fakeBanner;
        this.historyRv = historyRv;
        this.labelConsecutiveDays = labelConsecutiveDays;
        this.labelDay = labelDay;
        this.labelGuessYouLike = labelGuessYouLike;
        this.labelHistory = labelHistory;
        this.labelSuggest = labelSuggest;
        this.loginRegTv = loginRegTv;
        this.loopingBanner = loopingBanner;
        this.recyclerview = recyclerview;
        this.ruleCardview = ruleCardview;
        this.ruleMoreBtn = ruleMoreBtn;
        this.ruleRv = ruleRv;
        this.suggestRv = suggestRv;
        this.swipeLayout = swipeLayout;
        this.usernameTv = usernameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call; this is the view to pass to setContentView
        // or add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityKtcheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_width and layout_height attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKtcheckInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than parent, which is what bind needs. A non-null parent still
        // supplies layout params from the root's XML.
        View root = inflater.inflate(R.layout.activity_ktcheck_in, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, whether it came from inflate,
     * setContentView or elsewhere. findChildViewById returns a generic type fixed by the local
     * variable's type, so a found view of the wrong class fails with ClassCastException at its
     * assignment. That path never reaches the missing-id message.
     */
    @NonNull
    public static ActivityKtcheckInBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Every path that finds all views leaves the block through return, so the statements after
        // it run only after a break.
        missingId: {
            // Lookups run in field order. For example, if avatar, backgroundImg and
            // backgroundImgMask are found but banner_cardview is not, id holds
            // R.id.banner_cardview at the throw and no later view is looked up.
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.backgroundImg;
            AppCompatImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImg == null) {
                break missingId;
            }

            id = R.id.backgroundImgMask;
            AppCompatImageView backgroundImgMask = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImgMask == null) {
                break missingId;
            }

            id = R.id.banner_cardview;
            MaterialCardView bannerCardview = ViewBindings.findChildViewById(rootView, id);
            if (bannerCardview == null) {
                break missingId;
            }

            id = R.id.banner_margin;
            View bannerMargin = ViewBindings.findChildViewById(rootView, id);
            if (bannerMargin == null) {
                break missingId;
            }

            id = R.id.check_gift_list;
            TextView checkGiftList = ViewBindings.findChildViewById(rootView, id);
            if (checkGiftList == null) {
                break missingId;
            }

            id = R.id.check_in_btn;
            TextView checkInBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkInBtn == null) {
                break missingId;
            }

            id = R.id.check_in_label;
            TextView checkInLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkInLabel == null) {
                break missingId;
            }

            id = R.id.check_in_layout;
            MaterialCardView checkInLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkInLayout == null) {
                break missingId;
            }

            id = R.id.consecutive_days;
            TextView consecutiveDays = ViewBindings.findChildViewById(rootView, id);
            if (consecutiveDays == null) {
                break missingId;
            }

            // Each day is checked as check, divider, gift, then text. A missing day3_gift stops
            // the walk before day3_text and every later day.
            id = R.id.day1_check;
            AppCompatImageView day1Check = ViewBindings.findChildViewById(rootView, id);
            if (day1Check == null) {
                break missingId;
            }

            id = R.id.day1_divider;
            View day1Divider = ViewBindings.findChildViewById(rootView, id);
            if (day1Divider == null) {
                break missingId;
            }

            id = R.id.day1_gift;
            AppCompatImageView day1Gift = ViewBindings.findChildViewById(rootView, id);
            if (day1Gift == null) {
                break missingId;
            }

            id = R.id.day1_text;
            TextView day1Text = ViewBindings.findChildViewById(rootView, id);
            if (day1Text == null) {
                break missingId;
            }

            id = R.id.day2_check;
            AppCompatImageView day2Check = ViewBindings.findChildViewById(rootView, id);
            if (day2Check == null) {
                break missingId;
            }

            id = R.id.day2_divider;
            View day2Divider = ViewBindings.findChildViewById(rootView, id);
            if (day2Divider == null) {
                break missingId;
            }

            id = R.id.day2_gift;
            AppCompatImageView day2Gift = ViewBindings.findChildViewById(rootView, id);
            if (day2Gift == null) {
                break missingId;
            }

            id = R.id.day2_text;
            TextView day2Text = ViewBindings.findChildViewById(rootView, id);
            if (day2Text == null) {
                break missingId;
            }

            id = R.id.day3_check;
            AppCompatImageView day3Check = ViewBindings.findChildViewById(rootView, id);
            if (day3Check == null) {
                break missingId;
            }

            id = R.id.day3_divider;
            View day3Divider = ViewBindings.findChildViewById(rootView, id);
            if (day3Divider == null) {
                break missingId;
            }

            id = R.id.day3_gift;
            AppCompatImageView day3Gift = ViewBindings.findChildViewById(rootView, id);
            if (day3Gift == null) {
                break missingId;
            }

            id = R.id.day3_text;
            TextView day3Text = ViewBindings.findChildViewById(rootView, id);
            if (day3Text == null) {
                break missingId;
            }

            id = R.id.day4_check;
            AppCompatImageView day4Check = ViewBindings.findChildViewById(rootView, id);
            if (day4Check == null) {
                break missingId;
            }

            id = R.id.day4_divider;
            View day4Divider = ViewBindings.findChildViewById(rootView, id);
            if (day4Divider == null) {
                break missingId;
            }

            id = R.id.day4_gift;
            AppCompatImageView day4Gift = ViewBindings.findChildViewById(rootView, id);
            if (day4Gift == null) {
                break missingId;
            }

            id = R.id.day4_text;
            TextView day4Text = ViewBindings.findChildViewById(rootView, id);
            if (day4Text == null) {
                break missingId;
            }

            id = R.id.day5_check;
            AppCompatImageView day5Check = ViewBindings.findChildViewById(rootView, id);
            if (day5Check == null) {
                break missingId;
            }

            id = R.id.day5_divider;
            View day5Divider = ViewBindings.findChildViewById(rootView, id);
            if (day5Divider == null) {
                break missingId;
            }

            id = R.id.day5_gift;
            AppCompatImageView day5Gift = ViewBindings.findChildViewById(rootView, id);
            if (day5Gift == null) {
                break missingId;
            }

            id = R.id.day5_text;
            TextView day5Text = ViewBindings.findChildViewById(rootView, id);
            if (day5Text == null) {
                break missingId;
            }

            id = R.id.day6_check;
            AppCompatImageView day6Check = ViewBindings.findChildViewById(rootView, id);
            if (day6Check == null) {
                break missingId;
            }

            id = R.id.day6_divider;
            View day6Divider = ViewBindings.findChildViewById(rootView, id);
            if (day6Divider == null) {
                break missingId;
            }

            id = R.id.day6_gift;
            AppCompatImageView day6Gift = ViewBindings.findChildViewById(rootView, id);
            if (day6Gift == null) {
                break missingId;
            }

            id = R.id.day6_text;
            TextView day6Text = ViewBindings.findChildViewById(rootView, id);
            if (day6Text == null) {
                break missingId;
            }

            id = R.id.day7_check;
            AppCompatImageView day7Check = ViewBindings.findChildViewById(rootView, id);
            if (day7Check == null) {
                break missingId;
            }

            id = R.id.day7_divider;
            View day7Divider = ViewBindings.findChildViewById(rootView, id);
            if (day7Divider == null) {
                break missingId;
            }

            id = R.id.day7_gift;
            AppCompatImageView day7Gift = ViewBindings.findChildViewById(rootView, id);
            if (day7Gift == null) {
                break missingId;
            }

            id = R.id.day7_text;
            TextView day7Text = ViewBindings.findChildViewById(rootView, id);
            if (day7Text == null) {
                break missingId;
            }

            // day8_divider is required like the others, although there is no day8 check, gift or
            // text.
            id = R.id.day8_divider;
            View day8Divider = ViewBindings.findChildViewById(rootView, id);
            if (day8Divider == null) {
                break missingId;
            }

            id = R.id.fakeBanner;
            AppCompatImageView fakeBanner = ViewBindings.findChildViewById(rootView, id);
            if (fakeBanner == null) {
                break missingId;
            }

            id = R.id.history_rv;
            RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
            if (historyRv == null) {
                break missingId;
            }

            id = R.id.label_consecutive_days;
            TextView labelConsecutiveDays = ViewBindings.findChildViewById(rootView, id);
            if (labelConsecutiveDays == null) {
                break missingId;
            }

            id = R.id.label_day;
            TextView labelDay = ViewBindings.findChildViewById(rootView, id);
            if (labelDay == null) {
                break missingId;
            }

            // Looked up as a FrameLayout, although the neighbouring label ids are TextViews.
            id = R.id.label_guess_you_like;
            FrameLayout labelGuessYouLike = ViewBindings.findChildViewById(rootView, id);
            if (labelGuessYouLike == null) {
                break missingId;
            }

            id = R.id.label_history;
            TextView labelHistory = ViewBindings.findChildViewById(rootView, id);
            if (labelHistory == null) {
                break missingId;
            }

            id = R.id.label_suggest;
            TextView labelSuggest = ViewBindings.findChildViewById(rootView, id);
            if (labelSuggest == null) {
                break missingId;
            }

            id = R.id.login_reg_tv;
            TextView loginRegTv = ViewBindings.findChildViewById(rootView, id);
            if (loginRegTv == null) {
                break missingId;
            }

            id = R.id.loopingBanner;
            GlideBannerLayout loopingBanner = ViewBindings.findChildViewById(rootView, id);
            if (loopingBanner == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rule_cardview;
            MaterialCardView ruleCardview = ViewBindings.findChildViewById(rootView, id);
            if (ruleCardview == null) {
                break missingId;
            }

            id = R.id.rule_more_btn;
            TextView ruleMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (ruleMoreBtn == null) {
                break missingId;
            }

            id = R.id.rule_rv;
            RecyclerView ruleRv = ViewBindings.findChildViewById(rootView, id);
            if (ruleRv == null) {
                break missingId;
            }

            id = R.id.suggest_rv;
            RecyclerView suggestRv = ViewBindings.findChildViewById(rootView, id);
            if (suggestRv == null) {
                break missingId;
            }

            // R.id holds one constant per id name, so this swipe_layout is the same number the
            // gifts binding looks up. Each binding searches only its own root, so the two never
            // collide.
            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all fifty-five views were found.
            id = R.id.username_tv;
            TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
            if (usernameTv == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout. Any other root type
            // throws ClassCastException here, after all lookups have passed. Arguments must follow
            // the constructor's parameter order exactly.
            return new ActivityKtcheckInBinding((LinearLayout) rootView, avatar, backgroundImg,
                    backgroundImgMask, bannerCardview, bannerMargin, checkGiftList, checkInBtn,
                    checkInLabel, checkInLayout, consecutiveDays, day1Check, day1Divider, day1Gift,
                    day1Text, day2Check, day2Divider, day2Gift, day2Text, day3Check, day3Divider,
                    day3Gift, day3Text, day4Check, day4Divider, day4Gift, day4Text, day5Check,
                    day5Divider, day5Gift, day5Text, day6Check, day6Divider, day6Gift, day6Text,
                    day7Check, day7Divider, day7Gift, day7Text, day8Divider, fakeBanner, historyRv,
                    labelConsecutiveDays, labelDay, labelGuessYouLike, labelHistory, labelSuggest,
                    loginRegTv, loopingBanner, recyclerview, ruleCardview, ruleMoreBtn, ruleRv,
                    suggestRv, swipeLayout, usernameTv);
        }
        // getResourceName gives "package:type/entry". For example, a missing avatar reads "Missing
        // required view with ID: com.fensavel.pinecone:id/avatar".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException rather than a dedicated type, so any
        // handler for that type also catches a layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
