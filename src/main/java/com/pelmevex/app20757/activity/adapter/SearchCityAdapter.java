/*
 * Lists city search results and always adds one footer row, so the item count is the number of
 * cities plus one. Both kinds of row use one layout, and the footer is the row at index
 * data.size(). Tapping a city stores it in the local city table if its id is missing, saves it as
 * the selected city in SharedPrefs, sets WeatherState's cityChanged, opens WeatherDetailActivity
 * and posts a refresh event on the app bus.
 */
package com.pelmevex.app20757.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.CityInfoEntityDao;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.weather.WeatherDetailActivity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.feature.weather.WeatherState;
import lib.module.common.event.WeatherCityEvent;
import lib.tools.util.prefs.SharedPrefs;
import lib.toolkit.db.UserDataStore;

/**
 * The cities that the search finds, with a footer (state 0: none, 1: searching, 2: nothing found).
 * Tapping one saves it to the user's cities and opens its weather.
 */
public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two view types keep city and footer holders apart when recycling, even though
     * onCreateViewHolder inflates the same layout for both.
     */
    private static final int TYPE_CITY = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<WeatherCityEntity.DataBean.ListBean> data = new ArrayList<>();
    /**
     * 0 hides the footer text, 2 shows the not-found text, and any other value shows the searching
     * text.
     */
    private int footerState;

    public SearchCityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so edits made through it show only after a notify call.
     */
    public List<WeatherCityEntity.DataBean.ListBean> getData() {
        return data;
    }

    /**
     * Appends to the cities already shown, so later result pages follow earlier ones.
     */
    public void addData(List<WeatherCityEntity.DataBean.ListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Shows these cities in place of the ones shown. */
    public void setData(List<WeatherCityEntity.DataBean.ListBean> list) {
        data.clear();
        addData(list);
    }

    /**
     * Resets the footer to 0 as well, so a cleared list shows no footer text.
     */
    public void clear() {
        data.clear();
        footerState = 0;
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    /**
     * Passes straight to setFooterState, so it takes the same 0/1/2 values.
     */
    public void setLoadState(int loadState) {
        setFooterState(loadState);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cities, positions 0 to 2 are cities and position 3 is the footer.
        return position < data.size() ? TYPE_CITY : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_city, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = holder.itemView.findViewById(R.id.tv_city_name);
        if (position == data.size()) {
            // The footer row always exists, so state 0 hides only its text rather than removing
            // the row.
            text.setVisibility(footerState == 0 ? View.GONE : View.VISIBLE);
            text.setText(footerState == 2 ? R.string.weather_city_not_found : R.string.weather_searching);
            // Removes any city listener a recycled row still carries, so tapping the footer does
            // nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final WeatherCityEntity.DataBean.ListBean city = data.get(position);
        // Made visible again because this view may have last shown a hidden footer.
        text.setVisibility(View.VISIBLE);
        text.setText(city.getCity_name());
        // The lambda captures this bind's city, so the tap acts on the city shown in the row.
        holder.itemView.setOnClickListener(v -> selectCity(city));
    }

    private void selectCity(WeatherCityEntity.DataBean.ListBean city) {
        UserDataStore store = UserDataStore.getInstance();
        // Inserts only when no stored row has this city id, so choosing the same city twice keeps
        // a single entry.
        if (store.getCityQuery().where(CityInfoEntityDao.Properties.City_id.eq(city.getCity_id())).count() == 0) {
            store.getDaoSession().getCityInfoEntityDao().insert(
                    new CityInfoEntity(null, city.getCity_id(), city.getCity_name(), city.getArea_code()));
        }
        SharedPrefs.getInstance().putString("select_name", city.getCity_name());
        SharedPrefs.getInstance().putString("select_city_adcode", city.getArea_code());
        // Set before the detail screen is started, so the flag is already true when that screen
        // opens.
        WeatherState.getInstance().cityChanged = true;
        Intent intent = new Intent(context, WeatherDetailActivity.class);
        intent.putExtra("city_name", city.getCity_name());
        intent.putExtra("change_city", true);
        context.startActivity(intent);
        MyApplication.getBus().post(new WeatherCityEvent("refresh_data", city.getCity_name()));
    }
}
