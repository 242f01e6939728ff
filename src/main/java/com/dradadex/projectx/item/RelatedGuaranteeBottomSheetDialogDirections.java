/*
 * Provides the related guarantee bottom sheet with its six navigation actions. Each static method
 * returns the same-named NavItemDirections result directly, so this class adds no arguments and
 * keeps no state. Callers pass the returned NavDirections to a NavController to move to the chosen
 * destination.
 */
package com.dradadex.projectx.item;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.NavItemDirections;

public class RelatedGuaranteeBottomSheetDialogDirections {
  /**
   * The private constructor stops instantiation, as only the static methods are used.
   */
  private RelatedGuaranteeBottomSheetDialogDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalCouponListBottomSheet() {
    return NavItemDirections.actionGlobalCouponListBottomSheet();
  }

  @NonNull
  public static NavDirections actionGlobalRelatedGuaranteeBottomSheetDialog() {
    return NavItemDirections.actionGlobalRelatedGuaranteeBottomSheetDialog();
  }

  @NonNull
  public static NavDirections actionGlobalExtraBannerBottomSheetDialog() {
    return NavItemDirections.actionGlobalExtraBannerBottomSheetDialog();
  }

  @NonNull
  public static NavDirections actionGlobalPaymentBottomSheetDialog() {
    return NavItemDirections.actionGlobalPaymentBottomSheetDialog();
  }

  @NonNull
  public static NavDirections actionGlobalRelatedEventBottomSheetDialog() {
    return NavItemDirections.actionGlobalRelatedEventBottomSheetDialog();
  }

  @NonNull
  public static NavDirections actionGlobalBaseWebViewFragment() {
    return NavItemDirections.actionGlobalBaseWebViewFragment();
  }
}
