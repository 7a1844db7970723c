package jp.co.jalvonex.birdun.util

import android.content.Intent
import androidx.fragment.app.Fragment

class ImageChooseHandler {
    /**
     * Opens the system picker for one image; the chosen image's Uri comes back to the fragment's
     * onActivityResult under requestCode.
     */
    fun navigate(fragment: Fragment, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        fragment.startActivityForResult(intent, requestCode)
    }
}
