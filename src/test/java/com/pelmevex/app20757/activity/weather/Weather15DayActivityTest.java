/*
 * Opens the 15-day forecast screen for a city name against a local backend. One test checks that
 * 杭州 yields exactly fifteen day views, the first showing "多云/小雨". The other opens 苏州 while the
 * backend has no such city and waits for the loading view's visible retry text. It then adds the
 * city to the backend's weather_cities table, taps retry, and expects three days and a hidden
 * loading view. find and retryText locate views that have no ids, by type and by text.
 */
package com.pelmevex.app20757.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Weather15DayActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /**
     * The city goes in as the "city_name" extra, the only input the screen is given here.
     */
    private Weather15DayActivity open(String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Weather15DayActivity.class);
        intent.putExtra("city_name", city);
        return Robolectric.buildActivity(Weather15DayActivity.class, intent).setup().get();
    }

    @Test
    public void showsAtMostFifteenDaysOfTheCity() {
        Weather15DayActivity activity = open("杭州");
        Weather15DayView view = activity.findViewById(R.id.weather15DayView);
        // The test waits only for the first child and then expects exactly 15, so the days must
        // all be added in one step.
        Backend.idleUntil(() -> view.getChildCount() > 0);
        assertEquals(15, view.getChildCount());
        assertTrue(((TextView) view.getChildAt(0)).getText().toString().contains("多云/小雨"));
    }

    @Test
    public void failureShowsRetryThatRequestsAgain() {
        Weather15DayActivity activity = open("苏州");
        LoadingView loading = find(activity.getWindow().getDecorView(), LoadingView.class);
        // Waits for the failure state: the loading view visible and one of its children showing a
        // visible text with 重试.
        Backend.idleUntil(() -> loading.getVisibility() == View.VISIBLE && retryText(loading) != null);
        TextView failed = retryText(loading);

        // With forecast_days 3 in the new row, the retried request is expected to fill three day
        // views, as the wait below checks.
        server.store().table("weather_cities").add(JSON.parseObject("{\"city_id\":\"101190401\",\"city_name\":\"苏州\","
                + "\"area_code\":\"320500\",\"base_high\":9,\"base_low\":2,\"forecast_days\":3,\"pattern\":[\"晴\"]}"));
        failed.performClick();
        Weather15DayView view = activity.findViewById(R.id.weather15DayView);
        Backend.idleUntil(() -> view.getChildCount() == 3);
        assertEquals(View.GONE, loading.getVisibility());
    }

    /**
     * Depth-first search: the root itself if it matches, otherwise the first match in child order,
     * or null when the tree has none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The loading view's visible "tap to retry" text, or null. */
    private static TextView retryText(LoadingView loading) {
        // Only direct children of the loading view are checked; a hidden child or one without 重试
        // in its text is skipped.
        for (int i = 0; i < loading.getChildCount(); i++) {
            View child = loading.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && ((TextView) child).getText().toString().contains("重试")) {
                return (TextView) child;
            }
        }
        return null;
    }
}
