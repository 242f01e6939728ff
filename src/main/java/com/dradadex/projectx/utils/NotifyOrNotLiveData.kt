package com.dradadex.projectx.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 若沒有在MutableLiveData裡放入複雜物件則不需使用這個LiveData類別，直接使用MutableLiveData即可。
 */
class NotifyOrNotLiveData<T>(private val defaultValue:T) :MutableLiveData<T>(){

    /**
     * Read inside observer callbacks and reset after dispatch, so only the delivery of a silent set
     * is skipped.
     */
    private var notify=true

    override fun getValue():T{
        return super.getValue() ?: defaultValue
    }

    /**
     * 目的，利於複雜物件在改變後設為notify=false時來避免會直接觸發通知的狀況
     */
    fun setValue(value: T, notify:Boolean = true){
        // Must be set before setValue dispatches, because the observer reads it during delivery.
        this.notify = notify
        setValue(value)
        this.notify = true
    }

    fun observe(owner: LifecycleOwner, body: (T) -> Unit) {
        super.observe(owner, Observer { t: T? ->
            if (!notify) {
                return@Observer
            }
            body(t ?: defaultValue)
        })
    }

}
