/*
 * Wraps an owner-producing function and calls it anew on each invocation, without caching the
 * owner.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
