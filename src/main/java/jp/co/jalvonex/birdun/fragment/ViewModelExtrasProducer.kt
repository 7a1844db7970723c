/*
 * Supplies view model creation extras through a no-argument function, choosing among three sources
 * on every call.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Uses the given extras, else the owner's default extras, else empty extras.
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the lazy owner is resolved only when
        // extrasProducer itself is null.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
