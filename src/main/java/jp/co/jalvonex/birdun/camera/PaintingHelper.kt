/*
 * Draws ML Kit face contours onto a bitmap as straight stroked segments. paintLineFaces wraps the
 * given bitmap in a new Canvas and sets the shared stroke paint from the colour and thickness. It
 * then walks each contour's points in order. The face outline and both eyes are closed by joining
 * the last point back to the first, while eyebrows, lips, nose bottom and nose bridge are drawn as
 * open polylines. The paint and canvas are fields reused between calls, and the method is
 * synchronized on the instance, so concurrent calls on one helper cannot change the paint
 * mid-draw.
 */
package jp.co.jalvonex.birdun.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour

class PaintingHelper {

    companion object {
        fun instance(): PaintingHelper {
            return PaintingHelper()
        }
    }

    /**
     * Created once on first use, then reconfigured at the top of every paintLineFaces call, so
     * colour and width always come from the latest call.
     */
    private val linePaint by lazy {
        Paint()
    }
    /**
     * Reassigned to a fresh Canvas over the target bitmap on each call, before any read.
     */
    private lateinit var canvas: Canvas

    @Synchronized
    fun paintLineFaces(
        bitmap: Bitmap,
        face: Face,
        @ColorInt lineColor: Int,
        lineThickness: Float
    ) {
        // Drawing goes straight into the passed bitmap's pixels, so the bitmap must be mutable,
        // because Canvas rejects an immutable one.
        canvas = Canvas(
            bitmap
        )

        //outlinePaint Contour 1(Library Contour)
        linePaint.color = lineColor
        // STROKE makes drawLine produce lines of strokeWidth pixels in lineColor; the width is not
        // scaled to the bitmap size.
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = lineThickness

        // Closed contours: the last point is joined back to the first one.
        val listFace: FaceContour? = face.getContour(FaceContour.FACE)
        // If the face has no contour of this type, run is skipped and nothing is drawn for it.
        listFace?.run {
            // With 4 points, indices 0 to 2 each draw to the next point and index 3 draws back to
            // point 0, giving 4 segments. A single point yields one zero-length segment to itself.
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    // Point coordinates are used as they are, so they must already be in the
                    // bitmap's pixel space; no scaling or mirroring happens here.
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
                else
                    canvas.drawLine(points[index].x, points[index].y, points[0].x, points[0].y, linePaint)
            }
        }

        //outlinePaint Contour 1(Library Contour) left eye
        val listLeftEye: FaceContour? = face.getContour(FaceContour.LEFT_EYE)
        // Left eye uses the same closing rule as the face outline, so the eye is drawn as a loop.
        listLeftEye?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
                else
                    canvas.drawLine(points[index].x, points[index].y, points[0].x, points[0].y, linePaint)
            }
        }

        //outlinePaint Contour 1(Library Contour) right eye
        val listRightEye: FaceContour? = face.getContour(FaceContour.RIGHT_EYE)
        // Right eye is closed the same way as the left eye.
        listRightEye?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
                else
                    canvas.drawLine(points[index].x, points[index].y, points[0].x, points[0].y, linePaint)
            }
        }

        // Open contours: consecutive points only.
        val listLeftEyebrowTop: FaceContour? = face.getContour(FaceContour.LEFT_EYEBROW_TOP)
        listLeftEyebrowTop?.run {
            // Open contour: n points give n−1 segments, because the last index draws nothing, so a
            // one-point or empty list draws nothing.
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        val listLeftEyebrowBot: FaceContour? = face.getContour(FaceContour.LEFT_EYEBROW_BOTTOM)
        listLeftEyebrowBot?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        val listRightEyebrowTop: FaceContour? = face.getContour(FaceContour.RIGHT_EYEBROW_TOP)
        listRightEyebrowTop?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        val listRightEyebrowBot: FaceContour? = face.getContour(FaceContour.RIGHT_EYEBROW_BOTTOM)
        listRightEyebrowBot?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        // Each lip edge is drawn as its own open polyline; the upper and lower edges are not
        // joined to each other.
        val listUpperLipTop: FaceContour? = face.getContour(FaceContour.UPPER_LIP_TOP)
        listUpperLipTop?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        val listUpperLipBot: FaceContour? = face.getContour(FaceContour.UPPER_LIP_BOTTOM)
        listUpperLipBot?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        val listLowerLipTop: FaceContour? = face.getContour(FaceContour.LOWER_LIP_TOP)
        listLowerLipTop?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        val listLowerLipBot: FaceContour? = face.getContour(FaceContour.LOWER_LIP_BOTTOM)
        listLowerLipBot?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        val listNoseBot: FaceContour? = face.getContour(FaceContour.NOSE_BOTTOM)
        listNoseBot?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }

        //outlinePaint Contour 1(Library Contour) nose bridge
        val listNoseBridge: FaceContour? = face.getContour(FaceContour.NOSE_BRIDGE)
        // Nose bridge is drawn from its first point to its last without closing, like the other
        // open contours.
        listNoseBridge?.run {
            points?.forEachIndexed { index, _ ->
                if (index != points.lastIndex)
                    canvas.drawLine(points[index].x, points[index].y, points[index + 1].x, points[index + 1].y, linePaint)
            }
        }
    }
}
