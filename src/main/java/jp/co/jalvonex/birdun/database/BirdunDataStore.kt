package jp.co.jalvonex.birdun.database

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

import jp.co.jalvonex.birdun.BirdunStore

private val Context.birdunStore: DataStore<BirdunStore> by dataStore(
    fileName = "birdun_store.pb",
    serializer = DataStoreSerializer
)

/**
 * The app's one DataStore of BirdunStore, kept in files/datastore/birdun_store.pb.
 */
fun Context.getDataStore(): DataStore<BirdunStore> = birdunStore
