/*
 * Supplies a second cached Retrofit instance, built like ApiClient but with Gson's default,
 * non-lenient converter and no Chuck interceptor. It reads the same galtavio.baseUrl property, so
 * when that property is set both clients use one base URL. Only their defaults differ.
 */
package com.galtavio.webservice

import com.cyrarix.sdk.instrumentation.OkHttp3Instrument
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GaltaVioApiClient {

    private var retrofit: Retrofit? = null

    val client: Retrofit
        get() {

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            val httpClient = OkHttpClient.Builder()

            httpClient.addInterceptor(logging)
                .addInterceptor { OkHttp3Instrument.proceedChain(it) }
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)


            // Only the first access builds Retrofit, and the OkHttp builder configured above goes
            // unused on later calls.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("galtavio.baseUrl", "http://demo.example/")!!)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofit!!
        }
}
