/*
 * Builds the dashboard ViewModel factory around PersistentDbRepository.favourRepo, creating a new
 * factory on every invoke.
 */
package com.dradadex.projectx.user_dashboard

import androidx.lifecycle.ViewModelProvider

import com.dradadex.projectx.utils.PersistentDbRepository

internal object DashboardViewModelFactoryProvider :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        XUserDashBoardViewModel.XUserDashBoardViewModelFactory(PersistentDbRepository.favourRepo)
}
