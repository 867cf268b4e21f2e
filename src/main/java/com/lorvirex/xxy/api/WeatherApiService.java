package com.lorvirex.xxy.api;

import com.lorvirex.xxy.model.LocationResponse;
import com.lorvirex.xxy.model.WeatherResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 天气API接口
 */
public interface WeatherApiService {

    /**
     * 获取城市信息
     */
    @GET("v2/city/lookup")
    Observable<LocationResponse> getCityInfo(
            @Query("location") String location,
            @Query("key") String apiKey
    );

    /**
     * 获取实时天气
     */
    @GET("v7/weather/now")
    Observable<WeatherResponse> getWeatherNow(
            @Query("location") String location,
            @Query("key") String apiKey
    );

    /**
     * 获取未来7天天气预报
     */
    @GET("v7/weather/7d")
    Observable<WeatherResponse> getWeatherForecast(
            @Query("location") String location,
            @Query("key") String apiKey
    );
}
