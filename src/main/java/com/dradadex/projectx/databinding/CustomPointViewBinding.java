/*
 * Wraps the custom_point_view layout for view binding: a ConstraintLayout root with a CardView, an
 * AppCompatImageView icon and a TextView for a value. inflate passes the root to bind, which looks
 * up the three children by id in field order. It returns the binding only when every lookup
 * succeeds; the first miss throws a NullPointerException naming that id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class CustomPointViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView kPointValueCardView;

  @NonNull
  public final AppCompatImageView pointIconImageView;

  @NonNull
  public final TextView pointValueTextView;

  private CustomPointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView kPointValueCardView, @NonNull AppCompatImageView pointIconImageView,
      @NonNull TextView pointValueTextView) {
    this.rootView = rootView;
    this.kPointValueCardView = kPointValueCardView;
    this.pointIconImageView = pointIconImageView;
    this.pointValueTextView = pointValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens afterwards via addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPointViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With several views missing, only the earliest in this order is reported; for example,
    // kPointValueCardView is named before pointValueTextView.
    missingId: {
      id = R.id.kPointValueCardView;
      CardView kPointValueCardView = ViewBindings.findChildViewById(rootView, id);
      if (kPointValueCardView == null) {
        break missingId;
      }

      id = R.id.pointIconImageView;
      AppCompatImageView pointIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (pointIconImageView == null) {
        break missingId;
      }

      id = R.id.pointValueTextView;
      // Last lookup; once it succeeds, all three references are non-null, matching the @NonNull
      // fields they fill.
      TextView pointValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointValueTextView == null) {
        break missingId;
      }

      return new CustomPointViewBinding((ConstraintLayout) rootView, kPointValueCardView,
          pointIconImageView, pointValueTextView);
    }
    // The resource name is the full package:id/entry string, not just the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
