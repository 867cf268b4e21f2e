package com.lorvirex.xxy.util

object Constants {
    /**
     * The weather API's icon code → an emoji: 100 sunny, 101-103 cloudy, 104 overcast, 15x the
     * same at night, 302-304 thunder, 3xx rain, 4xx snow, 5xx fog, haze and dust, others a thermometer.
     */
    @JvmStatic
    fun getWeatherEmoji(icon: String): String = when (icon) {
        "100" -> "☀️"
        "150" -> "🌙"
        "101", "102", "103", "151", "152", "153" -> "⛅"
        "104" -> "☁️"
        "302", "303", "304" -> "⛈️"
        else -> when (icon.firstOrNull()) {
            '3' -> "🌧️"
            '4' -> "❄️"
            '5' -> "🌫️"
            else -> "🌡️"
        }
    }
}
