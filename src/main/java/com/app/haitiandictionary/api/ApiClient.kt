package com.app.haitiandictionary.api

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The online translation service. */
class ApiClient {

    /**
     * The reply is nested arrays, not an object, so it is kept as a raw JsonElement.
     */
    interface TranslateService {
        /** The reply is shaped [[["translation","source",...],...],...]. */
        @GET("translate_a/single?client=gtx&dt=t")
        fun translate(@Query("sl") sl: String, @Query("tl") tl: String, @Query("q") q: String): Call<JsonElement>
    }

    companion object {
        /**
         * The public endpoint, unless the system property translator.baseUrl names another (the
         * stand-in server in stubs/). Replies reach the callbacks on the main thread, which
         * updates the views.
         */
        fun getService(): TranslateService = Retrofit.Builder()
            .baseUrl(System.getProperty("translator.baseUrl", "https://translate.googleapis.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(TranslateService::class.java)
    }
}
