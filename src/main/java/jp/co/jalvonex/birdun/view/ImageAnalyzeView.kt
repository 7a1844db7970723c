/*
 * Loads a photo from a URI, scales it to the image view's current size, and runs face detection on
 * it. Each detected face is cropped into its own bitmap, outlined on a copy of the photo, and
 * offered in two places: a horizontal list and tap areas on the photo. Picking a face from either
 * place runs the same path: the crop grows from its spot on the photo to the view's centre while
 * the photo fades out, and the crop is passed to the caller when the animation ends. The progress
 * dialog is tracked by a fixed tag, so it can be closed on success and on error. The binding is
 * the only state that outlives a call to init.
 */
package jp.co.jalvonex.birdun.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetectorOptions
import jp.co.jalvonex.birdun.R
import jp.co.jalvonex.birdun.adapter.FaceAdapter
import jp.co.jalvonex.birdun.databinding.ViewImageAnalyzeBinding
import jp.co.jalvonex.birdun.dialog.ProgressDialogFragment
import jp.co.jalvonex.birdun.util.BitmapHandler
import jp.co.jalvonex.birdun.util.FaceDetectHandler
import jp.co.jalvonex.birdun.util.SquareHandler
import jp.co.jalvonex.birdun.util.clickable.ClickableArea
import jp.co.jalvonex.birdun.util.clickable.ClickableAreasImage
import jp.co.jalvonex.birdun.util.clickable.OnClickableAreaClickedListener

class ImageAnalyzeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val bitmapHandler by lazy {
        BitmapHandler()
    }
    private val faceDetectHandler by lazy {
        FaceDetectHandler(
            builder = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setMinFaceSize(0.2f) // default: 0.1f
        )
    }
    private val squareHandler by lazy {
        SquareHandler()
    }

    /**
     * Inflated with attachToRoot set to true, so the layout becomes this view's child. The field
     * is internal so other code in the module can reach the views.
     */
    internal val binding: ViewImageAnalyzeBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_image_analyze,
        this,
        true
    )

    /**
     * The title's top margin is reset to the status-bar inset each time insets are dispatched. The
     * insets are returned unconsumed, so other views still receive them.
     */
    init {
        // ステータスバーの高さ分のMarginを設定しておく
        binding.titleTextView.setOnApplyWindowInsetsListener { v, insets ->
            val systemWindowInsetTop = WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetTop
            (v.layoutParams as MarginLayoutParams).topMargin = systemWindowInsetTop
            insets
        }
    }

    /**
     * Call this after the image view has been measured, because its width and height set the
     * resize target. This call also sets up the list, the tap areas and the progress dialog.
     */
    fun init(
        uri: Uri,
        fragmentManager: FragmentManager,
        isAnalyzing: Boolean,
        isFaceSelected: Boolean,
        shouldFillAfter: () -> Boolean, // アニメーション後に写真を疲れた状態を維持する(trueの場合は表示されていた写真が消える)
        onFaceImageSelected: (Bitmap) -> Unit, // Face画像選択時のCallback
        onFaceDetectError: () -> Unit // Face検出失敗時のCallback
    ) {
        // ImageViewにサイズを合わせてリサイズ
        val photoBitmap = bitmapHandler.resize(
            originalBitmap = bitmapHandler.get(context, uri), // 外部URIから画像を取得
            viewWidth = binding.imageView.width,
            viewHeight = binding.imageView.height
        )
        binding.imageView.setImageBitmap(photoBitmap)
        // Clearing the adapter hides faces left from an earlier photo. Until detection succeeds,
        // isSingleFace therefore reports true.
        binding.facesRecyclerView.adapter = null

        // Both outcomes arrive through callbacks. Each one closes the detecting dialog by its tag.
        faceDetectHandler.detectFaces(
            inputImage = InputImage.fromBitmap(photoBitmap, 0),
            onSuccess = { faces: List<Face> ->
                if (faces.isEmpty()) {
                    handleError(fragmentManager, onFaceDetectError)
                } else {
                    // 顔を囲むRecTを用意
                    val drawBitmap = photoBitmap.copy(Bitmap.Config.ARGB_8888, true)
                    val canvas = Canvas(drawBitmap)
                    val paint = Paint().apply {
                        style = Paint.Style.STROKE
                        color = ContextCompat.getColor(context, R.color.colorFemale)
                        strokeWidth = 8F
                        isAntiAlias = true
                    }

                    // Margin example: photo 1000x800, face box left 100, top 50, right 300, bottom
                    // 250. Candidates are 100, 50, 700, 550 and 40 (20% of 200), so the margin is
                    // 40. The padded box runs from (60,10) to (340,290) and measures 280x280.
                    val listItems = faces.map {
                        // RecTを描画 & bitmapを切り抜く: 画像端までの距離と顔サイズの20%のうち最小の分だけ余白をとる
                        val pixelSpace = minOf(
                            it.boundingBox.left,
                            it.boundingBox.top,
                            photoBitmap.width - it.boundingBox.right,
                            photoBitmap.height - it.boundingBox.bottom,
                            (it.boundingBox.width() * 0.2).toInt(),
                            (it.boundingBox.height() * 0.2).toInt()
                        )
                        // The returned start, end, width and height are used for the crop, the
                        // outline and the tap area alike, so all three line up.
                        val squarePoint = squareHandler.trimSquare(
                            startX = it.boundingBox.left - pixelSpace,
                            startY = it.boundingBox.top - pixelSpace,
                            endX = it.boundingBox.right + pixelSpace, // 最大値を指定
                            endY = it.boundingBox.bottom + pixelSpace, // 最大値を指定
                            width = it.boundingBox.width() + pixelSpace * 2,
                            height = it.boundingBox.height() + pixelSpace * 2
                        )
                        // Cut from the unmarked photo, with filtering enabled and no matrix.
                        val faceBitmap = Bitmap.createBitmap(
                            photoBitmap,
                            squarePoint.startX,
                            squarePoint.startY,
                            squarePoint.width,
                            squarePoint.height,
                            null,
                            true
                        )
                        // Draws the outline onto drawBitmap through the canvas.
                        canvas.drawRect(Rect(squarePoint.startX, squarePoint.startY, squarePoint.endX, squarePoint.endY), paint)

                        // Each px→dp conversion truncates. With density 2.75, 100px becomes 36dp,
                        // and dpToPx later gives back 99px, so the positions can drift by a few
                        // pixels.
                        ClickableArea(
                            x = squarePoint.startX.pxToDp,
                            y = squarePoint.startY.pxToDp, // dpに変換
                            w = squarePoint.width.pxToDp, // dpに変換
                            h = squarePoint.height.pxToDp, // dpに変換
                            item = faceBitmap
                        )
                    }.sortedBy { it.x } // x座標で昇順にしておく

                    // ここからUI処理に切り替わる
                    binding.progressBar.visibility = View.GONE
                    // The dialog is closed before the results appear.
                    dismissDisplayedDialog(fragmentManager)

                    // RecyclerViewの初期化 加工した顔画像の一覧を表示して選択
                    val faceLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // A tap on a list item starts the same animation and callback as a tap on the
                    // photo.
                    val adapter = FaceAdapter(context) {
                        callbackWithAnimation(
                            view = this,
                            drawBitmap = photoBitmap,
                            shouldFillAfter = shouldFillAfter,
                            onFaceImageSelected = onFaceImageSelected,
                            clickableArea = it
                        )
                    }
                    adapter.submitList(listItems)
                    binding.facesRecyclerView.layoutManager = faceLayoutManager
                    binding.facesRecyclerView.adapter = adapter
                    binding.facesRecyclerView.addItemDecoration(
                        DividerItemDecoration(context, faceLayoutManager.orientation)
                    )

                    // 顔を囲った画像を表示して選択
                    binding.imageView.setImageBitmap(drawBitmap)
                    // The listener only gets a star-projected area. The cast holds because every
                    // item in listItems carries a Bitmap.
                    ClickableAreasImage(
                        binding.imageView,
                        PhotoViewAttacher(binding.imageView),
                        listItems,
                        object : OnClickableAreaClickedListener {
                            // Uses the labelled this because a bare this here would be the
                            // anonymous listener.
                            override fun onClickableAreaTouched(clickableArea: ClickableArea<*>) {
                                callbackWithAnimation(
                                    view = this@ImageAnalyzeView,
                                    drawBitmap = photoBitmap,
                                    shouldFillAfter = shouldFillAfter,
                                    onFaceImageSelected = onFaceImageSelected,
                                    clickableArea = (clickableArea as ClickableArea<Bitmap>),
                                )
                            }
                        }
                    )

                    // 画像内に1人の顔が検出された場合はアニメーション付きで即時表示
                    if (!isFaceSelected && listItems.count() == 1) {
                        // Starts automatically only when exactly one face is found and the caller
                        // passes isFaceSelected as false.
                        callbackWithAnimation(
                            view = this,
                            drawBitmap = photoBitmap,
                            shouldFillAfter = shouldFillAfter,
                            onFaceImageSelected = onFaceImageSelected,
                            clickableArea = listItems.first()
                        )
                    }
                }
            },
            onFailure = {
                handleError(fragmentManager, onFaceDetectError)
            }
        )

        // The dialog is shown only when isAnalyzing is false. Its tag is the one
        // dismissDisplayedDialog looks up.
        if (!isAnalyzing) {
            ProgressDialogFragment
                .newInstance(
                    resources.getString(R.string.detecting_face)
                )
                .show(fragmentManager, DETECTING_DIALOG_TAG)
        }
    }

    /**
     * Stops both animations and makes the photo visible again. It also drops the enlarged crop,
     * which undoes a selection that used fillAfter set to true.
     */
    fun deleteAnimation() {
        binding.imageView.clearAnimation()
        binding.imageView.alpha = 1.0F
        binding.animationImageView.clearAnimation()
        binding.animationImageView.setImageBitmap(null)
    }

    /**
     * Returns true when there is no adapter, no items or exactly one item. It returns false only
     * for two or more faces.
     */
    fun isSingleFace(): Boolean {
        val count = binding.facesRecyclerView.adapter?.itemCount
        return count == null || count == 0 || (count != null && count == 1)
    }

    /**
     * The dialog is closed before the caller's error handler runs.
     */
    private fun handleError(fragmentManager: FragmentManager, onError: () -> Unit) {
        dismissDisplayedDialog(fragmentManager)
        onError()
    }

    /**
     * Does nothing if no fragment has the tag or if that fragment is not a DialogFragment.
     */
    private fun dismissDisplayedDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(DETECTING_DIALOG_TAG) as? DialogFragment)?.dismiss()
    }

    /**
     * Divides by the display density and truncates toward zero.
     */
    private val Int.pxToDp get(): Int = (this / resources.displayMetrics.density).toInt()

    companion object {
        private const val DETECTING_DIALOG_TAG = "ImageAnalyzeView"

        // Kept in the companion, so the view is passed in explicitly. It sets up the crop view,
        // builds and starts the grow-and-move animation, and fades the photo at the same time.
        private fun callbackWithAnimation(
            view: ImageAnalyzeView,
            drawBitmap: Bitmap,
            shouldFillAfter: () -> Boolean,
            onFaceImageSelected: (Bitmap) -> Unit,
            clickableArea: ClickableArea<Bitmap>
        ) {
            // BitmapをImageViewにセット
            view.binding.animationImageView.setImageBitmap(clickableArea.item)

            // dpからpxに変換してサイズを合わせる
            val animationWidth = clickableArea.w.dpToPx(view).toInt()
            // Converts the dp size back to pixels, truncated, so the animation view has the crop's
            // size on screen.
            val animationHeight = clickableArea.h.dpToPx(view).toInt()

            // サイズ修正
            view.binding.animationImageView.layoutParams = view.binding.animationImageView.layoutParams.apply {
                width = animationWidth
                height = animationHeight
            }

            // アニメーション定義(拡大)
            val scale = view.binding.imageView.width.toFloat() / animationWidth
            // Both axes use the width ratio around the view's centre. Example: image view 1080
            // wide and crop 270 wide gives a scale of 4, so the crop grows to the full width.
            val animationScale = ScaleAnimation(
                1F, scale, 1F, scale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )

            // 上下の空白を加味しておく
            val offsetX = (view.binding.imageView.width - drawBitmap.width) / 2
            // The bitmap sits centred in the image view, so half the spare space is added to each
            // crop coordinate. Example: view 1080x1920 and bitmap 1080x810 give offsetX 0 and
            // offsetY 555. Integer division drops an odd leftover pixel.
            val offsetY = (view.binding.imageView.height - drawBitmap.height) / 2
            val startLeftTP = offsetX + clickableArea.x.dpToPx(view)
            val startTopTP = offsetY + clickableArea.y.dpToPx(view)
            // Centres the animation view inside the image view. The framework treats ABSOLUTE
            // values as pixel offsets from the animated view's own layout position.
            val endLeftTP = view.binding.imageView.width / 2f - animationWidth / 2
            val endTopTP = view.binding.imageView.height / 2f - animationHeight / 2
            val animationMove = TranslateAnimation(
                Animation.ABSOLUTE, startLeftTP,
                Animation.ABSOLUTE, endLeftTP,
                Animation.ABSOLUTE, startTopTP,
                Animation.ABSOLUTE, endTopTP
            )

            // fill_afterをメソッドの引数で管理する
            val fillAfterAsBool = shouldFillAfter()

            // AnimationInit
            val animationList = AnimationSet(true).apply {
                // AnimationSet(true) shares one interpolator, so the decelerate curve and the 1000
                // ms duration apply to both the scale and the move.
                addAnimation(animationScale)
                addAnimation(animationMove)
                duration = 1000
                fillAfter = fillAfterAsBool
                interpolator = DecelerateInterpolator()
            }
            animationList.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // NOP
                }
                // With fillAfter, the photo stays hidden behind the enlarged crop. Without it, the
                // photo comes back and the crop is cleared. In both cases the callback runs after
                // the view state is set.
                override fun onAnimationEnd(animation: Animation?) {
                    // Animationが終了した段階でCallback
                    if (fillAfterAsBool) {
                        view.binding.imageView.alpha = 0F
                    } else {
                        view.binding.imageView.alpha = 1F
                        view.binding.animationImageView.setImageBitmap(null)
                    }
                    onFaceImageSelected(clickableArea.item)
                }
                override fun onAnimationRepeat(animation: Animation?) {
                    // NOP
                }
            })
            // Starts in the same call as the fade below, so the two 1000 ms animations run
            // together.
            view.binding.animationImageView.startAnimation(animationList)

            // 元の写真をフェードアウト
            val animationLeftHide = AlphaAnimation(1F, 0F).apply {
                duration = 1000
                fillAfter = fillAfterAsBool
            }

            view.binding.imageView.startAnimation(animationLeftHide)
        }

        // Returns a float, so callers truncate with toInt where they need whole pixels.
        private fun Int.dpToPx(view: View): Float = this * view.resources.displayMetrics.density
    }
}
