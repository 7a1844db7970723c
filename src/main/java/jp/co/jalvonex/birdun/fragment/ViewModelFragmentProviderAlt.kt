/*
 * Hands back the same fragment given at construction on every call.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProviderAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
