/*
 * Binds the views of the activity_ktsearch_suggest layout to typed fields: an autocomplete list, a
 * clear-history button, and an expand control with its label. It also binds an expandable section
 * with its own list, history and hot-search labels, a nested scroll view, a tag flow layout and a
 * toolbar. The inflate overloads create the tree and send its root to bind. bind checks eleven ids
 * in order and either returns an instance referencing them all or throws naming the first that is
 * missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ExpandableLayout;
import com.fensavel.pinecone.view.TagFlowLayout;

public final class ActivityKtsearchSuggestBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class; exposed only via
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView autoCompleteRv;

  @NonNull
  public final AppCompatImageView clearHistoryBtn;

  /**
   * Declared as a LinearLayout, so the layout must place a LinearLayout under expand_btn or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout expandBtn;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final RecyclerView expandableRv;

  @NonNull
  public final TextView historyLabelTv;

  @NonNull
  public final TextView hotSearchLabelTv;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * This is the AndroidX Toolbar class, so a view of another Toolbar class under this id would
   * fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityKtsearchSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView autoCompleteRv, @NonNull AppCompatImageView clearHistoryBtn,
      @NonNull LinearLayout expandBtn, @NonNull TextView expandTv,
      @NonNull ExpandableLayout expandableLayout, @NonNull RecyclerView expandableRv,
      @NonNull TextView historyLabelTv, @NonNull TextView hotSearchLabelTv,
      @NonNull NestedScrollView nestScrollView, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoCompleteRv = autoCompleteRv;
    this.clearHistoryBtn = clearHistoryBtn;
    this.expandBtn = expandBtn;
    this.expandTv = expandTv;
    this.expandableLayout = expandableLayout;
    this.expandableRv = expandableRv;
    this.historyLabelTv = historyLabelTv;
    this.hotSearchLabelTv = hotSearchLabelTv;
    this.nestScrollView = nestScrollView;
    this.tagFlowLayout = tagFlowLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtsearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtsearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when requested it is done with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ktsearch_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtsearchSuggestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id first, so a break leaves it on the missing view. The order is fixed, so
    // a layout lacking both expand_tv and toolbar reports expand_tv.
    missingId: {
      id = R.id.autoCompleteRv;
      RecyclerView autoCompleteRv = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRv == null) {
        break missingId;
      }

      id = R.id.clear_history_btn;
      AppCompatImageView clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      LinearLayout expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expandableRv;
      RecyclerView expandableRv = ViewBindings.findChildViewById(rootView, id);
      if (expandableRv == null) {
        break missingId;
      }

      id = R.id.historyLabelTv;
      TextView historyLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (historyLabelTv == null) {
        break missingId;
      }

      id = R.id.hotSearchLabelTv;
      TextView hotSearchLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLabelTv == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityKtsearchSuggestBinding((RelativeLayout) rootView, autoCompleteRv,
          clearHistoryBtn, expandBtn, expandTv, expandableLayout, expandableRv, historyLabelTv,
          hotSearchLabelTv, nestScrollView, tagFlowLayout, toolbar);
    }
    // getResourceName gives the full name, of the form package:id/entry, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
