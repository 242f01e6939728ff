/*
 * Fetches the cart item count for the collection page's badge and lazily holds a login-state
 * LiveData backed by shared preferences.
 */
package com.fensavel.pinecone.page.collections

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KTCollectionPageViewModel : ViewModel() {

    val cartItemsCount: MutableLiveData<ShopCartItemsCountInfo> = MutableLiveData()

    private lateinit var isLogin: KTSPLiveData<Boolean>

    fun getItemsCount() {
        // Runs the request on the IO dispatcher and uses postValue because it is off the main
        // thread; a response with null data leaves the last count in place.
        viewModelScope.launch(Dispatchers.IO) {
            val kQueryNotifyListResult: BaseResponse<ShopCartItemsCountInfo> = ApiRepository.getCartItemCount()
            kQueryNotifyListResult.data?.let {
                cartItemsCount.postValue(it)
            }
        }
    }

    /**
     * 取得是否已登入資訊
     *
     * @param sharedPrefs sharedPreferences
     *
     * @return KTSPLiveData<Boolean> 使用者是否已登入資訊，null 則為 sharedPrefs 為 null
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        if (null == sharedPrefs) {
            return null
        }

        // Created only once, so later calls return the first instance even with different
        // preferences; a null sharedPrefs returns null before this point and creates nothing.
        if (!this::isLogin.isInitialized) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }

        return isLogin
    }
}
