/*
 * Shows a forecast of up to 15 days for a city passed in the launching intent. init binds the
 * views, reads the city name and starts one request. getData shows the loading view and asks the
 * weather service using the city name and the stored location; on success it hands at most the
 * first 15 entries to the forecast view. On a failure or any other return code it shows a failed
 * state whose click runs getData again, so retries follow the same path.
 */
package com.pelmevex.app20757.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.util.ValueUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import lib.module.common.api.WeatherService;
import shared.base.core.callback.RequestCallback;
import lib.common.http.HttpClient;
import lib.base.util.StringUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 15日天气
 */
public class Weather15DayActivity extends BaseActivity {


    /**
     * Filled by the generated binding class when ButterKnife.bind runs in init, so it is null
     * before that call.
     */
    @BindView(R.id.weather15DayView)
    public Weather15DayView weather15DayView;

    private String cityName;

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        // A missing or empty extra is replaced by an empty string, so the request always receives
        // a non-null city name.
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtil.isEmpty(cityName)) {
            cityName = "";
        }
        getData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 请求15日天气
     */
    private void getData() {
        mLoadingView.showLoading(false);
        HttpClient.getInstance().create(WeatherService.class).getWeather15Day(cityName, ValueUtils.LocationHolder.getLocation()).enqueue(new RequestCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                mLoadingView.dismissLoadingView();
                // Longer replies are trimmed: a reply of 20 days shows entries 0 to 14, while 15
                // or fewer are passed unchanged.
                if (data.getData().size() > 15) {
                    weather15DayView.setData(data.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(data.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable cause, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int code) {
                // Responses with an unexpected return code get the same failed state and retry
                // handler as transport failures.
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }
}
