package jp.co.jalvonex.birdun.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class RightAngleIsoscelesTriangleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(configurePath(minOf(width, height).toFloat(), path), configurePaint(paint))
    }

    private fun configurePaint(paint: Paint): Paint = paint.apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    /**
     * The right angle is at the top-left corner and both legs are sideLength long, along the top
     * and left edges. For example, side 100 gives (0,0), (100,0) and (0,100).
     */
    private fun configurePath(sideLength: Float, path: Path) = path.apply {
        reset()
        moveTo(0f, 0f)
        lineTo(sideLength, 0f)
        lineTo(0f, sideLength)
        close()
    }
}
