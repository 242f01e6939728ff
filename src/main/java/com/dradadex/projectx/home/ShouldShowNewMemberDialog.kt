/*
 * Shows at most one popup on the main screen: the new-member image dialog when requested,
 * otherwise a review-list fetch for logged-in users whose rating is not skipped, otherwise the
 * text cover dialog if the view model allows it.
 */
package com.dradadex.projectx.home

import com.dradadex.projectx.order.RatingPopupActivity
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.XLog

internal fun XMainFragment.shouldShowNewMemberDialog(isShowNewMember: Boolean) {
    if (isShowNewMember) {
        XLog.i(TAG, "checkNewMember, showNewMemberDialog: ")
        showImageDialog(requireContext(), initializationPageData?.newMember?.devices?.app)
    } else {
        if (isLogin() && !RatingPopupActivity.checkOrderRatingSkip(mContext, Constants.dejavu_page_main)) {
            fViewModel.getReviewList()
        } else {
            if (fViewModel.isShowCoverDialog(initializationPageData?.textAlert, "coverTextDisplayId")) {
                XLog.i(TAG, "checkNewMember, showTextDialog: ")
                showTextDialog(requireContext())
            }
        }
    }
}
