/*
 * Supplies ViewModel creation extras, preferring a caller-given producer over the host activity's
 * defaults.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so invoke only after attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
