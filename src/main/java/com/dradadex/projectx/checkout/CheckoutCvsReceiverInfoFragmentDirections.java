/*
 * Exposes one static factory that wraps a resource action id in an ActionOnlyNavDirections, so
 * that navigation passes no arguments; the private constructor prevents instances.
 */
package com.dradadex.projectx.checkout;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.R;

public class CheckoutCvsReceiverInfoFragmentDirections {
  private CheckoutCvsReceiverInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCheckoutReceiverInfoFragmentTempToCvsSelectWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutReceiverInfoFragmentTemp_to_cvsSelectWebViewFragment);
  }
}
