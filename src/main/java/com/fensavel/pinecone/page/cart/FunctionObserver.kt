package com.fensavel.pinecone.page.cart

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Two FunctionObserver instances are equal when they wrap the same function, so a new wrapper around the same function can be used with removeObserver().
internal class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter{

    override fun getFunctionDelegate(): Function<*> {

            return function
        }

    override fun onChanged(value: Any?) {

        function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter matches when its delegate equals this wrapped
     * function.
     */
    override fun equals(other: Any?): Boolean {

        if(other !is Observer<*>)
            return false
        if(other !is FunctionAdapter)
            return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {

        // Hashes the wrapped function so equal wrappers hash alike, as equals() requires.
        return functionDelegate.hashCode()
    }
}
