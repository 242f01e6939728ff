/*
 * Callbacks the package dialog uses to report its selection on dismissal and its cart actions.
 */
package com.dradadex.projectx.item.preselect

import com.dradadex.projectx.model.SelectedPackageData

interface PackageSelectListener {
    fun onPackageDialogDismiss(selectedPackageData: SelectedPackageData)

    fun onPreselectAction(action: PreselectItemAction)
}
