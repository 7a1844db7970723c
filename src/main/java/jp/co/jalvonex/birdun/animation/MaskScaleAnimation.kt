package jp.co.jalvonex.birdun.animation

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * Pulses the masked text around its centre, 10% up and back, 300 ms each way, until cancelled.
 */
class MaskScaleAnimation : ScaleAnimation(
    1f, 1.1f,
    1f, 1.1f,
    Animation.RELATIVE_TO_SELF, 0.5f,
    Animation.RELATIVE_TO_SELF, 0.5f
) {
    init {
        duration = 300
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
}
