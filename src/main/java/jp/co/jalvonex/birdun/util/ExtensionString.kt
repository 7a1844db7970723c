/*
 * Parses only the string's digits as an Int, throwing when none remain.
 */
package jp.co.jalvonex.birdun.util

fun String.extractNumbers(): Int = Integer.parseInt(this.replace("[^0-9]".toRegex(), ""))
