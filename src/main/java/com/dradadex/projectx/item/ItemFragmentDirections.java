/*
 * Supplies the item screen's navigation actions. One action belongs to this screen and is built
 * directly from a resource id. The other six forward to the same-named NavItemDirections methods
 * and return their NavDirections as is. No state is held between calls.
 */
package com.dradadex.projectx.item;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.NavItemDirections;
import com.dradadex.projectx.R;

public class ItemFragmentDirections {
  /**
   * Private, because the class only groups static factory methods.
   */
  private ItemFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionItemFragmentToBaseWebViewFragment() {
    // ActionOnlyNavDirections carries just this action id and an empty argument bundle, so the web
    // view destination receives no arguments through this action, unlike whatever the global web
    // view action below returns.
    return new ActionOnlyNavDirections(R.id.action_itemFragment_to_baseWebViewFragment);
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
