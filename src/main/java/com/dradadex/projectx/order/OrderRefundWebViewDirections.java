/*
 * Offers only the two global actions from the refund web view, each returned straight from
 * NavOrderDetailDirections; no local action is defined for this screen.
 */
package com.dradadex.projectx.order;

import androidx.navigation.NavDirections;

import com.dradadex.projectx.NavOrderDetailDirections;

public class OrderRefundWebViewDirections {
  private OrderRefundWebViewDirections() {
  }

  public static NavOrderDetailDirections.ActionGlobalOrderListMainFragment actionGlobalOrderListMainFragment(
      ) {
    return NavOrderDetailDirections.actionGlobalOrderListMainFragment();
  }

  public static NavDirections actionGlobalOrderDetailFragment() {
    return NavOrderDetailDirections.actionGlobalOrderDetailFragment();
  }
}
