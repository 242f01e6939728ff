/*
 * Binds the shipment detail dialog layout to typed fields. The layout has a ConstraintLayout root
 * holding a title layout, a title text, a RecyclerView and a close button. inflate inflates the
 * layout and passes the root to bind. bind finds the four views by id and builds the binding only
 * when all four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class FragmentShipmentDetailDialogListDialogBinding implements ViewBinding {
  /**
   * The dialog's root, kept private and returned by getRoot as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton shipmentDetailCloseBtn;

  @NonNull
  public final RecyclerView shipmentDetailRV;

  @NonNull
  public final TextView shipmentDialogTitle;

  /**
   * A ConstraintLayout found among the root's children by its own id, so it is a separate view
   * from rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout shipmentDialogTitleLayout;

  /**
   * Private, so instances come only from bind after all four views have passed their null checks.
   */
  private FragmentShipmentDetailDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton shipmentDetailCloseBtn, @NonNull RecyclerView shipmentDetailRV,
      @NonNull TextView shipmentDialogTitle,
      @NonNull ConstraintLayout shipmentDialogTitleLayout) {
    this.rootView = rootView;
    this.shipmentDetailCloseBtn = shipmentDetailCloseBtn;
    this.shipmentDetailRV = shipmentDetailRV;
    this.shipmentDialogTitle = shipmentDialogTitle;
    this.shipmentDialogTitleLayout = shipmentDialogTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipmentDetailDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipmentDetailDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it. The root is added afterwards
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shipment_detail_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentDetailDialogListDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is reassigned before each of the four lookups, so after a break it names the view that
    // failed.
    missingId: {
      id = R.id.shipmentDetailCloseBtn;
      AppCompatButton shipmentDetailCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDetailCloseBtn == null) {
        break missingId;
      }

      id = R.id.shipmentDetailRV;
      RecyclerView shipmentDetailRV = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDetailRV == null) {
        break missingId;
      }

      id = R.id.shipmentDialogTitle;
      TextView shipmentDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDialogTitle == null) {
        break missingId;
      }

      id = R.id.shipmentDialogTitleLayout;
      ConstraintLayout shipmentDialogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipmentDialogTitleLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentShipmentDetailDialogListDialogBinding((ConstraintLayout) rootView,
          shipmentDetailCloseBtn, shipmentDetailRV, shipmentDialogTitle,
          shipmentDialogTitleLayout);
    }
    // For example, if only shipmentDialogTitleLayout is missing, the first three lookups pass and
    // the error names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
