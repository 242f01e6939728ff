/*
 * Binds one inflated daily-sale item layout and exposes twenty-one views as final, typed fields:
 * twenty found below the root, plus the root itself, which doubles as the dailySaleLayout field.
 * The inflate overloads inflate the layout, optionally add it to a parent by hand, and always
 * finish in bind. bind walks the ids in a fixed order and builds the binding only when every
 * lookup succeeds. A missing view makes it throw a NullPointerException naming that view's
 * resource id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

/**
 * Instances come only from bind through the private constructor, so each public field points at a
 * view present in the inflated tree.
 */
public final class ItemProductInfoDailySaleBinding implements ViewBinding {
  /**
   * This field and dailySaleLayout hold the same object, because bind passes the root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView contractQuantity;

  @NonNull
  public final TextView contractQuantityDesc;

  @NonNull
  public final TextView contractQuantityUnit;

  /**
   * The four TextViews dailyEndDay through dailyEndSec and the two colon TextViews are bound
   * separately. Code that sets their text must update each one, since nothing here links them.
   */
  @NonNull
  public final TextView dailyEndDay;

  @NonNull
  public final TextView dailyEndHour;

  @NonNull
  public final TextView dailyEndMin;

  @NonNull
  public final TextView dailyEndSec;

  /**
   * Typed as AppCompatTextView, not TextView, so the view under this id must be an
   * AppCompatTextView or a subclass of it, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView dailySaleLabel;

  /**
   * Unlike the other fields, this one is never looked up by id. It is the root itself, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout dailySaleLayout;

  @NonNull
  public final ConstraintLayout dailySaleTitleLayout;

  @NonNull
  public final ImageView imgvBackground;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final TextView label;

  /**
   * Only the ProgressBar widget is bound here. Its range and current value come from the layout or
   * from the caller.
   */
  @NonNull
  public final ProgressBar limitProgressBar;

  @NonNull
  public final ConstraintLayout limitProgressBarLayout;

  @NonNull
  public final TextView limitSellingStatusTv;

  @NonNull
  public final ConstraintLayout limitedInfoLayout;

  @NonNull
  public final TextView minColon;

  @NonNull
  public final TextView secColon;

  private ItemProductInfoDailySaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView contractQuantity, @NonNull TextView contractQuantityDesc,
      @NonNull TextView contractQuantityUnit, @NonNull TextView dailyEndDay,
      @NonNull TextView dailyEndHour, @NonNull TextView dailyEndMin, @NonNull TextView dailyEndSec,
      @NonNull AppCompatTextView dailySaleLabel, @NonNull ConstraintLayout dailySaleLayout,
      @NonNull ConstraintLayout dailySaleTitleLayout, @NonNull ImageView imgvBackground,
      @NonNull ImageView imgvIcon, @NonNull TextView label, @NonNull ProgressBar limitProgressBar,
      @NonNull ConstraintLayout limitProgressBarLayout, @NonNull TextView limitSellingStatusTv,
      @NonNull ConstraintLayout limitedInfoLayout, @NonNull TextView minColon,
      @NonNull TextView secColon) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.contractQuantity = contractQuantity;
    this.contractQuantityDesc = contractQuantityDesc;
    this.contractQuantityUnit = contractQuantityUnit;
    this.dailyEndDay = dailyEndDay;
    this.dailyEndHour = dailyEndHour;
    this.dailyEndMin = dailyEndMin;
    this.dailyEndSec = dailyEndSec;
    this.dailySaleLabel = dailySaleLabel;
    this.dailySaleLayout = dailySaleLayout;
    this.dailySaleTitleLayout = dailySaleTitleLayout;
    this.imgvBackground = imgvBackground;
    this.imgvIcon = imgvIcon;
    this.label = label;
    this.limitProgressBar = limitProgressBar;
    this.limitProgressBarLayout = limitProgressBarLayout;
    this.limitSellingStatusTv = limitSellingStatusTv;
    this.limitedInfoLayout = limitedInfoLayout;
    this.minColon = minColon;
    this.secColon = secColon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoDailySaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoDailySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root that bind needs, and addView then
    // attaches it when asked. Passing attachToParent as true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_product_info_daily_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoDailySaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id on the
    // first view that could not be found. The order below therefore decides which error a broken
    // layout reports.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.contractQuantity;
      TextView contractQuantity = ViewBindings.findChildViewById(rootView, id);
      if (contractQuantity == null) {
        break missingId;
      }

      id = R.id.contractQuantityDesc;
      TextView contractQuantityDesc = ViewBindings.findChildViewById(rootView, id);
      if (contractQuantityDesc == null) {
        break missingId;
      }

      id = R.id.contractQuantityUnit;
      TextView contractQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (contractQuantityUnit == null) {
        break missingId;
      }

      id = R.id.dailyEndDay;
      TextView dailyEndDay = ViewBindings.findChildViewById(rootView, id);
      if (dailyEndDay == null) {
        break missingId;
      }

      id = R.id.dailyEndHour;
      TextView dailyEndHour = ViewBindings.findChildViewById(rootView, id);
      if (dailyEndHour == null) {
        break missingId;
      }

      id = R.id.dailyEndMin;
      TextView dailyEndMin = ViewBindings.findChildViewById(rootView, id);
      if (dailyEndMin == null) {
        break missingId;
      }

      id = R.id.dailyEndSec;
      TextView dailyEndSec = ViewBindings.findChildViewById(rootView, id);
      if (dailyEndSec == null) {
        break missingId;
      }

      // Several resource ids use underscores while their fields do not, so a search of the layout
      // file must use the id spelling shown here, not the field name.
      id = R.id.daily_sale_label;
      AppCompatTextView dailySaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleLabel == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup helper searches only below
      // the root view. This cast sits between the lookups. A root that is not a ConstraintLayout
      // throws a ClassCastException here after the first ten lookups, and later missing views are
      // never checked.
      ConstraintLayout dailySaleLayout = (ConstraintLayout) rootView;

      id = R.id.dailySaleTitleLayout;
      ConstraintLayout dailySaleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailySaleTitleLayout == null) {
        break missingId;
      }

      id = R.id.imgv_background;
      ImageView imgvBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgvBackground == null) {
        break missingId;
      }

      id = R.id.imgv_icon;
      ImageView imgvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvIcon == null) {
        break missingId;
      }

      // The field is named label, matching the id R.id.label used for the lookup.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.limitProgressBar;
      ProgressBar limitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressBar == null) {
        break missingId;
      }

      id = R.id.limitProgressBarLayout;
      ConstraintLayout limitProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.limitSellingStatusTv;
      TextView limitSellingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (limitSellingStatusTv == null) {
        break missingId;
      }

      id = R.id.limitedInfoLayout;
      ConstraintLayout limitedInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitedInfoLayout == null) {
        break missingId;
      }

      id = R.id.minColon;
      TextView minColon = ViewBindings.findChildViewById(rootView, id);
      if (minColon == null) {
        break missingId;
      }

      id = R.id.secColon;
      TextView secColon = ViewBindings.findChildViewById(rootView, id);
      if (secColon == null) {
        break missingId;
      }

      // dailySaleLayout is passed both as the root and as its own field, so getRoot and
      // dailySaleLayout return the same instance.
      return new ItemProductInfoDailySaleBinding(dailySaleLayout, constraintLayout2,
          constraintLayout3, contractQuantity, contractQuantityDesc, contractQuantityUnit,
          dailyEndDay, dailyEndHour, dailyEndMin, dailyEndSec, dailySaleLabel, dailySaleLayout,
          dailySaleTitleLayout, imgvBackground, imgvIcon, label, limitProgressBar,
          limitProgressBarLayout, limitSellingStatusTv, limitedInfoLayout, minColon, secColon);
    }
    // For example, if every view but minColon exists, the lookups run through limitedInfoLayout
    // and then break with id equal to R.id.minColon. The thrown message then ends with
    // "<package>:id/minColon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
