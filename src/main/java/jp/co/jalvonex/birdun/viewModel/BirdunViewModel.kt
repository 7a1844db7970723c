/*
 * Exposes the proto-backed BirdunStore kept in a DataStore as LiveData and writes one field of it
 * back. Writes go through updateData, and the saved store then reaches observers through the
 * collector started in init.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.protobuf.Timestamp
import jp.co.jalvonex.birdun.BirdunStore
import jp.co.jalvonex.birdun.database.getDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BirdunViewModel(private val app: Application) : AndroidViewModel(app) {

    private val _birdunStore = MutableLiveData<BirdunStore>()
    val birdunStore: LiveData<BirdunStore>
        get() = _birdunStore

    init {
        // The collector runs for the ViewModel's lifetime; viewModelScope runs on the main thread,
        // so setting value directly is allowed.
        viewModelScope.launch {
            app.getDataStore().data.collect {
                _birdunStore.value = it
            }
        }
    }

    fun updateNotificationPermissionRequestedTimestamp(timestamp: Timestamp) = viewModelScope.launch {
        app.getDataStore().updateData {
            it.toBuilder().setNotificationPermissionRequestedTimestamp(timestamp).build()
        }
    }
}
