/*
 * Holds typed references to the views of the actionbar_category_page layout, including an included
 * cart-icon layout that is wrapped in its own binding. Both inflate methods end in bind, which
 * looks up each required child by id and builds the binding only when all of them are found.
 * Because the constructor is private and only bind calls it, every field of a returned binding is
 * non-null.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding;
import com.fensavel.pinecone.R;

public final class ActionbarCategoryPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarIcons;

  /**
   * Stored as the included layout's binding rather than as a raw View; bind wraps the found child
   * before passing it in.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final ImageView iconSearchIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button toolbarRightButton;

  private ActionbarCategoryPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarIcons, @NonNull ViewIconCartLayoutProjxBinding iconCartLayout,
      @NonNull ImageView iconSearchIv, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull Button toolbarRightButton) {
    this.rootView = rootView;
    this.actionBarIcons = actionBarIcons;
    this.iconCartLayout = iconCartLayout;
    this.iconSearchIv = iconSearchIv;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarRightButton = toolbarRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, so bind receives the view it expects. Attaching is then done by hand, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.actionbar_category_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCategoryPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it, where id still holds
    // the id that was not found; success returns from inside the block.
    missingId: {
      id = R.id.actionBarIcons;
      LinearLayout actionBarIcons = ViewBindings.findChildViewById(rootView, id);
      if (actionBarIcons == null) {
        break missingId;
      }

      id = R.id.iconCartLayout;
      View iconCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconCartLayout == null) {
        break missingId;
      }
      // Reached only once the child exists, so the nested bind gets a non-null view and applies
      // its own required-view checks.
      ViewIconCartLayoutProjxBinding binding_iconCartLayout = ViewIconCartLayoutProjxBinding.bind(iconCartLayout);

      id = R.id.iconSearchIv;
      ImageView iconSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarRightButton;
      Button toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActionbarCategoryPageBinding((ConstraintLayout) rootView, actionBarIcons,
          binding_iconCartLayout, iconSearchIv, title, toolbar, toolbarRightButton);
    }
    // getResourceName turns the recorded numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
