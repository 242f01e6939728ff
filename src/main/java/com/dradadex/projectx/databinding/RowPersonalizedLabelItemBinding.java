/*
 * Binds the personalized label row layout to a background image, a flexbox and a title text view
 * without data binding. inflate creates the view tree and bind looks up each child by id, stopping
 * at the first missing one and throwing with that id's resource name.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public final class RowPersonalizedLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemLabelBg;

  @NonNull
  public final FlexboxLayout itemSearchFlexbox;

  @NonNull
  public final TextView itemTitle;

  private RowPersonalizedLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemLabelBg, @NonNull FlexboxLayout itemSearchFlexbox,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemLabelBg = itemLabelBg;
    this.itemSearchFlexbox = itemSearchFlexbox;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPersonalizedLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPersonalizedLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent's layout params are
    // applied and addView does the attaching; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.row_personalized_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPersonalizedLabelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking it, so breaking out leaves id naming the first missing
    // view; for example, if item_search_flexbox is absent, the message names that id.
    missingId: {
      id = R.id.item_label_bg;
      ShapeableImageView itemLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelBg == null) {
        break missingId;
      }

      id = R.id.item_search_flexbox;
      FlexboxLayout itemSearchFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchFlexbox == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new RowPersonalizedLabelItemBinding((ConstraintLayout) rootView, itemLabelBg,
          itemSearchFlexbox, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
