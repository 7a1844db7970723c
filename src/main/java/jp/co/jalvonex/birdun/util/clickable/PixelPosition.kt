package jp.co.jalvonex.birdun.util.clickable

data class PixelPosition(val x: Int, val y: Int)
