/*
 * Singleton function that builds a new ScreenshotHandler on every invocation.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.util.ScreenshotHandler

internal object ScreenshotHandlerProvider : () -> ScreenshotHandler {
    override fun invoke(): ScreenshotHandler {
        return ScreenshotHandler()
    }
}
