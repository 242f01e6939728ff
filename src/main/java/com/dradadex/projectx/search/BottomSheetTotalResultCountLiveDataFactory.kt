package com.dradadex.projectx.search

import androidx.lifecycle.MutableLiveData

//region init functions
internal object BottomSheetTotalResultCountLiveDataFactory : Function0<MutableLiveData<Int>> {
        /**
         * Starts with no value, so observers receive nothing until a count is set.
         */
        override fun invoke() = MutableLiveData<Int>()
}
//endregion init functions
