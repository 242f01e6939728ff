/*
 * MutableLiveData that swaps a null stored value for a fixed default, both on reads and in
 * observer callbacks.
 */
package com.dradadex.projectx.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullLiveData<T>(private val defaultValue:T) :MutableLiveData<T>(){

    override fun getValue():T{
        // Before any value is set, this returns defaultValue.
        return super.getValue() ?: defaultValue
    }

    fun observe(owner: LifecycleOwner, body: (T) -> Unit) {
        super.observe(owner, Observer { t: T? -> body(t ?: defaultValue) })
    }

}
