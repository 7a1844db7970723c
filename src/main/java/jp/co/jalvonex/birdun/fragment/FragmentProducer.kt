/*
 * Returns the same fragment, captured at construction, on every call.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment

private class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
