package com.dradadex.projectx.base

import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * Base of the ProjectX activities. Each screen supplies its view model through getAViewModel;
 * the shared action bar layout (view_actionbar) shows that view model's title.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    abstract fun getAViewModel(): VM

    /**
     * postValue, so it can be called from any thread; the bound title updates on the main thread.
     */
    fun setActionBarTitle(title: String) {
        getAViewModel().title.postValue(title)
    }

    fun isFromBuy123(): Boolean = ProjectXInitializedManager.isFromBuy123()
}
