/*
 * Singleton function that returns a new ShareHandler on every invocation.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.util.ShareHandler

internal object ShareHandlerProvider : () -> ShareHandler {
    override fun invoke(): ShareHandler {
        return ShareHandler()
    }
}
