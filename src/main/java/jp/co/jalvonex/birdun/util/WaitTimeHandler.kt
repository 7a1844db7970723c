/*
 * Gives a growing retry delay. While the last error passed to setError is NETWORK, each call to
 * getWaitMilliseconds adds 10 seconds until the delay reaches 60 seconds. Any other error type
 * returns 0 and leaves the stored delay as it was. Only reset sets the delay back to zero.
 */
package jp.co.jalvonex.birdun.util

import jp.co.jalvonex.birdun.data.ErrorType

/**
 * 処理の待ちタイミングを扱うクラス
 */
class WaitTimeHandler {
    private var waitMilliseconds = 0L
    private var currentErrorType = ErrorType.OFFLINE
    fun getWaitMilliseconds(): Long {
        return when (currentErrorType) {
            ErrorType.NETWORK -> {
                // Successive calls return 10000, 20000 and so on up to 60000, then stay at 60000.
                if (waitMilliseconds < MAX_WAIT_MILLISECONDS) waitMilliseconds += 10_000L
                waitMilliseconds
            }
            else -> {
                0L
            }
        }
    }

    fun reset() {
        waitMilliseconds = 0L
    }

    fun setError(errorType: ErrorType) {
        // Changing the error type does not clear the accumulated delay.
        currentErrorType = errorType
    }

    companion object {
        private const val MAX_WAIT_MILLISECONDS = 60_000L
    }
}
