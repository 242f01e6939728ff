/*
 * Supplies category menus to observers through a lazily created LiveData. loadCategory first tries
 * to parse the JSON array string it is given. Only when that yields no entries does it request the
 * menu from the API, refill the shared PineCone category list and post that list. getCatMenuList
 * must run before loadCategory, because loading writes the lateinit holder directly.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.JsonParserUtil
import org.json.JSONArray
import org.json.JSONException

class KTCatListViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Created only in getCatMenuList; posting before that throws because the property is still
     * uninitialized.
     */
    private lateinit var _catMenuList: MutableLiveData<List<CategoryMenu>>

    fun getCatMenuList(): LiveData<List<CategoryMenu>> {
        if (!::_catMenuList.isInitialized) {
            _catMenuList = MutableLiveData()
        }
        return _catMenuList
    }

    /**
     * Malformed and empty input both lead to the API fallback: "not json" throws JSONException,
     * and "[]" parses to zero entries.
     */
    fun loadCategory(catString: String) {
        val tmpList = mutableListOf<CategoryMenu>()
        try {
            tmpList.addAll(
                JsonParserUtil.parseCategoryMenu(
                    JSONArray(catString)
                )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (tmpList.size > 0) {
            _catMenuList.postValue(tmpList)
        } else {
            // No categories in the given JSON, fetch them from the API instead
            APIRequest.doGetCategoryMenu(
                getApplication(),
                { jsonObject ->
                    val isSuccess = JsonParserUtil.isSuccess(jsonObject)
                    if (isSuccess) {
                        // The shared list is cleared before refilling so that entries from an
                        // earlier fetch are not duplicated.
                        PineCone.getInstance(getApplication()).categoryMenuList.clear()
                        PineCone.getInstance(getApplication()).categoryMenuList.addAll(
                            JsonParserUtil.parseCategoryMenu(
                                jsonObject
                            )
                        )
                        _catMenuList.postValue(PineCone.getInstance(getApplication()).categoryMenuList)
                    } else {
                        // An unsuccessful response and a request error both post an empty list, so
                        // observers still receive a value after the fallback fetch.
                        _catMenuList.postValue(listOf())
                    }
                },
                { volleyError ->
                    _catMenuList.postValue(listOf())
                })
        }
    }

}
