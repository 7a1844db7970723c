/*
 * Creates a new ReviewHandler each time this singleton is invoked.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.util.ReviewHandler

internal object ReviewHandlerProvider : () -> ReviewHandler {
    override fun invoke(): ReviewHandler = ReviewHandler()
}
