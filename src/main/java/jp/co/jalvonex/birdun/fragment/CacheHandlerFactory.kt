/*
 * Builds a new CacheHandler on every call, so no instance is reused.
 */
package jp.co.jalvonex.birdun.fragment

import jp.co.jalvonex.birdun.util.CacheHandler

class CacheHandlerFactory : () -> CacheHandler {
    override operator fun invoke(): CacheHandler {
        return CacheHandler()
    }
}
