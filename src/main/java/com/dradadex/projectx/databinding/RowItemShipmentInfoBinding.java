/*
 * Wraps an inflated row_item_shipment_info layout and holds typed references to its
 * ConstraintLayout root, a divider view and three AppCompatTextView children. inflate builds the
 * tree and optionally attaches it. bind resolves the four children by ID in order and builds the
 * holder only when all of them are present.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowItemShipmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final AppCompatTextView tvShipmentDescription;

  @NonNull
  public final AppCompatTextView tvShipmentEvent;

  @NonNull
  public final AppCompatTextView tvShipmentTitle;

  private RowItemShipmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divideLine,
      @NonNull AppCompatTextView tvShipmentDescription,
      @NonNull AppCompatTextView tvShipmentEvent, @NonNull AppCompatTextView tvShipmentTitle) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.tvShipmentDescription = tvShipmentDescription;
    this.tvShipmentEvent = tvShipmentEvent;
    this.tvShipmentTitle = tvShipmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemShipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemShipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only, so the root stays detached until the
    // check below.
    View root = inflater.inflate(R.layout.row_item_shipment_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemShipmentInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that came back
    // null.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.tv_shipment_description;
      AppCompatTextView tvShipmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentDescription == null) {
        break missingId;
      }

      // For example, if divide_line and tv_shipment_description are found but tv_shipment_event is
      // not, id stays R.id.tv_shipment_event, the title lookup is skipped, and the exception
      // message names that ID.
      id = R.id.tv_shipment_event;
      AppCompatTextView tvShipmentEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentEvent == null) {
        break missingId;
      }

      id = R.id.tv_shipment_title;
      AppCompatTextView tvShipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException here
      // after all four lookups pass.
      return new RowItemShipmentInfoBinding((ConstraintLayout) rootView, divideLine,
          tvShipmentDescription, tvShipmentEvent, tvShipmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
