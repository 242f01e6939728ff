/*
 * Defines a view binding for the limited-campaign group header row layout, which holds two
 * countdown headers, each with a countdown view and a text view. Callers either inflate the layout
 * with `inflate` or wrap an existing view with `bind`. Both paths end in `bind`, which looks up
 * every required child by id and builds the immutable binding. If any child is absent, `bind`
 * throws and names the missing resource.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public final class RowLimitCampaignGroupHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCampaign;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final CountDownView limitedCountDownView;

  @NonNull
  public final LinearLayoutCompat llCountDownHeader;

  @NonNull
  public final LinearLayoutCompat llLimitedCountDownHeader;

  @NonNull
  public final AppCompatTextView tvCountDownText;

  @NonNull
  public final AppCompatTextView tvLimitedTitle;

  /**
   * Private, so a binding can only come from `bind`, which checks every child before calling this.
   */
  private RowLimitCampaignGroupHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCampaign, @NonNull CountDownView countDownView,
      @NonNull CountDownView limitedCountDownView,
      @NonNull LinearLayoutCompat llCountDownHeader,
      @NonNull LinearLayoutCompat llLimitedCountDownHeader,
      @NonNull AppCompatTextView tvCountDownText, @NonNull AppCompatTextView tvLimitedTitle) {
    this.rootView = rootView;
    this.clCampaign = clCampaign;
    this.countDownView = countDownView;
    this.limitedCountDownView = limitedCountDownView;
    this.llCountDownHeader = llCountDownHeader;
    this.llLimitedCountDownHeader = llLimitedCountDownHeader;
    this.tvCountDownText = tvCountDownText;
    this.tvLimitedTitle = tvLimitedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static RowLimitCampaignGroupHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLimitCampaignGroupHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. `attachToRoot`
    // stays false so that `inflate` returns the row root itself rather than the parent, and `bind`
    // runs on the row. If `attachToParent` is true, parent must be non-null, or `addView` throws.
    View root = inflater.inflate(R.layout.row_limit_campaign_group_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLimitCampaignGroupHeaderViewBinding bind(@NonNull View rootView) {
    // The root view itself is the campaign layout.
    ConstraintLayout clCampaign;

    int id;
    // Each failed lookup breaks out of this block with `id` still holding the id that was not
    // found. The code after the block turns that id into the error message, so the success path
    // must `return` from inside the block.
    missingId: {
      // The root must be a `ConstraintLayout`; any other root type fails here with a
      // `ClassCastException` before any child lookup.
      clCampaign = (ConstraintLayout) rootView;

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.limited_count_down_view;
      CountDownView limitedCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (limitedCountDownView == null) {
        break missingId;
      }

      id = R.id.ll_count_down_header;
      LinearLayoutCompat llCountDownHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownHeader == null) {
        break missingId;
      }

      id = R.id.ll_limited_count_down_header;
      LinearLayoutCompat llLimitedCountDownHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedCountDownHeader == null) {
        break missingId;
      }

      id = R.id.tv_count_down_text;
      AppCompatTextView tvCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownText == null) {
        break missingId;
      }

      id = R.id.tv_limited_title;
      AppCompatTextView tvLimitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTitle == null) {
        break missingId;
      }

      return new RowLimitCampaignGroupHeaderViewBinding((ConstraintLayout) rootView, clCampaign,
          countDownView, limitedCountDownView, llCountDownHeader, llLimitedCountDownHeader,
          tvCountDownText, tvLimitedTitle);
    }
    // `getResourceName` gives the full package:type/entry name, so the exception names the exact
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
