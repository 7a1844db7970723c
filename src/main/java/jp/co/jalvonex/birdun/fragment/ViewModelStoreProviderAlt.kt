/*
 * Returns the view model store of the owner, and resolving the Lazy owner delegate happens on the
 * first invoke.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProviderAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
