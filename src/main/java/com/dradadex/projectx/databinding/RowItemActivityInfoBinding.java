/*
 * Holds typed references to the views of `row_item_activity_info`. Both `inflate` overloads end in
 * `bind`. `bind` looks up each required child id in a fixed order and returns a binding with the
 * root cast to `ConstraintLayout`. The first id that is not found stops the lookup, and a
 * `NullPointerException` is thrown that names that id's resource.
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

public final class RowItemActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEventItem;

  @NonNull
  public final ConstraintLayout clRewardItem;

  @NonNull
  public final LinearLayout eventsList;

  @NonNull
  public final AppCompatImageView ivRewardRightArrow;

  /**
   * Typed as a plain `View`, so any view class carrying `tv_event_divide_line` satisfies the
   * lookup.
   */
  @NonNull
  public final View tvEventDivideLine;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  @NonNull
  public final AppCompatTextView tvRewardDescription;

  @NonNull
  public final View tvRewardDivideLine;

  @NonNull
  public final AppCompatTextView tvRewardTag;

  @NonNull
  public final AppCompatTextView tvRewardTitle;

  @NonNull
  public final AppCompatTextView tvSeeMoreEvent;

  private RowItemActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEventItem, @NonNull ConstraintLayout clRewardItem,
      @NonNull LinearLayout eventsList, @NonNull AppCompatImageView ivRewardRightArrow,
      @NonNull View tvEventDivideLine, @NonNull AppCompatTextView tvEventTitle,
      @NonNull AppCompatTextView tvRewardDescription, @NonNull View tvRewardDivideLine,
      @NonNull AppCompatTextView tvRewardTag, @NonNull AppCompatTextView tvRewardTitle,
      @NonNull AppCompatTextView tvSeeMoreEvent) {
    this.rootView = rootView;
    this.clEventItem = clEventItem;
    this.clRewardItem = clRewardItem;
    this.eventsList = eventsList;
    this.ivRewardRightArrow = ivRewardRightArrow;
    this.tvEventDivideLine = tvEventDivideLine;
    this.tvEventTitle = tvEventTitle;
    this.tvRewardDescription = tvRewardDescription;
    this.tvRewardDivideLine = tvRewardDivideLine;
    this.tvRewardTag = tvRewardTag;
    this.tvRewardTitle = tvRewardTitle;
    this.tvSeeMoreEvent = tvSeeMoreEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent is used only for layout params, and the root
    // is added afterwards when requested. When `attachToParent` is true, `parent` must be
    // non-null.
    View root = inflater.inflate(R.layout.row_item_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemActivityInfoBinding bind(@NonNull View rootView) {
    // `id` always holds the id currently being looked up, so after a `break` it names the missing
    // view.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code below; only a
    // complete set of views reaches the `return` inside it.
    missingId: {
      // The lookup order is fixed. If `cl_event_item` is found but `cl_reward_item` is not, `id`
      // is `R.id.cl_reward_item` at the break, and the message names that view even if later ones
      // are also missing.
      id = R.id.cl_event_item;
      ConstraintLayout clEventItem = ViewBindings.findChildViewById(rootView, id);
      if (clEventItem == null) {
        break missingId;
      }

      id = R.id.cl_reward_item;
      ConstraintLayout clRewardItem = ViewBindings.findChildViewById(rootView, id);
      if (clRewardItem == null) {
        break missingId;
      }

      id = R.id.eventsList;
      LinearLayout eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.iv_reward_right_arrow;
      AppCompatImageView ivRewardRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_event_divide_line;
      View tvEventDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      AppCompatTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_description;
      AppCompatTextView tvRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDescription == null) {
        break missingId;
      }

      id = R.id.tv_reward_divide_line;
      View tvRewardDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_reward_tag;
      AppCompatTextView tvRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTag == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      AppCompatTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_more_event;
      AppCompatTextView tvSeeMoreEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreEvent == null) {
        break missingId;
      }

      // The root must itself be a `ConstraintLayout`; the cast fails for any other root class.
      return new RowItemActivityInfoBinding((ConstraintLayout) rootView, clEventItem, clRewardItem,
          eventsList, ivRewardRightArrow, tvEventDivideLine, tvEventTitle, tvRewardDescription,
          tvRewardDivideLine, tvRewardTag, tvRewardTitle, tvSeeMoreEvent);
    }
    // `getResourceName` turns the numeric id into its `package:type/name` form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
