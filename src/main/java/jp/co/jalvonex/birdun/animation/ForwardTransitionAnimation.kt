/*
 * Slides a view right by 8% of its own width and back, 300 ms each way, repeating until the
 * animation is cleared.
 */
package jp.co.jalvonex.birdun.animation

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class ForwardTransitionAnimation : TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0.08f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f
) {
    init {
        duration = 300
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
}
