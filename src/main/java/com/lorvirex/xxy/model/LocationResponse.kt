package com.lorvirex.xxy.model

/**
 * The weather API's city lookup answer (api/WeatherApiService.getCityInfo); nothing reads it yet.
 */
class LocationResponse
