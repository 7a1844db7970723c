/*
 * Registers one component that reports this library's name and version string to Firebase's
 * platform-info collection.
 */
package com.google.firebase.ml.modeldownloader.ktx

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

class FirebaseMlModelDownloaderKtxRegistrar : ComponentRegistrar {
  override fun getComponents(): List<Component<*>> =
    listOf(LibraryVersionComponent.create(LIBRARY_NAME, "24.1.1"))

  companion object {
    private const val LIBRARY_NAME = "firebase-ml-modeldownloader-ktx"
  }
}
