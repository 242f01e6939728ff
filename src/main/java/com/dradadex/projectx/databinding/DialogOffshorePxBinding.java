/*
 * Binds a two-text dialog layout, a description and a confirm text, under a RelativeLayout root.
 * inflate creates the layout and passes the root to bind. bind throws a NullPointerException
 * naming the first of the two ids it cannot find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class DialogOffshorePxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView yesTxt;

  /**
   * Only bind constructs instances, after both views are found.
   */
  private DialogOffshorePxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTxt, @NonNull TextView yesTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.yesTxt = yesTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffshorePxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffshorePxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root. Attaching requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_offshore_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffshorePxBinding bind(@NonNull View rootView) {
    // id keeps the last attempted lookup. If only yesTxt is missing, descriptionTxt passes and the
    // error names yesTxt.
    int id;
    missingId: {
      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.yesTxt;
      TextView yesTxt = ViewBindings.findChildViewById(rootView, id);
      if (yesTxt == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a RelativeLayout.
      return new DialogOffshorePxBinding((RelativeLayout) rootView, descriptionTxt, yesTxt);
    }
    // Reached only after a break. It turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
