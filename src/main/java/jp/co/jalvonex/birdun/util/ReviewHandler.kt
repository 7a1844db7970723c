/*
 * Starts the in-app review flow for an activity: it requests review info and, once that request
 * succeeds, launches the review flow with it.
 */
package jp.co.jalvonex.birdun.util

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

/**
 * アプリ内評価に使用する
 */
class ReviewHandler {

    /**
     * アプリ内評価ダイアログを表示するかしないかは google play review 側でコントロールされており、表示されないタイミングでAPIを叩いてもダイアログが出ないだけで実害はない。
     */
    fun requestReview(activity: Activity?): Task<ReviewInfo>? {
        // Returns null without making a request when the activity is null. Otherwise it returns
        // the request task, with the launch listener attached.
        return activity?.let { activity ->
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnSuccessListener { reviewInfo ->
                manager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}
