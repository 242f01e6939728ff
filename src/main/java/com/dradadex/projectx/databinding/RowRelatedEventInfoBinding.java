/*
 * Plain view binding for row_related_event_info, built without the data binding runtime: inflate
 * produces the row, and bind looks up its three required children and returns an object holding
 * them beside the ConstraintLayout root. Lookup stops at the first missing child and throws a
 * NullPointerException naming that view's resource, so a layout that lacks one of these ids fails
 * at bind time.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowRelatedEventInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView relatedEventRowSubject;

  @NonNull
  public final TextView relatedEventRowTag;

  private RowRelatedEventInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView next,
      @NonNull TextView relatedEventRowSubject, @NonNull TextView relatedEventRowTag) {
    this.rootView = rootView;
    this.next = next;
    this.relatedEventRowSubject = relatedEventRowSubject;
    this.relatedEventRowTag = relatedEventRowTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRelatedEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRelatedEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the row rather than parent, then
    // adds it by hand; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_related_event_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRelatedEventInfoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view;
    // reaching the return means all three were found.
    missingId: {
      id = R.id.next;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.related_event_row_subject;
      TextView relatedEventRowSubject = ViewBindings.findChildViewById(rootView, id);
      if (relatedEventRowSubject == null) {
        break missingId;
      }

      id = R.id.related_event_row_tag;
      TextView relatedEventRowTag = ViewBindings.findChildViewById(rootView, id);
      if (relatedEventRowTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RowRelatedEventInfoBinding((ConstraintLayout) rootView, next, relatedEventRowSubject,
          relatedEventRowTag);
    }
    // Example: if related_event_row_tag is absent, id still equals R.id.related_event_row_tag, and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
