package jp.co.jalvonex.birdun.util.clickable

/**
 * A tappable rectangle on an image, in the image's own coordinates, with the item it stands for.
 */
data class ClickableArea<T>(val x: Int, val y: Int, val w: Int, val h: Int, val item: T)
