/*
 * Supplies the two argument-free navigation directions out of the splash screen: one leads to the
 * tutorial and one to the menu.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashToTutorial(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_tutorial)

    fun actionSplashToMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_menu)
  }
}
