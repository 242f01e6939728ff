/*
 * Supplies the deep-link query LiveData already holding an empty ArrayMap, so readers get an empty
 * map instead of null.
 */
package com.dradadex.projectx.search

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

//region init functions
internal object DeepLinkQueriesArrayMapLiveDataFactory : Function0<MutableLiveData<ArrayMap<String, String>>> {
        override fun invoke() = MutableLiveData<ArrayMap<String, String>>().apply { value = ArrayMap() }
}
//endregion init functions
