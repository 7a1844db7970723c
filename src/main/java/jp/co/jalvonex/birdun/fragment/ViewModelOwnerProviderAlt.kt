package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the producer's value to ViewModelStoreOwner; throws on null or a non-owner value.
 */
internal class ViewModelOwnerProviderAlt(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
