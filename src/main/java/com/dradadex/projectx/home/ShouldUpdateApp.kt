/*
 * Observes initialization page data on the view lifecycle and caches it, then shows the image
 * cover dialog or runs the new-member check, and always checks push enablement afterwards.
 */
package com.dradadex.projectx.home

import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog

internal fun XMainFragment.shouldUpdateApp(updateApp: Boolean) {
    fViewModel.initializationPageLiveData.observe(viewLifecycleOwner) {
        // Cached first because the dialog calls below read initializationPageData rather than it.
        this.initializationPageData = it
        XLog.i(TAG, "shouldUpdateApp: $updateApp , $it")
        if (fViewModel.isShowCoverDialog(it.imageAlert, "coverImageDisplayId")) {
            XLog.i(TAG, "showImageDialog: ")
            showImageDialog(
                requireContext(),
                initializationPageData?.imageAlert?.devices?.app,
                initializationPageData?.imageAlert?.displayId,
            )

            // Saves the show time and the display id, the id under the same key isShowCoverDialog
            // receives; a null id is saved as an empty string.
            PersistentDbRepository.getCoversSharedPref()?.edit()?.putLong(
                "coverImageLastShowTime",
                System.currentTimeMillis(),
            )?.apply()

            PersistentDbRepository.getCoversSharedPref()?.edit()?.putString(
                "coverImageDisplayId",
                initializationPageData?.imageAlert?.displayId ?: "",
            )?.apply()
        } else if (it.newMember != null) {
            checkNewMember()
        }
        checkPushEnable()
    }
}
