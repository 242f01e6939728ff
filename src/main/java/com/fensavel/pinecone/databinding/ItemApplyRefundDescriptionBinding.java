/*
 * Wraps the item_apply_refund_description layout, a TableRow root holding one text view, in a
 * binding object. bind finds that text view by id and builds the instance, or throws a
 * NullPointerException carrying the id's resource name when it is absent. Both inflate overloads
 * end in bind.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemApplyRefundDescriptionBinding implements ViewBinding {
  /**
   * Typed as TableRow to match the cast in bind, so getRoot returns the row with no further cast.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView applyRefundDescription;

  private ItemApplyRefundDescriptionBinding(@NonNull TableRow rootView,
      @NonNull TextView applyRefundDescription) {
    this.rootView = rootView;
    this.applyRefundDescription = applyRefundDescription;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyRefundDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyRefundDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_refund_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyRefundDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id uses underscores while the field is camel-cased, so look for
      // apply_refund_description in the layout.
      id = R.id.apply_refund_description;
      TextView applyRefundDescription = ViewBindings.findChildViewById(rootView, id);
      if (applyRefundDescription == null) {
        break missingId;
      }

      // A root that is not a TableRow fails here with ClassCastException, even though the text
      // view was found.
      return new ItemApplyRefundDescriptionBinding((TableRow) rootView, applyRefundDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
