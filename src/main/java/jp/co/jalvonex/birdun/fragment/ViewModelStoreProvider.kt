/*
 * Returns the view model store of the lazily resolved owner, and the first invoke forces that
 * owner's Lazy.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
