/*
 * Feeds a RecyclerView with one row per daily forecast. onCreateViewHolder inflates item_forecast,
 * and each holder looks up its six TextViews once. onBindViewHolder then fills them from the list
 * entry at the given position. The list is kept by reference from the caller, not copied, and
 * updateData swaps that reference and redraws every row. The date and icon pass through
 * NewHomeFragment.formatDate and Constants.getWeatherEmoji, while the other fields are shown with
 * small suffixes.
 */
package com.lorvirex.xxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirex.xxy.R;
import com.lorvirex.xxy.fragment.NewHomeFragment;
import com.lorvirex.xxy.model.WeatherResponse;
import com.lorvirex.xxy.util.Constants;

import java.util.List;

public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ForecastViewHolder> {

    private List<WeatherResponse.DailyForecast> forecastList;

    /**
     * Caches the row's views once per inflated view, so rebinding a recycled row on scroll skips
     * the findViewById lookups.
     */
    static class ForecastViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView weatherIcon;
        TextView weatherDesc;
        TextView tempHigh;
        TextView tempLow;
        TextView windInfo;

        public ForecastViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.forecast_date);
            weatherIcon = itemView.findViewById(R.id.forecast_icon);
            weatherDesc = itemView.findViewById(R.id.forecast_desc);
            tempHigh = itemView.findViewById(R.id.forecast_temp_high);
            tempLow = itemView.findViewById(R.id.forecast_temp_low);
            windInfo = itemView.findViewById(R.id.forecast_wind);
        }
    }

    public ForecastAdapter(List<WeatherResponse.DailyForecast> forecastList) {
        this.forecastList = forecastList;
    }

    @NonNull
    @Override
    public ForecastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies the layout params, but attachToRoot is false because RecyclerView adds
        // the row to itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_forecast, parent, false);
        return new ForecastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ForecastViewHolder holder, int position) {
        // position indexes straight into forecastList, so the list must not change size behind the
        // adapter without a notify call.
        WeatherResponse.DailyForecast forecast = forecastList.get(position);

        holder.dateText.setText(NewHomeFragment.formatDate(forecast.getFxDate()));
        holder.weatherIcon.setText(Constants.getWeatherEmoji(forecast.getIconDay()));
        holder.weatherDesc.setText(forecast.getTextDay());
        // A degree sign is appended to the raw value, so a tempMax of "28" shows as "28°"; tempLow
        // below works the same way.
        holder.tempHigh.setText(forecast.getTempMax() + "°");
        holder.tempLow.setText(forecast.getTempMin() + "°");
        // Joins the direction, a space, the scale and 级, so a scale of "3" after the direction
        // reads "<direction> 3级".
        holder.windInfo.setText(forecast.getWindDirDay() + " " + forecast.getWindScaleDay() + "级");
    }

    @Override
    public int getItemCount() {
        // Reads the current list directly, so forecastList must be non-null whenever the
        // RecyclerView asks for a count.
        return forecastList.size();
    }

    public void updateData(List<WeatherResponse.DailyForecast> newForecastList) {
        this.forecastList = newForecastList;
        // Without this call, RecyclerView would keep the old count and rows after the reference is
        // replaced; it rebinds every visible row.
        notifyDataSetChanged();
    }
}
