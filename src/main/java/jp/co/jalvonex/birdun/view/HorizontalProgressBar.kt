/*
 * Horizontal-style ProgressBar that swaps in R.drawable.progress as its progress drawable when
 * constructed.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import jp.co.jalvonex.birdun.R

/**
 * Progressが左から右に表示されるシークバー
 */
class HorizontalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal)
    : ProgressBar(context, attrs, defStyleAttr) {

    init {
        // Runs after the superclass constructor, so it also overrides any progressDrawable given
        // in XML attributes.
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress)
    }
}
