/*
 * Routes horizontal swipes on a view to CelebResultFragment navigation and does nothing for
 * clicks, long presses or vertical swipes.
 */
package jp.co.jalvonex.birdun.fragment

import android.content.Context
import android.view.View

import jp.co.jalvonex.birdun.util.OnGestureRegisterListener

internal class CelebGestureListener(
    context: Context,
    private val fragment: CelebResultFragment
) : OnGestureRegisterListener(context) {

    override fun onClick(view: View) = Unit

    override fun onLongClick(view: View): Boolean = false

    /**
     * A right swipe steps back to the previous item, and a left swipe steps forward to the next.
     */
    override fun onSwipeRight(view: View) = fragment.goToPrevious()

    override fun onSwipeLeft(view: View) = fragment.goToNext()

    override fun onSwipeBottom(view: View) = Unit

    override fun onSwipeTop(view: View) = Unit
}
