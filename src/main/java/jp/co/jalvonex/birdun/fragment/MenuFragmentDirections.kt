/*
 * Supplies the NavDirections that MenuFragment passes to navigate, one per menu action, each
 * wrapping a navigation action id with no arguments.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class MenuFragmentDirections private constructor() {
  companion object {
    fun actionMenuToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_settings)

    fun actionMenuToSelectRegionFirstTime(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_to_select_region_first_time)

    fun actionMenuToCelebCondition(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_to_celeb_condition)

    fun actionMenuToComparisonCondition(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menu_to_comparison_condition)
  }
}
