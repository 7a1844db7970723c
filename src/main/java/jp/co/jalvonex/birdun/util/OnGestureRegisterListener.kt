package jp.co.jalvonex.birdun.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A touch listener that turns taps, long presses and flings on a view into the callbacks below.
 * A fling counts as a swipe along the axis it moved most on.
 */
abstract class OnGestureRegisterListener(context: Context) : View.OnTouchListener {

    private lateinit var view: View

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick(view)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick(view)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
                if (diffX > 0) onSwipeRight(view) else onSwipeLeft(view)
            } else {
                if (abs(diffY) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
                if (diffY > 0) onSwipeBottom(view) else onSwipeTop(view)
            }
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        this.view = view
        return gestureDetector.onTouchEvent(event)
    }

    abstract fun onClick(view: View)

    abstract fun onLongClick(view: View): Boolean

    abstract fun onSwipeRight(view: View)

    abstract fun onSwipeLeft(view: View)

    abstract fun onSwipeBottom(view: View)

    abstract fun onSwipeTop(view: View)

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
