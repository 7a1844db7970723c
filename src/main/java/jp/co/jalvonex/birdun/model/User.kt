/*
 * Describes a device user's token, locale, notification, OS, device and app details, all optional
 * with null defaults; only authority and receiptData are var, so they alone can change after
 * construction.
 */
package jp.co.jalvonex.birdun.model

import jp.co.jalvonex.birdun.data.Authority

data class User(
    val id: String? = null,
    val deviceToken: String? = null,
    val regionCode: String? = null,
    val languageCode: String? = null,
    val notification: Boolean? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val deviceName: String? = null,
    val appVersion: String? = null,
    val enabled: Boolean? = null,
    var authority: Authority? = null,
    var receiptData: String? = null,
    val createDateTime: String? = null
)
