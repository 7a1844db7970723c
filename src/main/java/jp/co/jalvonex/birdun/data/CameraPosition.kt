/*
 * Distinguishes the front camera from the back camera.
 */
package jp.co.jalvonex.birdun.data

enum class CameraPosition {
    FRONT,
    BACK
}
