/*
 * Runs a two-step face comparison whose state is the cached first-person image file. The first
 * detected face is shown and cached, and no comparison runs. The next detection opens the
 * analysing dialog, resizes both faces and starts the comparison, then caches the second face.
 * onViewCreated restores the first face from the cache and connects the comparison results and
 * errors to the dialog's view model. Whether the first-person file can be read back decides which
 * branch onFaceDetected takes.
 */
package jp.co.jalvonex.birdun.util

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.data.ImageSource
import jp.co.jalvonex.birdun.viewModel.AnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ComparisonAnalysingDialogViewModel
import jp.co.jalvonex.birdun.viewModel.ComparisonViewModel
import org.threeten.bp.ZonedDateTime

class ComparisonCommonHandler(
    private val getComparisonAnalyzingDialogNavDirections: (originalZonedDateTime: ZonedDateTime) -> NavDirections,
    private val imageSource: ImageSource
) {

    private val byteArrayHandler = ByteArrayHandler()

    private val cacheHandler = CacheHandler()

    /**
     * Built only on first use, which happens only when a second face is compared.
     */
    private val imageHandler by lazy { ImageHandler() }

    fun onViewCreated(
        activity: Activity?,
        fragment: Fragment,
        faceImageView: ImageView,
        comparisonViewModel: ComparisonViewModel,
        analysingDialogViewModel: AnalysingDialogViewModel,
        analyzingDialogHandler: AnalyzingDialogHandler,
        comparisonAnalysingDialogViewModel: ComparisonAnalysingDialogViewModel
    ) {
        // Alpha 0 hides the view but keeps its layout space, so the view stays in place until a
        // first face exists.
        if (getFirstPersonByteArray(activity) == null) {
            faceImageView.alpha = 0f
        } else {
            faceImageView.alpha = 1f
            faceImageView.setImageURI(cacheHandler.getUri(activity, FIRST_PERSON_FILE_NAME))
        }
        // A null comparison is reported as a network error. Otherwise the result is not sent at
        // once: a click observer forwards it for navigation, and completeTask marks the analysis
        // as finished.
        comparisonViewModel.comparison.observe(fragment.viewLifecycleOwner) { comparison ->
            if (comparison == null) {
                analysingDialogViewModel.showErrorDialog.postValue(
                    ErrorType.NETWORK
                )
            } else {
                analysingDialogViewModel.onResultClicked.observe(fragment.viewLifecycleOwner) {
                    comparisonAnalysingDialogViewModel.navigateToResult.postValue(
                        ComparisonAnalysingDialogViewModel.ComparisonResult(
                            imageSource = imageSource,
                            comparison = comparison
                        )
                    )
                }
                analysingDialogViewModel.completeTask.postValue(Unit)
            }
        }
        comparisonViewModel.onError.observe(fragment.viewLifecycleOwner) { errorType ->
            analysingDialogViewModel.showErrorDialog.postValue(errorType)
        }
        // A non-null creation time means the dialog was already shown for this view model, so it
        // is shown again for the newly created view.
        if (analysingDialogViewModel.dialogCreatedZonedDateTime != null) {
            analyzingDialogHandler.show(
                fragment.findNavController(),
                analysingDialogViewModel,
                getComparisonAnalyzingDialogNavDirections
            )
        }
    }

    fun onFaceDetected(
        activity: Activity?,
        fragment: Fragment,
        faceBitmap: Bitmap,
        cameraPosition: CameraPosition?,
        analyzingDialogViewModel: AnalysingDialogViewModel,
        comparisonViewModel: ComparisonViewModel,
        analyzingDialogHandler: AnalyzingDialogHandler,
        faceImageView: ImageView,
        onFirstPersonComplete: () -> Unit
    ) {
        val firstPersonByteArray = getFirstPersonByteArray(activity)
        // With no first face cached, this face becomes the first person and only the caller's
        // callback runs.
        if (firstPersonByteArray == null) {
            // その１の分析結果が無い場合は比較してはいけない
            faceImageView.alpha = 1f
            faceImageView.setImageBitmap(faceBitmap)
            cacheHandler.cache(activity, faceBitmap, FIRST_PERSON_FILE_NAME)
            onFirstPersonComplete()
        } else {
            // The dialog is opened before compare is called, so it is visible while the comparison
            // runs.
            analyzingDialogHandler.show(
                fragment.findNavController(),
                analyzingDialogViewModel,
                getComparisonAnalyzingDialogNavDirections
            )
            // 比較前に必要に応じて縮小する
            val firstPersonByteArrayResized =
                imageHandler.resizeIfNeeded(firstPersonByteArray, 200)
            val secondPersonByteArrayResized =
                imageHandler.resizeIfNeeded(faceBitmap, 200)
            comparisonViewModel.compare(
                imageSource,
                arrayOf(firstPersonByteArrayResized, secondPersonByteArrayResized),
                cameraPosition
            )
            // The comparison uses the resized bytes above; this cached copy is written only after
            // the request is made.
            cacheHandler.cache(activity, faceBitmap, SECOND_PERSON_FILE_NAME)
        }
    }

    /**
     * Reads the cached first-person file back as bytes; callers treat null as "no first face yet".
     */
    fun getFirstPersonByteArray(activity: Activity?): ByteArray? =
        byteArrayHandler.convert(activity, cacheHandler.getUri(activity, FIRST_PERSON_FILE_NAME))
}
