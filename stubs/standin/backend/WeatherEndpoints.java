/*
 * Stand-in backend, weather: city search over the cities of weather-seed.json, and each city's
 * daily forecast from today, worked out from the city's seeded climate (base temperatures and
 * its run of weathers) and the date.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class WeatherEndpoints implements BackendServer.Area {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("weather-seed.json");
        server.on("weather/search-city", r -> {
            String keyword = String.valueOf(r.string("keyword")).trim();
            JSONArray list = new JSONArray();
            for (Object row : store.table("weather_cities")) {
                JSONObject city = (JSONObject) row;
                if (!keyword.isEmpty() && city.getString("city_name").contains(keyword)) {
                    JSONObject found = new JSONObject();
                    found.put("city_id", city.getString("city_id"));
                    found.put("city_name", city.getString("city_name"));
                    found.put("area_code", city.getString("area_code"));
                    list.add(found);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return BackendServer.ok(data);
        });
        server.on("weather/15day", r -> {
            String name = r.string("city");
            if (name == null || name.isEmpty()) {
                name = r.string("location");
            }
            JSONObject city = store.find("weather_cities", "city_name", name);
            if (city == null) {
                return BackendServer.fail(1, "没有该城市的天气");
            }
            JSONArray pattern = city.getJSONArray("pattern");
            int high = city.getIntValue("base_high");
            int low = city.getIntValue("base_low");
            JSONArray days = new JSONArray();
            LocalDate today = LocalDate.now();
            for (int i = 0; i < city.getIntValue("forecast_days"); i++) {
                LocalDate date = today.plusDays(i);
                JSONObject day = new JSONObject();
                day.put("date", date.format(DateTimeFormatter.ofPattern("MM/dd")));
                day.put("week", WEEK[date.getDayOfWeek().getValue() - 1]);
                day.put("weather_day", pattern.getString(i % pattern.size()));
                day.put("weather_night", pattern.getString((i + 1) % pattern.size()));
                day.put("temp_high", high + (i * 3) % 5 - 2);
                day.put("temp_low", low + (i * 2) % 4 - 1);
                days.add(day);
            }
            return BackendServer.ok(days);
        });
    }
}
