/*
 * Two genders that select the male or female labels and images.
 */
package jp.co.jalvonex.birdun.data

enum class Gender {
    MALE,
    FEMALE
}
