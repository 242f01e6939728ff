/*
 * Holds typed references to the views of the row_returnandcancelorder_reason layout: an edit
 * field, two text views and an inner ConstraintLayout, all under a ConstraintLayout root. Both
 * inflate overloads inflate that layout, optionally add it to a parent, and pass the new view to
 * bind. bind looks up each child by id and either builds the holder or throws, naming the first id
 * it could not find. Callers place the row with getRoot and then read or fill it through the
 * public fields.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowReturnandcancelorderReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final TextView expressionTxt;

  @NonNull
  public final TextView reasonTxt;

  @NonNull
  public final ConstraintLayout upLayout;

  private RowReturnandcancelorderReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull TextView expressionTxt,
      @NonNull TextView reasonTxt, @NonNull ConstraintLayout upLayout) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.expressionTxt = expressionTxt;
    this.reasonTxt = reasonTxt;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReturnandcancelorderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReturnandcancelorderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params; adding is done on the next line, where a null parent with attachToParent true
    // would throw NullPointerException.
    View root = inflater.inflate(R.layout.row_returnandcancelorder_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReturnandcancelorderReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block, so only the first missing
    // id reaches the message even when several are absent.
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.expressionTxt;
      TextView expressionTxt = ViewBindings.findChildViewById(rootView, id);
      if (expressionTxt == null) {
        break missingId;
      }

      id = R.id.reasonTxt;
      TextView reasonTxt = ViewBindings.findChildViewById(rootView, id);
      if (reasonTxt == null) {
        break missingId;
      }

      id = R.id.upLayout;
      ConstraintLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than the missing-view message.
      return new RowReturnandcancelorderReasonBinding((ConstraintLayout) rootView,
          editTextTextPersonName, expressionTxt, reasonTxt, upLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
