/*
 * Enumerates four user access levels: normal, special, temporary special and admin.
 */
package jp.co.jalvonex.birdun.data

enum class Authority {
    NORMAL,
    SPECIAL,
    SPECIAL_TEMPORARY,
    ADMIN
}
