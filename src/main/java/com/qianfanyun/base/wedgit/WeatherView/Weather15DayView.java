/*
 * Fills a vertical layout with one plain text row per forecast day, rebuilt on each call to
 * setData.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/** The daily forecast: one row a day with its date, weekday, weather and low/high temperature. */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        // Old rows are removed first, so a new list replaces the previous one. An empty list
        // leaves the view blank.
        removeAllViews();
        // This is 12 dp in pixels. For example, density 2.0 gives 24 px of padding on every side,
        // and the cast drops any fraction.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(0xFF333333);
            // The row reads date, weekday, day weather and night weather joined by a slash, then
            // low and high joined by a tilde, followed by the degree sign.
            row.setText(day.getDate() + " " + day.getWeek() + "  " + day.getWeather_day() + "/" + day.getWeather_night()
                    + "  " + day.getTemp_low() + "~" + day.getTemp_high() + "℃");
            addView(row);
        }
    }
}
