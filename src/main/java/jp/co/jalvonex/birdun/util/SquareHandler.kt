/*
 * Works out a centred square crop inside a rectangle that is given by its start and end
 * coordinates and its width and height. The longer side loses the same amount at both ends. When
 * the difference is odd, the extra pixel comes off the end side. The width and height that come
 * back are recomputed from the new bounds, so they match the shorter side only if the input width
 * equals endX - startX and the input height equals endY - startY.
 */
package jp.co.jalvonex.birdun.util

/**
 * 長方形の画像を切り取る際に、画像の短い方に合うように正方形に切り取るための処理のクラス
 */
class SquareHandler {
    /**
     * Holds the adjusted crop bounds together with the size measured from them.
     */
    data class SquarePoint(val startX: Int, val endX: Int, val startY: Int, val endY: Int, val width: Int, val height: Int)

    /**
     * 正方形に切り取るように画像の切り取り始める点と切り取り終わりの点を返す関数。
     *
     * @param startX 切り取り始めるx座標
     * @param endX 切り取り終わりのx座標
     * @param startY 切り取り始めるy座標
     * @param endY 切り取り終わりのy座標
     * @param width 横幅
     * @param height 縦幅
     * @return 修正された切り取り開始、終了座標
     */
    fun trimSquare(startX: Int, endX: Int, startY: Int, endY: Int, width: Int, height: Int): SquarePoint {
        return when {
            // The input is already square, so it is returned unchanged.
            width == height -> SquarePoint(startX, endX, startY, endY, width, height)
            width > height -> {
                when {
                    (width - height) % 2 == 0 -> {
                        // For example, startX 0, endX 100, width 100 and height 80 give 10, so x
                        // runs from 10 to 90 and the width is 80.
                        val outPixcel = (width - height) / 2
                        SquarePoint(startX + outPixcel, endX - outPixcel, startY, endY, (endX - outPixcel) - (startX + outPixcel), height)
                    }
                    else -> {
                        // For example, endX 101 with width 101 and height 80 gives a difference of
                        // 21, so this is 10. The extra pixel then comes off endX, giving 10 to 90
                        // and width 80.
                        val outPixcel = (width - height) / 2
                        SquarePoint(startX + outPixcel, endX - (outPixcel + 1), startY, endY, (endX - (outPixcel + 1)) - (startX + outPixcel), height)
                    }
                }
            }
            else -> {
                when {
                    (height - width) % 2 == 0 -> {
                        // Same as the horizontal even case, but on the y axis: the top and bottom
                        // each lose half the difference.
                        val outPixcel = (height - width) / 2
                        SquarePoint(startX, endX, startY + outPixcel, endY - outPixcel, width, (endY - outPixcel) - (startY + outPixcel))
                    }
                    else -> {
                        val outPixcel = (height - width) / 2
                        // For an odd vertical difference, endY loses one pixel more than startY
                        // gains, so the result is still square.
                        SquarePoint(startX, endX, startY + outPixcel, endY - (outPixcel + 1), width, (endY - (outPixcel + 1)) - (startY + outPixcel))
                    }
                }
            }
        }
    }
}
