/*
 * On each Unit signal, calls enablePurchase, hides the content group, shows the progress bar and
 * opens a LoadingDialogFragment.
 */
package jp.co.jalvonex.birdun.fragment

import android.view.View
import jp.co.jalvonex.birdun.dialog.LoadingDialogFragment
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesUpdateSucceededCollector(
    private val fragment: VipFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.enablePurchase()

        // コンテンツを隠してローディング表示に切り替える
        fragment.binding.contentGroup.visibility = View.GONE
        fragment.binding.progressBar.visibility = View.VISIBLE

        // Using childFragmentManager ties the dialog to this fragment rather than to its activity.
        LoadingDialogFragment.newInstance(false).show(fragment.childFragmentManager, "VipFragment")
    }
}
