/*
 * Keeps the chosen image Uri and whether a face is selected for it.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel

class ImageAnalyzeViewModel(app: Application) : AndroidViewModel(app) {

    var isFaceSelected: Boolean = false
        get() = field
    var uri: Uri? = null
        get() = field
        set(value) {
            // For example, setting the same Uri twice makes this true, and switching to a
            // different Uri resets it to false.
            isFaceSelected = field == value
            field = value
        }
}
