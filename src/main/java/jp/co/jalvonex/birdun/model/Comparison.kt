/*
 * Holds one face comparison result (ID, image source, face images as byte arrays, camera position
 * and similarity percentage) and carries it through Android Parcels. writeToParcel and
 * Creator.createFromParcel must agree on field order and on the 0/1 presence flags, so a field
 * change has to be made in both. equals and hashCode are written by hand so the byte arrays are
 * compared and hashed by content. grade maps similarity to a letter rank.
 */
package jp.co.jalvonex.birdun.model

import android.os.Parcel
import android.os.Parcelable
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.data.ImageSource

data class Comparison (
    val id: String? = null,
    val imageSource: ImageSource? = null,
    val faceImages: Array<ByteArray>? = null,
    val cameraPosition: CameraPosition? = null,
    val similarity: Double? = null
) : Parcelable {

    class Creator : Parcelable.Creator<Comparison> {
        override fun createFromParcel(parcel: Parcel): Comparison {
            // Reads fields in the order writeToParcel wrote them. For each field except id, a flag
            // of 0 means null and anything else means the value follows. faceImages then reads a
            // count and that many byte arrays. Enums are restored by name with valueOf, which
            // throws on a name the enum lacks.
            return Comparison(
                parcel.readString(),
                parcel.readInt().let { if(it != 0) {ImageSource.valueOf(parcel.readString()!!)} else {null} },
                parcel.readInt().let { if(it != 0) {Array(parcel.readInt()) { parcel.createByteArray()!! } } else {null} },
                parcel.readInt().let { if(it != 0) {CameraPosition.valueOf(parcel.readString()!!)} else {null} },
                parcel.readInt().let { if(it != 0) {parcel.readDouble()} else {null} }
            )
        }

        override fun newArray(size: Int): Array<Comparison?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comparison> = Creator()
    }

    // 類似度(%)をランクに変換する
    val grade: String get() {
        // Branches are tried top down, so each one covers the range from the previous bound up to
        // its own. For example, 85.0 fails < 83.3 and passes < 86.6, giving B. Anything below 70
        // gives D+, only null gives D, and 100 or more gives S+.
        return when {
            similarity == null -> "D"
            similarity < 70.0 -> "D+"
            similarity < 73.3 -> "C-"
            similarity < 76.6 -> "C"
            similarity < 80.0 -> "C+"
            similarity < 83.3 -> "B-"
            similarity < 86.6 -> "B"
            similarity < 90.0 -> "B+"
            similarity < 93.3 -> "A-"
            similarity < 96.6 -> "A"
            similarity < 99.0 -> "A+"
            similarity < 99.5 -> "S-"
            similarity < 100.0 -> "S"
            else -> "S+"
        }
    }

    /**
     * Replaces the generated equals, which would compare faceImages by array reference.
     * contentDeepEquals compares each byte array by content and treats two null arrays as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if(other !is Comparison) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (imageSource != other.imageSource) {
            return false
        }

        if (!faceImages.contentDeepEquals(other.faceImages)) {
            return false
        }

        if (cameraPosition != other.cameraPosition) {
            return false
        }

        if (similarity != other.similarity) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals: null fields count as 0 and faceImages is hashed by content, so objects
        // that are equal get equal hashes.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageSource?.hashCode() ?: 0)
        result = 31 * result + faceImages.contentDeepHashCode()
        result = 31 * result + (cameraPosition?.hashCode() ?: 0)
        result = 31 * result + (similarity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString lists the outer array's elements, so each inner ByteArray appears
        // through its own toString rather than as its bytes.
        return "Comparison(id=$id, imageSource=$imageSource, faceImages=${faceImages.contentToString()}, cameraPosition=$cameraPosition, similarity=$similarity)"
    }

    /**
     * id is written directly because writeString accepts null. Every other field gets a 0/1 flag
     * first, and faceImages writes its count before the arrays, matching the read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if(imageSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(imageSource.name)
        }
        if(faceImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(faceImages.size)
            faceImages.forEach {
                parcel.writeByteArray(it)
            }
        }
        if(cameraPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cameraPosition.name)
        }
        if(similarity == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(similarity)
        }
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
