package jp.co.jalvonex.birdun.fragment

import com.takusemba.spotlight.Spotlight

import jp.co.jalvonex.birdun.view.CoachMarkView

internal class CoachMarkDismissAction(
    private val coachMarkView: CoachMarkView,
    private val spotlight: Spotlight
) : () -> Unit {

    override fun invoke() {
        // Detach the click listener before finishing, so the view stops reacting to taps.
        coachMarkView.setOnClickListener(null)
        spotlight.finish()
    }
}
