/*
 * Moves the held Spotlight on to its next target each time it is invoked.
 */
package jp.co.jalvonex.birdun.fragment

import com.takusemba.spotlight.Spotlight

internal class SpotlightNextSecond(private val spotlight: Spotlight) : () -> Unit {
    override fun invoke() {
        spotlight.next()
    }
}
