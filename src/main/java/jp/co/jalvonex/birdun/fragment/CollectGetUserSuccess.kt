/*
 * Each successful user fetch dismisses the dialog and navigates up; the caller must launch this
 * suspending collector in a coroutine.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.navigation.fragment.findNavController

internal suspend fun VipFragment.collectGetUserSuccess() {
    userUpdateViewModel.onGetUserSuccess.collect {
        dismissDialog()
        findNavController().navigateUp()
    }
}
