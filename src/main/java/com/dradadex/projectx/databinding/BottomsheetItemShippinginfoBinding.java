/*
 * Wraps the bottomsheet_item_shippinginfo view tree with view binding instead of data binding. It
 * finds a RecyclerView and an included title layout once, keeps them in final fields, and does no
 * rebinding afterward. Both inflate overloads end in bind, which does the lookups and throws if
 * either view is absent.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Binding for bottomsheet_item_shippinginfo: the sheet title and the shipment method list.
 */
public final class BottomsheetItemShippinginfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShipmentInfo;

  /**
   * This is the binding of the included title layout, built by
   * ViewBottomsheetTitlelayoutBinding.bind from the found view.
   */
  @NonNull
  public final ViewBottomsheetTitlelayoutBinding viewBottomSheetTitle;

  private BottomsheetItemShippinginfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShipmentInfo,
      @NonNull ViewBottomsheetTitlelayoutBinding viewBottomSheetTitle) {
    this.rootView = rootView;
    this.rvShipmentInfo = rvShipmentInfo;
    this.viewBottomSheetTitle = viewBottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetItemShippinginfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetItemShippinginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so bind receives the inflated
    // layout rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_item_shippinginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetItemShippinginfoBinding bind(@NonNull View rootView) {
    // id always holds the id searched last, so after a break out of missingId the error names the
    // view that was not found. For example, if the list is found but the title is not, the message
    // names viewBottomSheetTitle.
    int id;
    missingId: {
      id = R.id.rv_shipment_info;
      RecyclerView rvShipmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShipmentInfo == null) {
        break missingId;
      }

      id = R.id.viewBottomSheetTitle;
      View viewBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSheetTitle == null) {
        break missingId;
      }
      ViewBottomsheetTitlelayoutBinding binding_viewBottomSheetTitle = ViewBottomsheetTitlelayoutBinding.bind(viewBottomSheetTitle);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BottomsheetItemShippinginfoBinding((LinearLayout) rootView, rvShipmentInfo,
          binding_viewBottomSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
