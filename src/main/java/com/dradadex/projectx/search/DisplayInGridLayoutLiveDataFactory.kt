package com.dradadex.projectx.search

import androidx.lifecycle.MutableLiveData

//region init functions
internal object DisplayInGridLayoutLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        /**
         * Defaults to true, so results first show in the grid layout.
         */
        override fun invoke() = MutableLiveData<Boolean>().apply { value = true }
}
//endregion init functions
