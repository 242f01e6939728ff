package com.dradadex.projectx.utils

/**
 * A SingleLiveEvent whose value can carry the action that caused it, so its observer can tell
 * why the value changed. A value posted without an action clears it.
 */
class SingleLiveDataWithAction<T, A> : SingleLiveEvent<T>() {

    var action: A? = null
        private set

    fun postValue(value: T?, action: A?) {
        this.action = action
        super.postValue(value)
    }

    override fun postValue(value: T?) {
        postValue(value, null)
    }
}
