/*
 * Supplies creation extras to view model lookup as a no-argument function. Each call runs
 * extrasProducer again when one is given. The lazy owner is resolved only when no producer exists.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * An owner lacking HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
 */
private class ViewModelExtrasFallbackProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Uses the given extras, else the owner's default extras, else empty extras.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
