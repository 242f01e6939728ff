/*
 * Gives typed access to the thirteen child views of the shipment detail list item and to its
 * ConstraintLayout root. Callers inflate the layout through either inflate overload, or wrap an
 * existing view with bind, and in every case bind is where the children are resolved. It checks
 * them one by one and either builds an immutable binding holding all thirteen or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemDialogShipmentDetailListBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, while the child fields are public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customizedDeliveryDescColumn;

  @NonNull
  public final TextView customizedDeliveryDescContent1;

  @NonNull
  public final TextView customizedDeliveryDescContent2;

  @NonNull
  public final TextView customizedDeliveryDescContent3;

  @NonNull
  public final TextView customizedDeliveryDescTitle;

  @NonNull
  public final ConstraintLayout shipmentContentColumn;

  @NonNull
  public final TextView shipmentFreeText;

  @NonNull
  public final TextView shipmentFreeTextAfterPrice;

  @NonNull
  public final TextView shipmentFreeThreshold;

  @NonNull
  public final ConstraintLayout shipmentFreeThresholdDetailColumn;

  @NonNull
  public final TextView shipmentName;

  @NonNull
  public final TextView shipmentPrice;

  @NonNull
  public final TextView shipmentPriceWithStrikeThru;

  /**
   * Only bind calls this, after checking each view for null, so a constructed binding never holds
   * a null reference.
   */
  private ItemDialogShipmentDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customizedDeliveryDescColumn,
      @NonNull TextView customizedDeliveryDescContent1,
      @NonNull TextView customizedDeliveryDescContent2,
      @NonNull TextView customizedDeliveryDescContent3,
      @NonNull TextView customizedDeliveryDescTitle,
      @NonNull ConstraintLayout shipmentContentColumn, @NonNull TextView shipmentFreeText,
      @NonNull TextView shipmentFreeTextAfterPrice, @NonNull TextView shipmentFreeThreshold,
      @NonNull ConstraintLayout shipmentFreeThresholdDetailColumn, @NonNull TextView shipmentName,
      @NonNull TextView shipmentPrice, @NonNull TextView shipmentPriceWithStrikeThru) {
    this.rootView = rootView;
    this.customizedDeliveryDescColumn = customizedDeliveryDescColumn;
    this.customizedDeliveryDescContent1 = customizedDeliveryDescContent1;
    this.customizedDeliveryDescContent2 = customizedDeliveryDescContent2;
    this.customizedDeliveryDescContent3 = customizedDeliveryDescContent3;
    this.customizedDeliveryDescTitle = customizedDeliveryDescTitle;
    this.shipmentContentColumn = shipmentContentColumn;
    this.shipmentFreeText = shipmentFreeText;
    this.shipmentFreeTextAfterPrice = shipmentFreeTextAfterPrice;
    this.shipmentFreeThreshold = shipmentFreeThreshold;
    this.shipmentFreeThresholdDetailColumn = shipmentFreeThresholdDetailColumn;
    this.shipmentName = shipmentName;
    this.shipmentPrice = shipmentPrice;
    this.shipmentPriceWithStrikeThru = shipmentPriceWithStrikeThru;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogShipmentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogShipmentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.item_dialog_shipment_detail_list, parent, false);
    // addView is called on parent directly, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing a child fails at inflate time with the
    // same message bind gives.
    return bind(root);
  }

  @NonNull
  public static ItemDialogShipmentDetailListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the return, so reaching the code after it means id holds
    // the first ID whose lookup returned null.
    missingId: {
      id = R.id.customizedDeliveryDescColumn;
      ConstraintLayout customizedDeliveryDescColumn = ViewBindings.findChildViewById(rootView, id);
      if (customizedDeliveryDescColumn == null) {
        break missingId;
      }

      // The layout IDs carry an underscore before the digit while the fields do not, so
      // customizedDeliveryDescContent_1 fills customizedDeliveryDescContent1; renaming an ID in
      // the layout means changing the R.id reference here.
      id = R.id.customizedDeliveryDescContent_1;
      TextView customizedDeliveryDescContent1 = ViewBindings.findChildViewById(rootView, id);
      if (customizedDeliveryDescContent1 == null) {
        break missingId;
      }

      id = R.id.customizedDeliveryDescContent_2;
      TextView customizedDeliveryDescContent2 = ViewBindings.findChildViewById(rootView, id);
      if (customizedDeliveryDescContent2 == null) {
        break missingId;
      }

      id = R.id.customizedDeliveryDescContent_3;
      TextView customizedDeliveryDescContent3 = ViewBindings.findChildViewById(rootView, id);
      if (customizedDeliveryDescContent3 == null) {
        break missingId;
      }

      id = R.id.customizedDeliveryDescTitle;
      TextView customizedDeliveryDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (customizedDeliveryDescTitle == null) {
        break missingId;
      }

      id = R.id.shipmentContentColumn;
      ConstraintLayout shipmentContentColumn = ViewBindings.findChildViewById(rootView, id);
      if (shipmentContentColumn == null) {
        break missingId;
      }

      id = R.id.shipmentFreeText;
      TextView shipmentFreeText = ViewBindings.findChildViewById(rootView, id);
      if (shipmentFreeText == null) {
        break missingId;
      }

      id = R.id.shipmentFreeTextAfterPrice;
      TextView shipmentFreeTextAfterPrice = ViewBindings.findChildViewById(rootView, id);
      if (shipmentFreeTextAfterPrice == null) {
        break missingId;
      }

      id = R.id.shipmentFreeThreshold;
      TextView shipmentFreeThreshold = ViewBindings.findChildViewById(rootView, id);
      if (shipmentFreeThreshold == null) {
        break missingId;
      }

      id = R.id.shipmentFreeThresholdDetailColumn;
      // The declared type must match the view in the layout; a different view class with this ID
      // throws ClassCastException at this assignment instead of reaching the throw below.
      ConstraintLayout shipmentFreeThresholdDetailColumn = ViewBindings.findChildViewById(rootView, id);
      if (shipmentFreeThresholdDetailColumn == null) {
        break missingId;
      }

      id = R.id.shipmentName;
      TextView shipmentName = ViewBindings.findChildViewById(rootView, id);
      if (shipmentName == null) {
        break missingId;
      }

      id = R.id.shipmentPrice;
      TextView shipmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (shipmentPrice == null) {
        break missingId;
      }

      id = R.id.shipmentPriceWithStrikeThru;
      TextView shipmentPriceWithStrikeThru = ViewBindings.findChildViewById(rootView, id);
      if (shipmentPriceWithStrikeThru == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded; the cast of rootView is the one check
      // not covered by the missing-ID path.
      return new ItemDialogShipmentDetailListBinding((ConstraintLayout) rootView,
          customizedDeliveryDescColumn, customizedDeliveryDescContent1,
          customizedDeliveryDescContent2, customizedDeliveryDescContent3,
          customizedDeliveryDescTitle, shipmentContentColumn, shipmentFreeText,
          shipmentFreeTextAfterPrice, shipmentFreeThreshold, shipmentFreeThresholdDetailColumn,
          shipmentName, shipmentPrice, shipmentPriceWithStrikeThru);
    }
    // For instance, if shipmentPriceWithStrikeThru is the only absent view, every earlier lookup
    // passes, id ends as R.id.shipmentPriceWithStrikeThru, and the message ends with
    // id/shipmentPriceWithStrikeThru.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
