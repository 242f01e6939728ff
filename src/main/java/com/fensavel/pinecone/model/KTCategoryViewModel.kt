/*
 * Fetches the category menu from the server, refills PineCone's app-wide category list with the
 * parsed entries, and publishes that list through LiveData. Any failure publishes an empty list
 * instead. The getter creates the backing LiveData lazily, but the request callbacks write to the
 * field directly, so categoryMenu must be read before loadCategory runs.
 */
package com.fensavel.pinecone.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

class KTCategoryViewModel(application: Application): AndroidViewModel(application) {

    private lateinit var _categoryMenu: MutableLiveData<List<CategoryMenu>>
    val categoryMenu: LiveData<List<CategoryMenu>>
        get() {
            if( !::_categoryMenu.isInitialized )
                _categoryMenu = MutableLiveData()
            return _categoryMenu
        }

    fun loadCategory() {
        APIRequest.doGetCategoryMenu(getApplication(), { response ->
            val result = JsonParserUtil.isSuccess(response)

            if( result ) {
                // When the request succeeds but the shared list is null, nothing is posted, and
                // observers keep their last value.
                if ( PineCone.getInstance(getApplication()).categoryMenuList != null ) {
                    PineCone.getInstance(getApplication()).categoryMenuList.clear()
                    PineCone.getInstance(getApplication()).categoryMenuList.addAll(JsonParserUtil.parseCategoryMenu(response))
                    // The shared list object itself is posted, so observers hold the same instance
                    // that the next load clears and refills.
                    _categoryMenu.postValue(PineCone.getInstance(getApplication()).categoryMenuList)
                }
            } else {
                _categoryMenu.postValue(listOf())
            }
        }, {
            _categoryMenu.postValue(listOf())
        })
    }
}
