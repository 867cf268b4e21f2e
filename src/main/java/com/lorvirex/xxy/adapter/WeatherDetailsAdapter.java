/*
 * Shows label/value pairs as RecyclerView rows. WeatherDetail holds one pair, and the holder
 * caches the two TextViews from item_weather_detail. onBindViewHolder copies the pair at a
 * position into those views. The adapter keeps the caller's list by reference, and updateData
 * replaces that reference and triggers a full rebind.
 */
package com.lorvirex.xxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirex.xxy.R;

import java.util.List;

public class WeatherDetailsAdapter extends RecyclerView.Adapter<WeatherDetailsAdapter.DetailViewHolder> {

    private List<WeatherDetail> detailList;

    /**
     * Finds the label and value views once per inflated row, so recycling skips the lookups.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView labelText;
        TextView valueText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.detail_label);
            valueText = itemView.findViewById(R.id.detail_value);
        }
    }

    /**
     * Holds one label/value pair; both fields are set only by the constructor and have no setters.
     */
    public static class WeatherDetail {
        private String label;
        private String value;

        public WeatherDetail(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    public WeatherDetailsAdapter(List<WeatherDetail> detailList) {
        this.detailList = detailList;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weather_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // position indexes straight into detailList, so the list must stay in step with the count
        // RecyclerView last saw.
        WeatherDetail detail = detailList.get(position);
        holder.labelText.setText(detail.getLabel());
        holder.valueText.setText(detail.getValue());
    }

    @Override
    public int getItemCount() {
        // detailList must be non-null, since its size is read with no check.
        return detailList.size();
    }

    public void updateData(List<WeatherDetail> newDetailList) {
        this.detailList = newDetailList;
        // Needed after swapping the reference; otherwise the count and visible rows would still
        // reflect the previous list.
        notifyDataSetChanged();
    }
}
