package com.lorvirex.xxy.api

import com.lorvirex.xxy.model.VendorBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>

    /** The maker of the MAC address's first three bytes (its OUI); no body when it is unknown. */
    @GET("mac2vendor")
    fun mac2vendor(@Query("mac") mac: String): Call<VendorBean>
}
