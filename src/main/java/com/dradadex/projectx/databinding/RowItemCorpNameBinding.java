/*
 * Binds the row_item_corp_name layout to typed fields. inflate builds the view tree, and bind
 * checks four required children in order: bottom_line, the title icon, then the two text views. If
 * all are found, bind wraps them with the root in an immutable binding. If any is missing, bind
 * throws an exception naming the first absent id. Only bind calls the private constructor, so a
 * binding never holds a null view.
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

import com.dradadex.projectx.R;

public final class RowItemCorpNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Declared as plain View rather than a narrower widget type, so callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View corpNameAndUniqueIdTitleIcon;

  @NonNull
  public final TextView tvCorpNameAndUniqueId;

  @NonNull
  public final TextView tvCorpNameAndUniqueIdTitle;

  private RowItemCorpNameBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View corpNameAndUniqueIdTitleIcon, @NonNull TextView tvCorpNameAndUniqueId,
      @NonNull TextView tvCorpNameAndUniqueIdTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.corpNameAndUniqueIdTitleIcon = corpNameAndUniqueIdTitleIcon;
    this.tvCorpNameAndUniqueId = tvCorpNameAndUniqueId;
    this.tvCorpNameAndUniqueIdTitle = tvCorpNameAndUniqueIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCorpNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row with no parent LayoutParams, for example when the
    // caller will add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCorpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent generate LayoutParams from the XML
    // while the call still returns the inflated row. attachToParent true then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.row_item_corp_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCorpNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Reaching the end of the
    // block means all four views were found.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.corpNameAndUniqueIdTitleIcon;
      View corpNameAndUniqueIdTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (corpNameAndUniqueIdTitleIcon == null) {
        break missingId;
      }

      // Order matters for the error: if both bottom_line and tvCorpNameAndUniqueId are absent, the
      // exception names bottom_line, since that check runs first.
      id = R.id.tvCorpNameAndUniqueId;
      TextView tvCorpNameAndUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpNameAndUniqueId == null) {
        break missingId;
      }

      id = R.id.tvCorpNameAndUniqueIdTitle;
      TextView tvCorpNameAndUniqueIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpNameAndUniqueIdTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A different root type throws
      // ClassCastException here.
      return new RowItemCorpNameBinding((ConstraintLayout) rootView, bottomLine,
          corpNameAndUniqueIdTitleIcon, tvCorpNameAndUniqueId, tvCorpNameAndUniqueIdTitle);
    }
    // Runs only after a break, with id still set to the lookup that returned null. The resource
    // name gives the full package:type/entry form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
