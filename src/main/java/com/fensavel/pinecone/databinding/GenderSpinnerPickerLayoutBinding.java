/*
 * Binds the gender_spinner_picker_layout layout: a ConstraintLayout root holding one required
 * NumberPicker. inflate creates the tree detached, adds it to parent when asked, and passes it to
 * bind. bind looks up the picker by ID and either returns a binding or throws a
 * NullPointerException naming the missing view.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class GenderSpinnerPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker genderSpinner;

  private GenderSpinnerPickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker genderSpinner) {
    this.rootView = rootView;
    this.genderSpinner = genderSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSpinnerPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSpinnerPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.gender_spinner_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSpinnerPickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break here always means the gender_spinner view is absent. id
    // is therefore R.id.gender_spinner when the message is built.
    missingId: {
      id = R.id.gender_spinner;
      NumberPicker genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      // The root is cast only after the picker is found. A missing picker is reported before any
      // ClassCastException from a root that is not a ConstraintLayout.
      return new GenderSpinnerPickerLayoutBinding((ConstraintLayout) rootView, genderSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
