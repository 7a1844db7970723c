/*
 * Maps each error case to optional title and message string resources and resolves them to text
 * through a Context. ANALYSIS sets only a message, so its title resolves to null and callers must
 * handle that. For connection failures, create checks current connectivity. It returns NETWORK
 * when a connected network exists and OFFLINE otherwise.
 */
package jp.co.jalvonex.birdun.data

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.StringRes
import jp.co.jalvonex.birdun.R

enum class ErrorType(
        @StringRes
        val titleRes: Int? = null,
        @StringRes
        val messageRes: Int? = null
) {
    ANALYSIS(
            messageRes = R.string.error_analysis_message
    ),
    CAMERA_FACE_ANALYZE(
            titleRes = R.string.error_camera_face_analyze_title,
            messageRes = R.string.error_camera_face_analyze_message
    ),
    NETWORK(
            titleRes = R.string.error_network_title,
            messageRes = R.string.error_network_message
    ),
    OFFLINE(
            titleRes = R.string.error_offline_title,
            messageRes = R.string.error_offline_message
    );

    fun getTitle(context: Context): String? {
        return getNullOrString(context, titleRes)
    }

    fun getMessage(context: Context): String? {
        return getNullOrString(context, messageRes)
    }

    /**
     * Returns null for a missing resource ID instead of passing it to getString.
     */
    private fun getNullOrString(context: Context, @StringRes stringRes: Int?): String? {
        return if (stringRes == null) {
            null
        } else {
            context.getString(stringRes)
        }
    }

    companion object {
        fun create(context: Context): ErrorType {
            return if (isOnline(context)) {
                ErrorType.NETWORK
            } else {
                ErrorType.OFFLINE
            }
        }

        private fun isOnline(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo

            // activeNetworkInfo is null when no network is active, which short-circuits to false,
            // so such a device yields OFFLINE.
            return networkInfo != null && networkInfo.isConnected
        }
    }
}
