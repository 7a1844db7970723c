/*
 * Supplies a fresh AlphaAnimationHandler on each call, through a singleton function object.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.animation.AlphaAnimationHandler

internal object AlphaAnimationHandlerProvider : () -> AlphaAnimationHandler {
    override fun invoke(): AlphaAnimationHandler = AlphaAnimationHandler()
}
