/*
 * Reads and writes the BirdunStore protocol buffer for a DataStore, turning unparsable bytes into
 * a corruption error rather than a parse error.
 */
package jp.co.jalvonex.birdun.database

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

import jp.co.jalvonex.birdun.BirdunStore

/**
 * ストアの定義.
 */
object DataStoreSerializer : Serializer<BirdunStore> {
    /**
     * DataStore uses this value when nothing has been stored yet.
     */
    override val defaultValue: BirdunStore = BirdunStore.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): BirdunStore {
        try {
            return BirdunStore.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // CorruptionException marks the stored data as corrupt to DataStore, so a corruption
            // handler, if one is set, can replace it.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: BirdunStore, output: OutputStream) {
        t.writeTo(output)
    }
}
