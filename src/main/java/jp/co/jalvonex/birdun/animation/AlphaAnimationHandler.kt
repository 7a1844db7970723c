/*
 * Replaces a TextView's text with a fade: the old text fades out over 125 ms, the new text is set
 * when the fade ends, then it fades back in over 125 ms. Empty text is replaced at once, and
 * identical text is left alone.
 */
package jp.co.jalvonex.birdun.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

class AlphaAnimationHandler {
    fun changeIfNeeded(textView: TextView, toText: String) {
        if (textView.text.isNullOrEmpty()) {
            textView.text = toText
            return
        }

        if (textView.text != toText) {
            textView.animate()
                .alpha(0.0f)
                .setDuration(125)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        textView.text = toText
                        // The fade-in clears the listener because the view's animator is shared;
                        // otherwise the end of the fade-in would run this callback again.
                        textView.animate()
                            .alpha(1.0f)
                            .setDuration(125)
                            .setListener(null)

                    }
                })
        }
    }
}
