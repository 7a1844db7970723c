package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Same cast as ViewModelOwnerProvider; throws on null or a non-owner value.
 */
internal class ViewModelOwnerProviderAlt(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
