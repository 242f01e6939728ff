/*
 * Binds the birthday_spinner_date_picker_layout layout: a ConstraintLayout root holding one
 * required DatePicker. inflate passes the new tree to bind, which looks the picker up by id under
 * the root. If the picker is absent, bind throws NullPointerException with the resource name of
 * birthday_datepicker, so a binding that is returned always holds a picker.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class BirthdaySpinnerDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker birthdayDatepicker;

  private BirthdaySpinnerDatePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker birthdayDatepicker) {
    this.rootView = rootView;
    this.birthdayDatepicker = birthdayDatepicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and stays detached from any
   * view group.
   */
  @NonNull
  public static BirthdaySpinnerDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdaySpinnerDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.birthday_spinner_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdaySpinnerDatePickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before the lookup so that the throw after the block can name it; with a single
    // lookup, only birthday_datepicker can be reported.
    missingId: {
      id = R.id.birthday_datepicker;
      DatePicker birthdayDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDatepicker == null) {
        break missingId;
      }

      return new BirthdaySpinnerDatePickerLayoutBinding((ConstraintLayout) rootView,
          birthdayDatepicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
