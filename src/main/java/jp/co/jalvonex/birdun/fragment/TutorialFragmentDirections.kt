/*
 * Wraps the tutorial-to-menu action ID in argument-free NavDirections, which TutorialFragment uses
 * once sign-up completes.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R

class TutorialFragmentDirections private constructor() {
  companion object {
    fun actionTutorialToMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_tutorial_to_menu)
  }
}
