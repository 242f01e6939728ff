/*
 * Activity view model whose only call suspends on the IO dispatcher for two seconds, then returns
 * true.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PconeItemActivityViewModel : BaseViewModel() {

    suspend fun callApi(): Boolean {
        return withContext(Dispatchers.IO) {
            delay(2000)
            true
        }
    }
}
