/*
 * Supplies category menus to observers through LiveData, taken from a JSON string or, failing
 * that, from a server request. The backing MutableLiveData is created on the first read of
 * catMenuList, so that getter must run before loadCategory posts. A successful reply refills the
 * app-wide list held by PineCone and posts that same list.
 */
package com.fensavel.pinecone.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import org.json.JSONArray
import org.json.JSONException

class KTCatListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created only by the catMenuList getter; touching it before then throws.
     */
    private lateinit var mutableCatMenuList: MutableLiveData<List<CategoryMenu>>

    val catMenuList: LiveData<List<CategoryMenu>>
        get() {
            if (!::mutableCatMenuList.isInitialized) {
                mutableCatMenuList = MutableLiveData()
            }
            return mutableCatMenuList
        }

    // Uses the given JSON when it holds categories, otherwise fetches them from the server.
    fun loadCategory(catString:String) {
        val tempList: MutableList<CategoryMenu> = ArrayList()
        try {
            tempList.addAll(JsonParserUtil.parseCategoryMenu(JSONArray(catString)))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (tempList.size > 0) {
            mutableCatMenuList.postValue(tempList)
        }else{
            APIRequest.doGetCategoryMenu(getApplication(), { response ->
                val status = JsonParserUtil.isSuccess(response)
                if (status) {
                    // If the shared list is null, a successful reply posts nothing.
                    if (PineCone.getInstance(getApplication()).categoryMenuList != null) {
                        PineCone.getInstance(getApplication()).categoryMenuList?.clear()
                        PineCone.getInstance(getApplication()).categoryMenuList?.addAll(JsonParserUtil.parseCategoryMenu(response))
                        mutableCatMenuList.postValue(PineCone.getInstance(getApplication()).categoryMenuList)

                    }
                } else {
                    mutableCatMenuList.postValue(emptyList())
                }
            }) { mutableCatMenuList.postValue(emptyList()) }
        }
    }

}
