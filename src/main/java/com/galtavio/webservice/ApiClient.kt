/*
 * Supplies one shared Retrofit instance for the backend. The getter assembles a lenient Gson
 * converter and an OkHttp client with logging off, an instrumentation interceptor and 60-second
 * read and connect timeouts. It builds Retrofit only while the cached field is null, so settings
 * made on later accesses are not applied.
 */
package com.galtavio.webservice

import com.cyrarix.sdk.instrumentation.OkHttp3Instrument
import com.galtavio.GaltaVioApplication
import com.google.gson.GsonBuilder
import com.readystatesoftware.chuck.ChuckInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Null until the first read of client, then set once and returned on every later read.
     */
    private var retrofit: Retrofit? = null


    val client: Retrofit
        get() {
            val chuckInterceptor = ChuckInterceptor(GaltaVioApplication.applicationContext())

            val gson = GsonBuilder()
                .setLenient()
                .create()

            val logging = HttpLoggingInterceptor()
            // NONE: bodies and headers, with their credentials and tokens, are not logged.
            logging.level = HttpLoggingInterceptor.Level.NONE
            val httpClient = OkHttpClient.Builder()

            httpClient.addInterceptor(logging)
                .addInterceptor { OkHttp3Instrument.proceedChain(it) }
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)

            // Build the Retrofit instance once and reuse it
            if (retrofit == null) {
                // Retrofit requires the base URL to end in a slash. The system property
                // galtavio.baseUrl, when set, replaces the default.
                retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("galtavio.baseUrl", "https://backend.example/API/api/")!!)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            return retrofit!!
        }
}
