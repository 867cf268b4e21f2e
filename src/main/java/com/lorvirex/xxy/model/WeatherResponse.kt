package com.lorvirex.xxy.model

/**
 * The weather API's answer (api/WeatherApiService); of it only the daily forecast that
 * ForecastAdapter shows. Gson fills the fields by their JSON names.
 */
class WeatherResponse {
    class DailyForecast(
        val fxDate: String,
        val iconDay: String,
        val textDay: String,
        val tempMax: String,
        val tempMin: String,
        val windDirDay: String,
        val windScaleDay: String
    )
}
