package com.pelmevex.app20757.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/**
 * A city's weather: opened with city_name (and change_city when the user picked another city);
 * its row opens that city's 15-day forecast.
 */
public class WeatherDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        final String cityName = getIntent().getStringExtra("city_name");
        ((TextView) findViewById(R.id.tv_city_name)).setText(cityName);
        findViewById(R.id.tv_weather_15day).setOnClickListener(v -> {
            Intent intent = new Intent(this, Weather15DayActivity.class);
            intent.putExtra("city_name", cityName);
            startActivity(intent);
        });
    }
}
