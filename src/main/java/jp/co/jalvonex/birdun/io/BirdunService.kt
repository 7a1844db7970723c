/*
 * Declares the backend endpoints as Retrofit methods, resolved against the base URL set in
 * ApiClient. GETs pass their identifier as a query parameter, and PUTs send the model as a Moshi
 * JSON body. Besides putUser, which only reports completion, both other PUTs return a list of
 * strings.
 */
package jp.co.jalvonex.birdun.io

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import jp.co.jalvonex.birdun.model.Comparison
import jp.co.jalvonex.birdun.model.PersonDto
import jp.co.jalvonex.birdun.model.Task
import jp.co.jalvonex.birdun.model.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface BirdunService {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path.
     */
    @GET("userid")
    fun fetchUserId(): Single<List<String>>

    @PUT("users")
    fun putUser(@Body user: User): Completable

    @GET("users")
    fun getUser(@Query("userId") userId: String): Single<List<User>>

    @PUT("tasks")
    fun putTask(@Body task: Task): Single<List<String>>

    @GET("persons")
    fun getPersonDtoList(@Query("taskId") taskId: String): Single<List<PersonDto>>

    @PUT("comparisons")
    fun putComparison(@Body comparison: Comparison): Single<List<String>>

    @GET("comparisons")
    fun getComparison(@Query("comparisonId") comparisonId: String): Single<List<Comparison>>
}
