/*
 * Detaches the coach mark view's click listener first, then finishes the spotlight, all as one
 * no-argument callback.
 */
package jp.co.jalvonex.birdun.fragment

import com.takusemba.spotlight.Spotlight
import jp.co.jalvonex.birdun.view.CoachMarkView

private class CoachMarkDismissSecond(
    private val coachMarkView: CoachMarkView,
    private val spotlight: Spotlight
) : () -> Unit {
    override fun invoke() {
        coachMarkView.setOnClickListener(null)
        spotlight.finish()
    }
}
