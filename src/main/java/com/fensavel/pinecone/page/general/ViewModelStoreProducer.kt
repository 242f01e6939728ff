/*
 * Returns the activity's ViewModelStore on each invocation, deferring the lookup until the
 * producer is called.
 */
package com.fensavel.pinecone.page.general

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
