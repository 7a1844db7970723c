/*
 * Routes user update errors to UpdateErrorCollector and suspends until collection ends.
 */
package jp.co.jalvonex.birdun.fragment

suspend fun CelebConditionFragment.observeErrors() {
    userUpdateViewModel.onError.collect(UpdateErrorCollector(this))
}
