/*
 * Forwards each ErrorType emitted on a flow to the fragment's showQueryErrorDialog, one call per
 * value.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.data.ErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesFetchErrorCollector(
    private val fragment: VipFragment
) : FlowCollector<ErrorType> {
    override suspend fun emit(value: ErrorType) {
        fragment.showQueryErrorDialog(value)
    }
}
