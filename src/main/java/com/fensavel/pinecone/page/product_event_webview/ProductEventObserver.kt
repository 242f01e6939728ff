/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value straight to it.
 * Equality and hashing come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.fensavel.pinecone.page.product_event_webview

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ProductEventObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class, and the
        // match compares delegates rather than wrapper identity.
        return if (other is Observer<*> && other is FunctionAdapter) {
            val thisJavaFunction = functionDelegate
            thisJavaFunction == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
