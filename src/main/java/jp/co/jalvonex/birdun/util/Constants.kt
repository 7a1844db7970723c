/*
 * Shared limits and file names; both person file names are cache keys used by the comparison
 * handler.
 */
package jp.co.jalvonex.birdun.util

const val MAX_PERSON_COUNT_NO_CHARGE = 3

const val MAX_PERSON_COUNT_BILLED = 5

const val SPECIAL_AUTHORITY_NAME = "specialAuthority"
const val FIRST_PERSON_FILE_NAME = "first_person.png"
const val SECOND_PERSON_FILE_NAME = "second_person.png"

// ShareImage
const val SHARE_IMAGE_FILE_NAME = "screenshot.png"
