/*
 * Distinguishes images obtained from the camera from those obtained as photos.
 */
package jp.co.jalvonex.birdun.data

enum class ImageSource {
    CAMERA,
    PHOTO
}
