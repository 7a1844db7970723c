/*
 * View that hands drawing of a gauge for the stored percentage to GaugeDrawer, reusing one RectF
 * and Paint on every draw. setPercentage stores the value and invalidates the view so the next
 * onDraw uses it.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircularProgressView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val rectF = RectF()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private val gaugeDrawer = GaugeDrawer()
    /**
     * Starts at 0 and is passed on unchecked; no range is enforced here.
     */
    private var percentage = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        gaugeDrawer.draw(context, percentage, width, height, canvas, rectF, paint)
    }

    fun setPercentage(percentage: Int) {
        this.percentage = percentage
        invalidate() // 描き直す
    }
}
