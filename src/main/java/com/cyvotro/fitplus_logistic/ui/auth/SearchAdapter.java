/*
 * Shows stations as rows built from the adapter_search layout, each showing stationName. A row tap
 * calls setStationsData on the owning activity. The activity is stored as a BaseActivity but cast
 * to SearchActivity on click, so the adapter must be constructed with a SearchActivity.
 */
package com.cyvotro.fitplus_logistic.ui.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotro.fitplus_logistic.R;
import com.cyvotro.fitplus_logistic.base.BaseActivity;
import com.cyvotro.fitplus_logistic.databinding.AdapterSearchBinding;
import com.cyvotro.fitplus_logistic.model.api.output.Station;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Holds whatever list setData last received; it is null until the first call.
     */
    private List<Station> stations;

    private BaseActivity activity;

    public SearchAdapter(BaseActivity activity) {
        this.activity = activity;
    }


    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_search, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int position) {
        // Only reached when getItemCount is above zero, so stations is non-null here.
        holder.bind(stations.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before any data arrives, so the list starts empty without a null check
        // elsewhere.
        return stations == null ? 0 : stations.size();
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<Station> data) {
        stations = data;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdapterSearchBinding binding;

        public ViewHolder(AdapterSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener is set again on each bind, so a recycled row always reports the
         * station it currently shows.
         */
        public void bind(final Station station, int position) {
            binding.tvName.setText(station.stationName);

            binding.linearSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchActivity) activity).setStationsData(station);
                }
            });
        }
    }
}
