/*
 * Wraps the search screen's inflated layout and keeps direct references to its views, so callers
 * reach them through fields instead of repeated lookups. The inflate overloads read the layout
 * resource and pass its root to bind. bind finds each required child by id, builds a nested
 * binding for the divider, and hands everything to the private constructor. The layout's root is a
 * DrawerLayout, and the same object is exposed both by getRoot and by the drawerLayout field. If
 * any required child is absent, bind stops at the first one in its lookup order and throws, naming
 * that id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.view.ExpandableLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * A nested binding rather than a plain view; its own fields reach the views inside the divider's
   * layout.
   */
  @NonNull
  public final DividerLightGreyBinding divider;

  /**
   * The same instance as the root returned by getRoot, because bind casts the root view itself
   * instead of looking up a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout expandBtn;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView labelCategory;

  @NonNull
  public final EditText maxValue;

  @NonNull
  public final EditText minValue;

  @NonNull
  public final NestedScrollView navDrawerScrollView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final TextView serviceLabel;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  private ActivitySearchBinding(@NonNull DrawerLayout rootView, @NonNull TextView applyBtn,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView categoryRecyclerView,
      @NonNull DividerLightGreyBinding divider, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout expandBtn, @NonNull TextView expandText,
      @NonNull ExpandableLayout expandableLayout, @NonNull TextView labelCategory,
      @NonNull EditText maxValue, @NonNull EditText minValue,
      @NonNull NestedScrollView navDrawerScrollView, @NonNull NavigationView navView,
      @NonNull TextView resetBtn, @NonNull TextView serviceLabel,
      @NonNull RecyclerView serviceRecyclerView) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.bottomBar = bottomBar;
    this.categoryRecyclerView = categoryRecyclerView;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.expandBtn = expandBtn;
    this.expandText = expandText;
    this.expandableLayout = expandableLayout;
    this.labelCategory = labelCategory;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.navDrawerScrollView = navDrawerScrollView;
    this.navView = navView;
    this.resetBtn = resetBtn;
    this.serviceLabel = serviceLabel;
    this.serviceRecyclerView = serviceRecyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that inflate returns the layout's own root rather
    // than the parent. That is the view bind needs, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each step sets this before its search, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the
    // exception below. Completing every lookup returns from inside the block.
    missingId: {
      id = R.id.applyBtn;
      TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Binds the divider's own children. This call can throw too if that nested layout lacks a
      // view it requires.
      DividerLightGreyBinding bindingDivider = DividerLightGreyBinding.bind(divider);

      // The root must be a DrawerLayout, or this cast throws a ClassCastException. It runs only
      // after the first four children have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.labelCategory;
      TextView labelCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelCategory == null) {
        break missingId;
      }

      id = R.id.maxValue;
      EditText maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      EditText minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.nav_drawer_scroll_view;
      NestedScrollView navDrawerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerScrollView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.serviceLabel;
      TextView serviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceLabel == null) {
        break missingId;
      }

      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and drawerLayout end up holding
      // the same instance.
      return new ActivitySearchBinding((DrawerLayout) rootView, applyBtn, bottomBar,
          categoryRecyclerView, bindingDivider, drawerLayout, expandBtn, expandText,
          expandableLayout, labelCategory, maxValue, minValue, navDrawerScrollView, navView,
          resetBtn, serviceLabel, serviceRecyclerView);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if both resetBtn and
    // serviceLabel are absent, the message names resetBtn, and serviceLabel surfaces only after
    // resetBtn is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
