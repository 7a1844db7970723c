/*
 * Routes fetched-user results to FetchedUserCollector and suspends until collection ends.
 */
package jp.co.jalvonex.birdun.fragment

suspend fun CelebConditionFragment.observeUserFetch() {
    userUpdateViewModel.onGetUserSuccess.collect(FetchedUserCollector(this))
}
