package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class DropDownCloseClickListener (
    scope: CoroutineScope,
    private val fragment: XProjSearchFragment
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View?) {
        // Only the view-model state is written here; the panel itself is untouched.
        fragment.fViewModel.setDropDownPanelActionLiveData(false)
    }
}
