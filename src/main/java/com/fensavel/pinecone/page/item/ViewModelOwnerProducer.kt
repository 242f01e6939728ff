/*
 * Wraps an owner producer as a function object, and each call runs the producer again without
 * caching its result.
 */
package com.fensavel.pinecone.page.item

import androidx.lifecycle.ViewModelStoreOwner

/**
 * @suppress
 */
internal class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner  {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
