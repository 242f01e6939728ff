/*
 * Holds the category menu and the shopping-cart item count for a screen. loadCategory always
 * fetches the menu from the API. On success it replaces the shared PineCone category list; on
 * failure or a network error it posts an empty list. getCategoryMenu must be called first to
 * create the holder that loadCategory posts to. getItemsCount runs the cart count request on the
 * IO dispatcher within viewModelScope, so the request is cancelled when the ViewModel is cleared.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.JsonParserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KTCategoryViewModel(application: Application): AndroidViewModel(application) {

    private lateinit var _categoryMenu: MutableLiveData<List<CategoryMenu>>
    /**
     * Public and mutable, and in this class only getItemsCount fills it.
     */
    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo?>()


    fun getCategoryMenu(): LiveData<List<CategoryMenu>> {
        if (!::_categoryMenu.isInitialized) {
            _categoryMenu = MutableLiveData()
        }
        return _categoryMenu
    }

    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = ApiRepository.getCartItemCount()
            // A response without data leaves the previous count in place instead of posting null.
            response.data?.let {
                cartItemsCount.postValue(it)
            }
        }
    }

    fun loadCategory() {
        APIRequest.doGetCategoryMenu(
            getApplication(),
            { jsonObject ->
                val isSuccess = JsonParserUtil.isSuccess(jsonObject)
                if (isSuccess) {
                    // Clearing first keeps a repeat fetch from appending duplicate entries to the
                    // shared list.
                    PineCone.getInstance(getApplication()).categoryMenuList.clear()
                    PineCone.getInstance(getApplication()).categoryMenuList.addAll(
                        JsonParserUtil.parseCategoryMenu(
                            jsonObject
                        )
                    )
                    _categoryMenu.postValue(PineCone.getInstance(getApplication()).categoryMenuList)
                } else {
                    _categoryMenu.postValue(listOf())
                }
            },
            { volleyError ->
                _categoryMenu.postValue(listOf())
            })
    }

}
