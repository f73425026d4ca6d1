/*
 * Declares two Retrofit GET endpoints whose parameters become URL query values. Each method
 * returns an unexecuted Call that the caller must enqueue or execute.
 */
package lib.module.common.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The weather endpoints: city search and the daily forecast. */
public interface WeatherService {

    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("weather/search-city")
    Call<BaseEntity<WeatherCityEntity.DataBean>> searchCity(@Query("keyword") String keyword, @Query("extra") String extra);

    @GET("weather/15day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Query("city") String city, @Query("location") String location);
}
