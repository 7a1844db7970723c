/*
 * Holds one task's optional inputs, all defaulting to null; the faceImage array is compared by
 * reference in the generated equals and hashCode.
 */
package jp.co.jalvonex.birdun.model

import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.Gender

data class Task(
    val id: String? = null,
    val celebrityRegion: String? = null,
    val gender: Gender? = null,
    val category: Category? = null,
    val faceImage: ByteArray? = null,
    val cameraPosition: CameraPosition? = null
)
