/*
 * Builds argument-free navigation directions for leaving the first-time region screen toward the
 * celeb-condition destination; the private constructor leaves only the companion factory.
 */
package jp.co.jalvonex.birdun.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.jalvonex.birdun.R

class SelectRegionFirstTimeFragmentDirections private constructor() {
  companion object {
    fun actionSelectRegionFirstTimeToCelebCondition(): NavDirections =
        ActionOnlyNavDirections(R.id.action_select_region_first_time_to_celeb_condition)
  }
}
