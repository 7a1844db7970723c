/*
 * Function object that returns its stored Fragment on every invocation.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment

class VipFragmentOwnerProducer(private val owner: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = owner
}
