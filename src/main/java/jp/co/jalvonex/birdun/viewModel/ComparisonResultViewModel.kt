package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * 比較診断結果画面のViewModel
 */
class ComparisonResultViewModel(app: Application) : AndroidViewModel(app) {

    // 診断結果が表示完了した状態か
    var isAnimationCompleted = false
}
