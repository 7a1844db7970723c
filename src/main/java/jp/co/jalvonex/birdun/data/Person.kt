/*
 * Packs a celebrity record, plus a region and an isNew flag, into a Parcel and back. writeToParcel
 * and createFromParcel must handle the same fields in the same order. Each nullable enum and the
 * similarity float is preceded by an int flag: 0 for null and 1 for present.
 */
package jp.co.jalvonex.birdun.data

import android.os.Parcel
import android.os.Parcelable

data class Person(
    val id: String,
    val celebrityRegion: Region?,
    val category: Category?,
    val gender: Gender?,
    val group: String?,
    val name: String?,
    val similarity: Float?,
    val isNew: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Enums are written by name, not ordinal. For example, category = null and similarity = 0.8f
     * write int 0 for the category, and int 1 followed by 0.8f for similarity.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)

        if (celebrityRegion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(celebrityRegion.name)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(category.name)
        }
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        }
        // group and name need no flag because writeString stores null itself.
        parcel.writeString(group)
        parcel.writeString(name)

        if (similarity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(similarity)
        }

        parcel.writeInt(if (isNew) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unpacking looks for.
     */
    companion object CREATOR : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            return Person(
                    id = parcel.readString()!!,
                    celebrityRegion = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // entry, so renaming an enum entry breaks reading parcels written under
                        // the old name.
                        Region.valueOf(parcel.readString()!!)
                    },
                    category = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Category.valueOf(parcel.readString()!!)
                    },
                    gender = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Gender.valueOf(parcel.readString()!!)
                    },
                    group = parcel.readString(),
                    name = parcel.readString(),
                    similarity = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    isNew = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }
}
