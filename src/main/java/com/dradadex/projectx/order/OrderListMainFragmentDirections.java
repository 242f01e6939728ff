/*
 * Supplies the navigation actions available from the order list screen: two local actions to the
 * order detail screen that differ only in their action id, one being the finish_when_leaving
 * variant, plus two global actions returned straight from NavOrderDetailDirections.
 */
package com.dradadex.projectx.order;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.NavOrderDetailDirections;
import com.dradadex.projectx.R;

public class OrderListMainFragmentDirections {
  private OrderListMainFragmentDirections() {
  }

  public static NavDirections actionOrderListMainFragmentToOrderDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_orderListMainFragment_to_orderDetailFragment);
  }

  public static NavDirections actionOrderListMainFragmentToOrderDetailFragmentFinishWhenLeaving() {
    return new ActionOnlyNavDirections(R.id.action_orderListMainFragment_to_orderDetailFragment_finish_when_leaving);
  }

  public static NavOrderDetailDirections.ActionGlobalOrderListMainFragment actionGlobalOrderListMainFragment(
      ) {
    return NavOrderDetailDirections.actionGlobalOrderListMainFragment();
  }

  public static NavDirections actionGlobalOrderDetailFragment() {
    return NavOrderDetailDirections.actionGlobalOrderDetailFragment();
  }
}
