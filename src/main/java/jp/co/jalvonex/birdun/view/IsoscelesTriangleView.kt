/*
 * Fills a white anti-aliased triangle with its apex at the top centre and its base along a y equal
 * to the view's width. It reuses one Paint and Path on each draw.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class IsoscelesTriangleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint()
    private val path = Path()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null)
            return

        canvas.drawPath(configurePath(canvas.width.toFloat(), path), configurePaint(paint))
    }

    private fun configurePaint(paint: Paint): Paint = paint.apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    /**
     * Side length is the canvas width; width 100 gives apex (50, 0) and base corners (5, 100) and
     * (95, 100), and the default fill style closes the open path.
     */
    private fun configurePath(sideLength: Float, path: Path) = path.apply {
        reset()
        moveTo(sideLength / 2, 0f)
        lineTo(0.1f * (sideLength / 2), sideLength)
        lineTo((sideLength / 2) * 1.9f, sideLength)
    }
}
