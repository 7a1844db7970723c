package jp.co.jalvonex.birdun.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Default owner producer: the fragment itself.
 */
class FragmentOwnerLambda(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
