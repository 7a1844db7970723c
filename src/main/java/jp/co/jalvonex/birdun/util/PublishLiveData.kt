/*
 * Sends each observer only the values set after it subscribed, and only to the most recent
 * observer. Each observe call swaps in a fresh internal MutableLiveData, and setValue and
 * postValue forward to that instance.
 */
package jp.co.jalvonex.birdun.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class PublishLiveData<T> : LiveData<T>() {

    private var internalLiveData = MutableLiveData<T>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Earlier observers stay attached to the discarded instance and stop getting values.
        internalLiveData = MutableLiveData<T>()
        internalLiveData.observe(owner, observer)
    }

    public override fun setValue(value: T?) {
        super.setValue(value)
        internalLiveData.value = value
    }

    override fun getValue(): T? {
        return internalLiveData.value
    }

    public override fun postValue(value: T) {
        internalLiveData.postValue(value)
    }
}
