/*
 * Share card for a Comparison, showing two person images, a similarity bar with percentage, and a
 * grade over a gradient background. createScreenshot renders the view into a Bitmap through
 * ScreenshotHandler, so init should run first for the data to appear in the capture.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.ViewComparisonShareBinding
import jp.co.jalvonex.birdun.model.Comparison
import jp.co.jalvonex.birdun.util.ScreenshotHandler

class ComparisonShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewComparisonShareBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_comparison_share, this, true)
    /**
     * Created on the first createScreenshot call.
     */
    private val screenshotHandler by lazy { ScreenshotHandler() }

    init {
        setBackgroundResource(R.drawable.background_gradient)
    }

    fun init(comparison: Comparison, firstPersonBitmap: Bitmap?, secondPersonBitmap: Bitmap?) {
        binding.firstPersonImageView.setImageBitmap(firstPersonBitmap)
        binding.secondPersonImageView.setImageBitmap(secondPersonBitmap)

        // When similarity is null, the bar width and the percentage text are left unchanged.
        comparison.similarity?.let {
            // Scales the full bar dimension by similarity out of 100. For example, 75 with a 200
            // px dimension gives 150 px.
            val progressWidth = resources.getDimension(R.dimen.comparison_share_progress_width) * it / 100
            binding.progressBarValue.apply {
                layoutParams.width = progressWidth.toInt()
            }

            // Formatted to one decimal place, so 75 becomes "75.0" inside R.string.percent.
            binding.percentageTextView.text =
                resources.getString(R.string.percent, String.format("%1$.1f", it))
        }

        binding.gradeTextView.text =
            resources.getString(R.string.comparison_result_2, comparison.grade)
    }

    fun createScreenshot(): Bitmap = screenshotHandler.create(this)
}
