package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The cast throws when the producer returns null or anything that is not a ViewModelStoreOwner.
 */
internal class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
