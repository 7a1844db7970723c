/*
 * Shows a vertical list of the two regions WLD and JPN through SelectRegionAdapter, which gets the
 * currently selected value and the click callback.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvonex.birdun.adapter.SelectRegionAdapter
import jp.co.jalvonex.birdun.data.Region

/**
 * 鳥図鑑地域選択
 */
class SelectRegionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Must be called after construction; each call sets a new layout manager and adapter,
     * replacing the earlier ones.
     */
    fun init(selectedRegionValue: String?, onClicked: (data: Region) -> Unit) {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)

        val adapter = SelectRegionAdapter(context, selectedRegionValue, onClicked)
        adapter.submitList(listOf(
            Region.WLD,
            Region.JPN
        ))

        this.adapter = adapter
    }
}
