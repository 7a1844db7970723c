/*
 * Callback that receives the clickable area a photo tap landed in.
 */
package jp.co.jalvonex.birdun.util.clickable

interface OnClickableAreaClickedListener {
    fun onClickableAreaTouched(clickableArea: ClickableArea<*>)
}
