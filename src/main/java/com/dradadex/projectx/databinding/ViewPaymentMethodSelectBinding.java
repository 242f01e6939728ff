package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * A view binding class for the <code>view_payment_method_select.xml</code> layout.
 */
public final class ViewPaymentMethodSelectBinding implements ViewBinding {
  /** The root view of {@code view_payment_method_select.xml}. */
  @NonNull
  private final ConstraintLayout rootView;

  /** A resource binding for {@link androidx.recyclerview.widget.RecyclerView}. */
  @NonNull
  public final RecyclerView creditcardList;

  private ViewPaymentMethodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView creditcardList) {
    this.rootView = rootView;
    this.creditcardList = creditcardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater The LayoutInflater used for inflating the view hierarchy.
   * @param parent The view group whose layout parameters are used for the inflated view.
   * @param attachToParent Whether the inflated view hierarchy should be added to the
   *     <code>parent</code> view group.
   * @return A new ViewPaymentMethodSelectBinding for the inflated view hierarchy.
   */
  @NonNull
  public static ViewPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind() receives the layout root rather than the parent it
    // might be attached to.
    View view = inflater.inflate(R.layout.view_payment_method_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewPaymentMethodSelectBinding bind(@NonNull View rootView) {
    int id_creditcardList = R.id.creditcardList;
    RecyclerView creditcardList = ViewBindings.findChildViewById(rootView, id_creditcardList);
    if (creditcardList == null) {
      // The message carries the resource name of the missing id, which shows which view the layout
      // lacks.
      String missingId_ = rootView.getResources().getResourceName(id_creditcardList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }

    // Binding succeeds only when the root is a ConstraintLayout. Any other root throws
    // ClassCastException.
    return new ViewPaymentMethodSelectBinding((ConstraintLayout) rootView, creditcardList);
  }
}
