/*
 * Picks the view model factory on each call, reading the lazily resolved owner first, so invoking
 * resolves ownerDelegate if it is not resolved yet.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Prefers the owner's default factory and falls back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // The default factory property is non-null, so the fragment's factory is used only when
        // the owner lacks HasDefaultViewModelProviderFactory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
