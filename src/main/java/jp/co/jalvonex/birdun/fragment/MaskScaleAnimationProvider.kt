/*
 * Supplies a new MaskScaleAnimation on each call, through a singleton function object.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.animation.MaskScaleAnimation

internal object MaskScaleAnimationProvider : () -> MaskScaleAnimation {
    override fun invoke(): MaskScaleAnimation = MaskScaleAnimation()
}
