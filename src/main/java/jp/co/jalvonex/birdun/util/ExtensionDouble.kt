package jp.co.jalvonex.birdun.util

/**
 * 小数をパーセントに変換し、整数に丸めて返す。
 *
 * 例えば 0.612 は 61.0 に変換される。
 */
fun Double.convertToPercent(): Double = Math.rint(this * 100)
