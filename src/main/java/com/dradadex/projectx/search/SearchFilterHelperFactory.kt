package com.dradadex.projectx.search

//region init functions
internal object SearchFilterHelperFactory : Function0<V2SearchFilterHelper> {
        /**
         * Each invoke builds a new helper, so no instance is shared between callers.
         */
        override fun invoke() = V2SearchFilterHelper()
}
//endregion init functions
