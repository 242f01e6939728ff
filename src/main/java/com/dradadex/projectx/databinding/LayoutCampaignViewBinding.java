/*
 * Binds the campaign layout's view tree to final, typed fields so callers can reach each view
 * without repeated lookups. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind; callers holding an already inflated root can call bind directly.
 * bind casts the root to ConstraintLayout, looks up each required child by id in a fixed order,
 * and stops at the first one that is absent, throwing a NullPointerException that names it. When
 * every lookup succeeds, the private constructor stores the fifteen references once; getRoot
 * returns the same root object every time.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public final class LayoutCampaignViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same object here and to clCampaign,
   * so both fields refer to the root ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root itself and stores it here, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout clCampaign;

  /**
   * Declared as the project's CountDownView, so a view under count_down_view of another class
   * fails at the assignment in bind with a ClassCastException rather than with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final AppCompatImageView ivCampaign;

  @NonNull
  public final AppCompatImageView ivNormalCampaign;

  @NonNull
  public final LinearLayout llNormalCampaignPrice;

  @NonNull
  public final AppCompatTextView tvCampaignLabel;

  @NonNull
  public final AppCompatTextView tvCampaignPrimaryText;

  @NonNull
  public final AppCompatTextView tvCampaignSecondaryText;

  @NonNull
  public final AppCompatTextView tvCampaignTitle;

  @NonNull
  public final AppCompatTextView tvCampaignWording;

  @NonNull
  public final AppCompatTextView tvNormalPrimaryText;

  @NonNull
  public final AppCompatTextView tvNormalSecondaryText;

  @NonNull
  public final AppCompatTextView tvNormalTitle;

  @NonNull
  public final AppCompatTextView tvStrikethroughText;

  /**
   * Private, so every instance comes from bind and has a non-null reference in each field; the
   * arguments are stored without further checks.
   */
  private LayoutCampaignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCampaign, @NonNull CountDownView countDownView,
      @NonNull AppCompatImageView ivCampaign, @NonNull AppCompatImageView ivNormalCampaign,
      @NonNull LinearLayout llNormalCampaignPrice, @NonNull AppCompatTextView tvCampaignLabel,
      @NonNull AppCompatTextView tvCampaignPrimaryText,
      @NonNull AppCompatTextView tvCampaignSecondaryText,
      @NonNull AppCompatTextView tvCampaignTitle, @NonNull AppCompatTextView tvCampaignWording,
      @NonNull AppCompatTextView tvNormalPrimaryText,
      @NonNull AppCompatTextView tvNormalSecondaryText, @NonNull AppCompatTextView tvNormalTitle,
      @NonNull AppCompatTextView tvStrikethroughText) {
    this.rootView = rootView;
    this.clCampaign = clCampaign;
    this.countDownView = countDownView;
    this.ivCampaign = ivCampaign;
    this.ivNormalCampaign = ivNormalCampaign;
    this.llNormalCampaignPrice = llNormalCampaignPrice;
    this.tvCampaignLabel = tvCampaignLabel;
    this.tvCampaignPrimaryText = tvCampaignPrimaryText;
    this.tvCampaignSecondaryText = tvCampaignSecondaryText;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvCampaignWording = tvCampaignWording;
    this.tvNormalPrimaryText = tvNormalPrimaryText;
    this.tvNormalSecondaryText = tvNormalSecondaryText;
    this.tvNormalTitle = tvNormalTitle;
    this.tvStrikethroughText = tvStrikethroughText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static LayoutCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets layout params that match it, and inflate returns the layout root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_campaign_view, parent, false);
    // A true flag with a null parent fails with a NullPointerException on addView, after the
    // layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so no binding is
    // ever built with a null field; the lookups run in the same order as the fields.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout clCampaign = (ConstraintLayout) rootView;

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      AppCompatImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.iv_normal_campaign;
      AppCompatImageView ivNormalCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalCampaign == null) {
        break missingId;
      }

      id = R.id.ll_normal_campaign_price;
      LinearLayout llNormalCampaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNormalCampaignPrice == null) {
        break missingId;
      }

      id = R.id.tv_campaign_label;
      AppCompatTextView tvCampaignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignLabel == null) {
        break missingId;
      }

      id = R.id.tv_campaign_primary_text;
      AppCompatTextView tvCampaignPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignPrimaryText == null) {
        break missingId;
      }

      id = R.id.tv_campaign_secondary_text;
      AppCompatTextView tvCampaignSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title;
      AppCompatTextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tv_campaign_wording;
      AppCompatTextView tvCampaignWording = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignWording == null) {
        break missingId;
      }

      id = R.id.tv_normal_primary_text;
      AppCompatTextView tvNormalPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrimaryText == null) {
        break missingId;
      }

      id = R.id.tv_normal_secondary_text;
      AppCompatTextView tvNormalSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      AppCompatTextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_strikethrough_text;
      AppCompatTextView tvStrikethroughText = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikethroughText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the root is passed twice, once
      // as rootView and once as clCampaign.
      return new LayoutCampaignViewBinding((ConstraintLayout) rootView, clCampaign, countDownView,
          ivCampaign, ivNormalCampaign, llNormalCampaignPrice, tvCampaignLabel,
          tvCampaignPrimaryText, tvCampaignSecondaryText, tvCampaignTitle, tvCampaignWording,
          tvNormalPrimaryText, tvNormalSecondaryText, tvNormalTitle, tvStrikethroughText);
    }
    // id still holds the first lookup that failed, so the message names exactly one view, e.g.
    // "com.dradadex.projectx:id/tv_campaign_title". Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
