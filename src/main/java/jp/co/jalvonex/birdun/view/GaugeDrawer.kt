/*
 * Draws a ring gauge onto a supplied canvas: a white filled disc, a light pink full ring, and a
 * dark pink arc whose sweep follows percentage. It reuses the caller's RectF and Paint.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import jp.co.jalvonex.birdun.R

class GaugeDrawer {

    fun draw(context: Context, percentage: Int, width: Int, height: Int, canvas: Canvas?, rectF: RectF, paint: Paint) {

        val strokeWidth = width.toFloat() / 10f

        canvas?.let {

            val canvasWidth = canvas.width.toFloat()
            val canvasHeight = canvas.height.toFloat()

            // Half the stroke is inset on every side so the stroke stays inside the canvas; width
            // 200 gives stroke 20, padding 10, and a rect from 10 to the canvas size minus 10.
            val padding = strokeWidth / 2

            rectF.set(0f + padding, 0f + padding, canvasWidth - padding, canvasHeight - padding)

            val radius = width.toFloat() / 2f

            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            it.drawCircle(radius, height.toFloat() / 2f, radius, paint)
            paint.color = ContextCompat.getColor(context, R.color.light_pink)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            it.drawArc(rectF, 0f, 360f, false, paint)
            paint.color = ContextCompat.getColor(context, R.color.dark_pink)
            paint.strokeCap = Paint.Cap.ROUND
            // Starts at 270°, the top, and sweeps clockwise; percentage 25 gives 360 × 0.25 = 90°.
            it.drawArc(rectF, 270f, (360 * (percentage / 100.0)).toFloat(), false, paint)
        }
    }
}
