package com.lorvirex.xxy

import com.lorvirex.xxy.api.ApiService
import com.lorvirex.xxy.util.UrlConst
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit service; download() takes a full URL, mac2vendor() goes to UrlConst.macVendorApi.
 * Built on each use, so it follows that setting.
 */
val apiService: ApiService
    get() = Retrofit.Builder()
        .baseUrl(UrlConst.macVendorApi + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
