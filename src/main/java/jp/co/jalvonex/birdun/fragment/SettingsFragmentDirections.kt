/*
 * Wraps the settings-to-VIP action ID in argument-free NavDirections for moving from settings to
 * the VIP destination.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsToVip(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_vip)
  }
}
