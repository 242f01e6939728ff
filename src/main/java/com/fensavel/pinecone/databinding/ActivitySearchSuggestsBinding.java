/*
 * Holds typed references to the views of the search suggestions screen, whose root is a
 * LinearLayout. inflate reads the layout and passes the root to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one missing; otherwise it passes the root
 * and all the children to the private constructor. Two different views carry "root" names: the
 * private root field is the layout's top view, returned by getRoot, while the public rootView
 * field is a separate child found by the id rootView.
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

public final class ActivitySearchSuggestsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; getRoot returns this, not the rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView autoCompleteRecyclerView;

  @NonNull
  public final AppCompatImageView clearHistoryBtn;

  @NonNull
  public final LinearLayout expandBtn;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child view with its own id, not the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchSuggestsBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView autoCompleteRecyclerView, @NonNull AppCompatImageView clearHistoryBtn,
      @NonNull LinearLayout expandBtn, @NonNull TextView expandText,
      @NonNull ExpandableLayout expandableLayout, @NonNull TagFlowLayout flowLayout,
      @NonNull RelativeLayout historyLayout, @NonNull LinearLayout hotSearchLayout,
      @NonNull NestedScrollView nestScrollView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.autoCompleteRecyclerView = autoCompleteRecyclerView;
    this.clearHistoryBtn = clearHistoryBtn;
    this.expandBtn = expandBtn;
    this.expandText = expandText;
    this.expandableLayout = expandableLayout;
    this.flowLayout = flowLayout;
    this.historyLayout = historyLayout;
    this.hotSearchLayout = hotSearchLayout;
    this.nestScrollView = nestScrollView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchSuggestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSuggestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent;
    // attaching is done with addView below.
    View root = inflater.inflate(R.layout.activity_search_suggests, parent, false);
    // With this set to true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSuggestsBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a break, so the exception after the block can
    // name the view that was missing.
    int id;
    // Every failed lookup breaks out to the throw below; only a full set of views reaches the
    // return.
    missingId: {
      id = R.id.autoCompleteRecyclerView;
      RecyclerView autoCompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearHistoryBtn;
      AppCompatImageView clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      LinearLayout expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expandText;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hotSearchLayout;
      LinearLayout hotSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = com.dradadex.projectx.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses rootView. This is the child whose id is
      // rootView, found among the root's descendants.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The parameter fills the private root field and rootView2 fills the public rootView field.
      // A root that is not a LinearLayout throws a ClassCastException here.
      return new ActivitySearchSuggestsBinding((LinearLayout) rootView, autoCompleteRecyclerView,
          clearHistoryBtn, expandBtn, expandText, expandableLayout, flowLayout, historyLayout,
          hotSearchLayout, nestScrollView, recyclerView, rootView2, toolbar);
    }
    // Reached only through a break. getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named; any later ones stay unreported until
    // it exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
