/*
 * Binds the limited-campaign schedule row layout, which holds a tab bar, a corner image, a tab
 * container and two text views, to typed fields. `inflate` creates the layout and hands the root
 * to `bind`. `bind` resolves the five children in a fixed order and stops at the first one that is
 * missing. The root itself is not looked up by id; it is cast to `ConstraintLayout` when the
 * binding is built.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;

public final class RowLimitCampaignScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoldenTab;

  @NonNull
  public final AppCompatImageView ivLimitCornerN;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTime;

  private RowLimitCampaignScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoldenTab, @NonNull AppCompatImageView ivLimitCornerN,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clGoldenTab = clGoldenTab;
    this.ivLimitCornerN = ivLimitCornerN;
    this.tabLayout = tabLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLimitCampaignScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLimitCampaignScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the row root, not the parent; attaching
    // happens manually below. This needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.row_limit_campaign_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLimitCampaignScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves `id` set to the failed lookup, which the error path
    // below reports. For example, if only `tab_layout` is absent, the first two lookups succeed,
    // and the message names `tab_layout`.
    missingId: {
      id = R.id.cl_golden_tab;
      ConstraintLayout clGoldenTab = ViewBindings.findChildViewById(rootView, id);
      if (clGoldenTab == null) {
        break missingId;
      }

      id = R.id.iv_limit_corner_n;
      AppCompatImageView ivLimitCornerN = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitCornerN == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root that is not a
      // `ConstraintLayout` fails here rather than earlier.
      return new RowLimitCampaignScheduleBinding((ConstraintLayout) rootView, clGoldenTab,
          ivLimitCornerN, tabLayout, tvSubtitle, tvTime);
    }
    // Reached only through `break`. It turns the last tried id into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
