/*
 * Lists the located city and the saved cities for the weather city page. Clicks go to the hosting
 * context if it implements OnCityClickListener and are ignored otherwise. setLocationState and
 * setLocationCity only store values, so the top row changes on its next bind. setCityList and
 * removeCity refresh the whole list.
 */
package com.pelmevex.app20757.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather city page's list: the located city on top (state -1: location failed, 1: located),
 * then the saved cities, each with a delete button. Clicks report the saved city's index in the
 * list handed to {@link #setCityList} (-1 for the located-city row).
 */
public class AlreadySearchCityAdapter extends RecyclerView.Adapter<AlreadySearchCityAdapter.Holder> {

    public interface OnCityClickListener {
        void onItemClick(View v, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    private static final int TYPE_LOCATION = 0;
    private static final int TYPE_CITY = 1;

    private final Context context;
    private final OnCityClickListener listener;
    private List<CityInfoEntity> cityList = new ArrayList<>();
    /**
     * Stays 0 until set, which shows the location-failed text just as -1 does; only 1 shows the
     * city.
     */
    private int locationState;
    private String locationCity = "";

    public AlreadySearchCityAdapter(Context context) {
        this.context = context;
        // The listener is taken from the context itself. A context that does not implement the
        // interface leaves every click silent.
        this.listener = context instanceof OnCityClickListener ? (OnCityClickListener) context : null;
    }

    public void setLocationState(int locationState) {
        this.locationState = locationState;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    /** Shows these saved cities; the list is kept, not copied. */
    public void setCityList(List<CityInfoEntity> cityList) {
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    /**
     * Removes from the caller's own list, since setCityList keeps that list. position is a list
     * index, as the delete click reports it, not an adapter position.
     */
    public void removeCity(int position) {
        cityList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATION : TYPE_CITY;
    }

    @Override
    public int getItemCount() {
        // The extra row is the located city, always at adapter position 0.
        return cityList.size() + 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row types share one layout; binding hides the delete button on the located-city
        // row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_already_search_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position == 0) {
            holder.name.setText(locationState == 1 ? context.getString(R.string.weather_located_city, locationCity)
                    : context.getString(R.string.weather_location_failed));
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(v, -1);
            });
            return;
        }
        // Adapter position 2 is saved city index 1. That index is captured for both click
        // listeners.
        final int index = position - 1;
        holder.name.setText(cityList.get(index).getCity_name());
        holder.delete.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, index);
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteBtnCilck(v, index);
        });
    }

    /**
     * Looks up the name and delete views once per row rather than on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_city_name);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
