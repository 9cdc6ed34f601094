/*
 * Builds Retrofit service proxies on one shared OkHttp client that has 60-second connect and read
 * timeouts and a logging interceptor. Callers pass an interface and a base URL to createService.
 */
package com.app.data.repository.remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitService {
    companion object{

        // Request bodies carry passwords, so only request lines are logged
        private var logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

        fun getLogging(): HttpLoggingInterceptor {
            return logging
        }

        fun setLogging(logging: HttpLoggingInterceptor) {
            Companion.logging = logging
        }

        /**
         * The client is built once, when the companion object initialises, around the interceptor
         * that logging holds at that moment.
         */
        private val okHttpClient = OkHttpClient.Builder().addInterceptor(logging).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()

            fun <S> createService(serviceClass: Class<S>, strServiceURL: String): S {
                // Retrofit requires the base URL to end in a slash, because paths such as rest/...
                // resolve relative to it.
                val retrofit = Retrofit.Builder().baseUrl(strServiceURL).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build()
                return retrofit.create(serviceClass)
            }
        }
}
