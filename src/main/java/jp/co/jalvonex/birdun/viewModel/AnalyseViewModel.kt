/*
 * Runs one face analysis and turns its result into Person objects for the UI. analyse builds a
 * Task and hands it to BirdunRepository. It then waits the delay WaitTimeHandler reports and
 * fetches the result list with the first element the put stream emits. The mapped persons are
 * posted to persons. Failures go to onError and are also passed to WaitTimeHandler, which supplies
 * the wait used before fetching. Every subscription is kept in disposables so onCleared can stop
 * it.
 */
package jp.co.jalvonex.birdun.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.co.jalvonex.birdun.data.CameraPosition
import jp.co.jalvonex.birdun.data.Category
import jp.co.jalvonex.birdun.data.ErrorType
import jp.co.jalvonex.birdun.data.Gender
import jp.co.jalvonex.birdun.data.Person
import jp.co.jalvonex.birdun.io.BirdunRepository
import jp.co.jalvonex.birdun.io.CelebrityRepository
import jp.co.jalvonex.birdun.model.Task
import jp.co.jalvonex.birdun.util.LanguageHandler
import jp.co.jalvonex.birdun.util.PublishLiveData
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import jp.co.jalvonex.birdun.util.WaitTimeHandler
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class AnalyseViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Set through postValue, which can be called from whichever thread the Rx callbacks run on.
     */
    private val _persons = MutableLiveData<ArrayList<Person>>()
    val persons: LiveData<ArrayList<Person>> = _persons

    /**
     * Both handleSignInError and handleError post their error type here.
     */
    val onError = PublishLiveData<ErrorType>()

    private val languageHandler by lazy { LanguageHandler() }
    private val waitTimeHandler by lazy { WaitTimeHandler() }

    private val birdunRepository = BirdunRepository(app)
    private val celebrityRepository = CelebrityRepository(app)

    /**
     * The nullable region, image and camera position go into the Task unchecked, together with the
     * stored user id.
     */
    fun analyse(
        regionValue: String?,
        category: Category,
        gender: Gender,
        faceImageByteArray: ByteArray?,
        cameraPosition: CameraPosition?
    ) {
        val task = Task(
            SharedPreferencesManager.getUserId(),
            regionValue,
            gender,
            category,
            faceImageByteArray,
            cameraPosition
        )

        // The first lambda receives the put result as a stream. The second runs when putTask
        // reports failure itself and is handled as a sign-in error.
        birdunRepository.putTask(
            task,
            {
                // Each subscription is added to disposables as it starts, so onCleared can cancel
                // the pending wait or fetch.
                it.delay(waitTimeHandler.getWaitMilliseconds(), TimeUnit.MILLISECONDS)
                    .doOnSubscribe { disposable -> disposables.add(disposable) }
                    .subscribe(
                        {
                            // Only the first element of the emitted value is used to look up the
                            // result.
                            birdunRepository.getPersonDtoList(
                                it.first(),
                                {
                                    it.doOnSubscribe { disposable -> disposables.add(disposable) }
                                        .subscribe(
                                            {
                                                waitTimeHandler.reset()

                                                // 分析回数インクリメント
                                                SharedPreferencesManager.analyzeCount =
                                                    SharedPreferencesManager.analyzeCount + 1

                                                // Read once per result, so every Person in the list
                                                // takes its group and name in the same language.
                                                val isJapan = languageHandler.isJapan()

                                                _persons.postValue(ArrayList(it.map { personDto ->
                                                    personDto.run {
                                                        // Unknown celebrities always count as updated
                                                        val isFavoriteUpdated =
                                                            celebrityRepository.findById(getId())?.let { celebrity ->
                                                                val storedSimilarity = celebrity.similarity
                                                                // Example: a stored 0.8 with a new 0.85 gives true,
                                                                // and a new 0.7 gives false. A null new similarity
                                                                // gives false, and a null stored one gives true.
                                                                similarity != null && (storedSimilarity == null || similarity > storedSimilarity)
                                                            } ?: true

                                                        Person(
                                                            getId(),
                                                            celebrityRegion,
                                                            personDto.category,
                                                            personDto.gender,
                                                            if (isJapan) group else groupEnglish,
                                                            if (isJapan) name else nameEnglish,
                                                            similarity,
                                                            isFavoriteUpdated
                                                        )
                                                    }
                                                }))
                                            },
                                            { handleError(it) }
                                        )
                                },
                                { handleSignInError() }
                            )
                        },
                        { handleError(it) }
                    )
            },
            { handleSignInError() }
        )
    }

    /**
     * Returns the same value analyse waits before fetching, so callers can time their UI to it.
     */
    fun getDelayMilliseconds() = waitTimeHandler.getWaitMilliseconds()

    /**
     * Used when a repository call fails through its own error callback, so there is no throwable
     * to inspect.
     */
    private fun handleSignInError() {
        val errorType = ErrorType.create(app)

        waitTimeHandler.setError(errorType)

        onError.postValue(errorType)
    }

    private fun handleError(throwable: Throwable) {
        // Only an HTTP 500 becomes ANALYSIS. Any other throwable, HTTP or not, is mapped the same
        // way as a sign-in error.
        val errorType = if ((throwable as? HttpException)?.code() == 500) {
            ErrorType.ANALYSIS
        } else {
            ErrorType.create(app)
        }
        waitTimeHandler.setError(errorType)

        onError.postValue(errorType)
    }

    /**
     * Although declared after analyse, it is initialised during construction, before any call can
     * add to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Disposing stops pending delays and fetches, so nothing is posted after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
