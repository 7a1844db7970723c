/*
 * Overlay layout, inflated from view_coach_mark, that shows one message and reports clicks
 * anywhere on itself. init sets the message text, moves the message vertically by rewriting its
 * constraint bias, and installs the click callback. Until init is called, the overlay has no
 * message and no click handling.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.databinding.ViewCoachMarkBinding

class CoachMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCoachMarkBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_coach_mark, this, true)

    /**
     * Makes the overlay itself take touches.
     */
    init {
        isClickable = true
        isFocusable = true
    }

    fun init(
        @StringRes messageRes: Int,
        verticalBias: Float,
        onBackgroundClicked: () -> Unit
    ) {
        binding.messageTextView.setText(messageRes)

        // Cloning first keeps every other constraint, so only the bias changes. A bias of 0 puts
        // the message at the top of its range and 1 at the bottom.
        ConstraintSet().also { constraintSet ->
            constraintSet.clone(this)
            constraintSet.setVerticalBias(R.id.message_text_view, verticalBias)
            constraintSet.applyTo(this)
        }

        // Calling init again replaces the previous callback.
        setOnClickListener {
            onBackgroundClicked()
        }
    }
}
