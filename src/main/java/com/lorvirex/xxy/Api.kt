package com.lorvirex.xxy

import com.lorvirex.xxy.api.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Retrofit service; download() takes a full URL, so the base URL serves later calls. */
val apiService: ApiService by lazy {
    Retrofit.Builder()
        .baseUrl("https://kodo-toolbox.qiniu.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
