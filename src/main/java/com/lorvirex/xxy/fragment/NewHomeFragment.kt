package com.lorvirex.xxy.fragment

import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The weather home page; of it only the date format of the forecast rows (ForecastAdapter).
 */
class NewHomeFragment : Fragment() {
    companion object {
        /** "2024-06-01" (the API's fxDate) → "06-01 周六". */
        @JvmStatic
        fun formatDate(date: String): String {
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)!!
            return SimpleDateFormat("MM-dd EEE", Locale.CHINA).format(day)
        }
    }
}
