/*
 * Builds Retrofit service proxies over OkHttp, with Moshi for JSON and RxJava 3 return types. Each
 * call to service builds a new Retrofit and OkHttpClient, so a timeout applies only to the proxy
 * it was asked for. A network interceptor adds a JSON content type to every outgoing request. It
 * also adds an Authorization header whenever SharedPreferencesManager yields a token.
 */
package jp.co.jalvonex.birdun.io

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import jp.co.jalvonex.birdun.util.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiClient {
    private fun createRetrofit(timeoutSec: Long? = null): Retrofit {
        // Retrofit rejects a base URL that does not end in "/". Relative endpoint paths resolve
        // under "stage/".
        // The system property birdun.api.baseUrl points the app at another server.
        val retrofitBuilder = Retrofit.Builder().baseUrl(System.getProperty("birdun.api.baseUrl", "https://backend.example/stage/"))
        val okhttpBuilder = OkHttpClient.Builder()

        // With a null timeoutSec, OkHttp's own defaults stay in force; passing 30 sets the
        // connect, read and write limits to 30 seconds each.
        if (timeoutSec != null) {
            okhttpBuilder.connectTimeout(timeoutSec, TimeUnit.SECONDS)
            okhttpBuilder.readTimeout(timeoutSec, TimeUnit.SECONDS)
            okhttpBuilder.writeTimeout(timeoutSec, TimeUnit.SECONDS)
        }
        okhttpBuilder.networkInterceptors().add(Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder().header("Content-Type", "application/json")
            // The token is read inside the interceptor, so each request picks up the current
            // stored value; with no token the header is left out, and the token is sent as stored,
            // with no prefix added.
            SharedPreferencesManager.getToken()?.let {
                requestBuilder.header("Authorization", it)
            }

            chain.proceed(requestBuilder.build())
        })
        retrofitBuilder.client(okhttpBuilder.build())
                .addConverterFactory(
                        MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())

        return retrofitBuilder.build()
    }

    fun <T> service(clazz: Class<T>, timeoutSec: Long? = null): T {
        return createRetrofit(timeoutSec).create(clazz)
    }
}
