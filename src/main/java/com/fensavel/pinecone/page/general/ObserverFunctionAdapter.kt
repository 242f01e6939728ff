/*
 * Adapts a lambda taking Any? into an Observer whose equality and hash follow the wrapped
 * function, so two adapters around the same lambda compare equal.
 */
package com.fensavel.pinecone.page.general

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>,
  FunctionAdapter {
  override fun onChanged(value: Any?) = function(value)

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
           other is FunctionAdapter &&
           functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun getFunctionDelegate(): Function<*> = function
}
