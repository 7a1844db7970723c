/*
 * Function object that always returns the fragment it was built with.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
