/*
 * Declares an empty class with no members, fields or behavior.
 */
package jp.co.jalvonex.birdun.data

class PurchaseDataExternalSyntheticBackport0
