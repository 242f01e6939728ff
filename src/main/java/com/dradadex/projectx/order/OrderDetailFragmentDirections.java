/*
 * Supplies the navigation actions available from the order detail screen: one local action to the
 * refund web view, plus two global actions returned straight from NavOrderDetailDirections, so
 * callers can reach them through this class.
 */
package com.dradadex.projectx.order;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.NavOrderDetailDirections;
import com.dradadex.projectx.R;

public class OrderDetailFragmentDirections {
  private OrderDetailFragmentDirections() {
  }

  public static NavDirections actionOrderDetailFragmentToOrderRefundWebView() {
    return new ActionOnlyNavDirections(R.id.action_orderDetailFragment_to_orderRefundWebView);
  }

  public static NavOrderDetailDirections.ActionGlobalOrderListMainFragment actionGlobalOrderListMainFragment(
      ) {
    return NavOrderDetailDirections.actionGlobalOrderListMainFragment();
  }

  public static NavDirections actionGlobalOrderDetailFragment() {
    return NavOrderDetailDirections.actionGlobalOrderDetailFragment();
  }
}
