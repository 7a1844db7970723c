/*
 * Calls the wrapped producer on every invoke without caching, so each call can yield another
 * owner.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
