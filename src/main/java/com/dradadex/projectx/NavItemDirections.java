/*
 * Static factories that each wrap one global navigation action id in an argument-less
 * NavDirections object, for handing to a navigation controller to open the matching bottom sheet,
 * dialog or web view.
 */
package com.dradadex.projectx;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavItemDirections {
  /**
   * The private constructor means the class serves only as a holder for its static factories.
   */
  private NavItemDirections() {
  }

  /**
   * ActionOnlyNavDirections carries just the action id and an empty argument bundle, so these
   * destinations receive no arguments.
   */
  public static NavDirections actionGlobalCouponListBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_global_couponListBottomSheet);
  }

  public static NavDirections actionGlobalRelatedGuaranteeBottomSheetDialog() {
    return new ActionOnlyNavDirections(R.id.action_global_relatedGuaranteeBottomSheetDialog);
  }

  public static NavDirections actionGlobalExtraBannerBottomSheetDialog() {
    return new ActionOnlyNavDirections(R.id.action_global_extraBannerBottomSheetDialog);
  }

  public static NavDirections actionGlobalPaymentBottomSheetDialog() {
    return new ActionOnlyNavDirections(R.id.action_global_paymentBottomSheetDialog);
  }

  public static NavDirections actionGlobalRelatedEventBottomSheetDialog() {
    return new ActionOnlyNavDirections(R.id.action_global_relatedEventBottomSheetDialog);
  }

  public static NavDirections actionGlobalBaseWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_baseWebViewFragment);
  }
}
