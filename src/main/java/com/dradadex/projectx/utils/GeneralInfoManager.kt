package com.dradadex.projectx.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.model.ApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the general info of GET /initialization (business icons, tag icons, themes, reward icons
 * and conditions, bottom sheets). Any read while nothing is loaded starts the request, one at a
 * time; the reads return null until it has arrived, and the live data then delivers it.
 */
object GeneralInfoManager {
    private const val TAG = "GeneralInfoManager"

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val isLoading = AtomicBoolean(false)
    private val generalInfoData = MutableLiveData<Initialization?>()

    @Volatile
    private var loadedInfo: Initialization? = null

    @get:JvmName("generalInfoDataLiveDataValue")
    val generalInfoDataLiveData: LiveData<Initialization?>
        get() = getGeneralInfoDataLiveData()

    @get:JvmName("generalInfoValue")
    val generalInfo: Initialization?
        get() = getGeneralInfo()

    fun getGeneralInfoDataLiveData(): LiveData<Initialization?> {
        loadIfNeeded()
        return generalInfoData
    }

    fun getGeneralInfo(): Initialization? {
        loadIfNeeded()
        return loadedInfo
    }

    /**
     * The image path of the tag icon with this name, or null when there is none.
     */
    fun getSpecificTagIconBy(tagName: String?): String? {
        return getGeneralInfo()?.tags_icon?.firstOrNull { it.name == tagName }?.image
    }

    private fun loadIfNeeded() {
        if (loadedInfo != null || !isLoading.compareAndSet(false, true)) return
        coroutineScope.launch {
            try {
                val response = ApiRepository.getInitialization()
                val data = response.data
                if (response.isSuccess() && data != null) {
                    loadedInfo = data
                    generalInfoData.postValue(data)
                } else {
                    XLog.e(TAG, "getInitialization failed, errCode=${response.errCode}")
                }
            } catch (e: Exception) {
                XLog.e(TAG, "getInitialization error ${e.message}")
            } finally {
                isLoading.set(false)
            }
        }
    }
}
