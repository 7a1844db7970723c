package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Resolves the view model store owner through the given producer.
 */
class ViewModelOwnerProducerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invocation and caches nothing itself.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
