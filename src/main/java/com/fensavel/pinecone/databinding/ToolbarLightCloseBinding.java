/*
 * Binding for the toolbar_light_close layout: a ConstraintLayout root containing a row of
 * action-bar icons, an included cart icon layout, a title text view and a toolbar. bind finds each
 * child by id in order. The included layout is found as a plain view and wrapped in its own
 * ViewIconCartLayoutProjxBinding, so that binding's lookups run as part of this one. Any id not
 * found here stops the lookup and raises a NullPointerException naming it.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ToolbarLightCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarIcons;

  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarLightCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarIcons,
      @NonNull ViewIconCartLayoutProjxBinding iconCartLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBarIcons = actionBarIcons;
    this.iconCartLayout = iconCartLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLightCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLightCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_light_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLightCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBarIcons;
      LinearLayout actionBarIcons = ViewBindings.findChildViewById(rootView, id);
      if (actionBarIcons == null) {
        break missingId;
      }

      id = R.id.iconCartLayout;
      // Looked up as a plain View because its typed children are resolved by the binding created
      // from it just below.
      View iconCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconCartLayout == null) {
        break missingId;
      }
      // Runs before title and toolbar are checked, so the nested binding is built even when a
      // later lookup then fails.
      ViewIconCartLayoutProjxBinding binding_iconCartLayout = ViewIconCartLayoutProjxBinding.bind(iconCartLayout);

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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ToolbarLightCloseBinding((ConstraintLayout) rootView, actionBarIcons,
          binding_iconCartLayout, title, toolbar);
    }
    // Converts the id left by the break into its resource name so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
