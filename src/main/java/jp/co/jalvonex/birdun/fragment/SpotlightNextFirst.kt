/*
 * Advances the wrapped Spotlight to its next target when invoked.
 */
package jp.co.jalvonex.birdun.fragment

import com.takusemba.spotlight.Spotlight

internal class SpotlightNextFirst(private val spotlight: Spotlight) : () -> Unit {
    override fun invoke() {
        spotlight.next()
    }
}
