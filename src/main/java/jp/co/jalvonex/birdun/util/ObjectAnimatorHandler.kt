/*
 * Forwards the values of an eased ObjectAnimator to onValueUpdated. startAnimation makes an
 * animator on this object's "value" property, which the framework reaches through setValue on each
 * frame. The latest animator is kept so that pause and endAnimationIfNeeded act on it.
 */
package jp.co.jalvonex.birdun.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * ObjectAnimatorを使う時に便利にするクラス
 */
class ObjectAnimatorHandler(private val onValueUpdated: (value: Float) -> Unit) {

    private var animator: ObjectAnimator? = null

    fun startAnimation(from: Float, to: Float, duration: Long, onAnimationEnd: () -> Unit) {
        // Overwrites the stored reference, so later pause and end calls reach only the animator
        // made here.
        animator = ObjectAnimator.ofFloat(this, "value", from, to).apply {
            setDuration(duration)
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd()
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }.also { it.start() }
    }

    /**
     * ObjectAnimatorから"value"プロパティとしてリフレクションで呼ばれる。ObjectAnimator finds only
     * public setters, so this must stay public.
     */
    fun setValue(value: Float) {
        onValueUpdated.invoke(value)
    }

    fun pause() = animator?.pause()

    fun endAnimationIfNeeded(onAnimationEnded: () -> Unit) {
        // When there is no animator, or it is not running, nothing is done and onAnimationEnded is
        // not called.
        if (animator?.isRunning == true) {
            // end() jumps to the final value and fires the listener's onAnimationEnd, so the
            // startAnimation callback runs before onAnimationEnded.
            animator?.end()
            animator?.cancel()
            onAnimationEnded()
        }
    }

}
