/*
 * Returns the same fragment it was built with on every call.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
