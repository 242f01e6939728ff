/*
 * Binds two text views, an indicator and a text field, inside a RelativeLayout root. Both inflate
 * overloads end in bind, which requires each child and throws with the first missing id's name.
 * Otherwise it returns a holder whose fields never change.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemPaymentPromoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView text;

  /**
   * Private; bind supplies only non-null views.
   */
  private ItemPaymentPromoteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indicator, @NonNull TextView text) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached; with attachToParent true the root is added via addView, so parent must
   * not be null.
   */
  @NonNull
  public static ItemPaymentPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentPromoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The id comes from another package's R class; the lookup depends on its value matching the
      // id the layout gives this text view.
      id = coil.base.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after both lookups succeed.
      return new ItemPaymentPromoteBinding((RelativeLayout) rootView, indicator, text);
    }
    // If indicator is missing the second lookup is skipped, so only indicator's resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
