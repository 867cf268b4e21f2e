/*
 * Checks how ForecastAdapter and WeatherDetailsAdapter fill their row views, binding them through
 * a real RecyclerView rather than calling the adapters directly. firstRow() attaches an adapter to
 * a RecyclerView with a LinearLayoutManager and measures and lays it out at 480×800 px. That
 * creates and binds the first row, which it returns for the text checks.
 */
package com.lorvirex.xxy.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lorvirex.xxy.R
import com.lorvirex.xxy.model.WeatherResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The weather rows, bound by a RecyclerView as a screen would. */
@RunWith(RobolectricTestRunner::class)
class WeatherRowsTest {
    /**
     * Measure and layout are what make the RecyclerView create and bind its children; without them
     * getChildAt(0) would have no row to return.
     */
    private fun firstRow(adapter: RecyclerView.Adapter<*>): View {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aForecastRowShowsTheDay() {
        // one day of the API's v7/weather/7d answer
        val day = Gson().fromJson("""{"fxDate":"2024-06-01","iconDay":"305","textDay":"小雨","tempMax":"28",
            "tempMin":"19","windDirDay":"东北风","windScaleDay":"1-3"}""", WeatherResponse.DailyForecast::class.java)
        val row = firstRow(ForecastAdapter(listOf(day)))
        // The date is shown as month-day followed by the weekday.
        assertEquals("06-01 周六", row.text(R.id.forecast_date))
        // The icon code "305" is shown as an emoji rather than as the code.
        assertEquals("🌧️", row.text(R.id.forecast_icon))
        assertEquals("小雨", row.text(R.id.forecast_desc))
        // Both temperatures get a degree sign appended.
        assertEquals("28°", row.text(R.id.forecast_temp_high))
        assertEquals("19°", row.text(R.id.forecast_temp_low))
        // The wind text is the direction, a space, the scale and then "级".
        assertEquals("东北风 1-3级", row.text(R.id.forecast_wind))
    }

    @Test
    fun aDetailRowShowsLabelAndValue() {
        val row = firstRow(WeatherDetailsAdapter(listOf(WeatherDetailsAdapter.WeatherDetail("湿度", "65%"))))
        assertEquals("湿度", row.text(R.id.detail_label))
        assertEquals("65%", row.text(R.id.detail_value))
    }
}
