package jp.co.jalvonex.birdun.fragment

import com.takusemba.spotlight.Spotlight

import jp.co.jalvonex.birdun.view.CoachMarkView

class CoachMarkDismissAction(
    private val coachMarkView: CoachMarkView,
    private val spotlight: Spotlight
) : () -> Unit {

    override operator fun invoke() {
        // Detach the click listener before finishing, so the view stops reacting to taps.
        // Clearing the listener first means later clicks on the view do nothing.
        coachMarkView.setOnClickListener(null)
        spotlight.finish()
    }
}
