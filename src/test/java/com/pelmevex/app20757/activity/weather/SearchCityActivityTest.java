/*
 * Tests the weather city search screen against a local backend, with one saved city, 上海, in the
 * local database, location permission granted and 杭州 set as the located city. The test object
 * registers on the application bus and records each WeatherCityEvent as "type:city". tearDown
 * undoes this: it unregisters, clears the located city, stops the server and resets the HTTP
 * client's base URL. The rows helper reads a list through its adapter, so the checks do not depend
 * on which rows have been laid out.
 */
package com.pelmevex.app20757.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.adapter.SearchCityAdapter;
import com.pelmevex.app20757.support.Backend;
import com.wangjing.dbhelper.model.CityInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.draft.DraftHelper;
import lib.base.core.location.LocationHelper;
import lib.common.http.HttpClient;
import lib.module.common.event.WeatherCityEvent;
import lib.tools.util.prefs.SharedPrefs;
import lib.toolkit.db.UserDataStore;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchCityActivityTest {

    private BackendServer server;
    private final List<String> events = new ArrayList<>();

    /**
     * Called through the bus while the test is registered; a refresh_data event for 上海 is stored
     * as "refresh_data:上海".
     */
    public void onEvent(WeatherCityEvent event) {
        events.add(event.getType() + ":" + event.getCityName());
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        MyApplication.getBus().register(this);
        // One saved city, so the saved list holds the located row and then 上海.
        UserDataStore.getInstance().getDaoSession().getCityInfoEntityDao()
                .insert(new CityInfoEntity(null, "101020100", "上海", "310000"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationHelper.getInstance().setLocatedCity("杭州");
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        // LocationHelper is a single shared instance, so the located city is cleared to keep it
        // from reaching other tests.
        LocationHelper.getInstance().setLocatedCity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private SearchCityActivity open() {
        return Robolectric.buildActivity(SearchCityActivity.class).setup().get();
    }

    /** The texts of the list's shown rows as the adapter binds them. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position gets a freshly created and bound holder instead of a laid-out child,
            // so every row is read even if the list was never measured.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tv_city_name);
            // Rows whose name text is hidden add nothing, so the result holds only names a user
            // would see.
            if (text.getVisibility() == android.view.View.VISIBLE) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void showsTheLocatedAndSavedCitiesAndDeletesOne() {
        SearchCityActivity activity = open();
        RecyclerView saved = activity.findViewById(R.id.rv_content);
        assertEquals(List.of("当前定位：杭州", "上海"), rows(saved));

        // Index 0 names the first saved city rather than the located row: afterwards only the
        // located row is left and the saved city store is empty.
        activity.onDeleteBtnCilck(null, 0);
        assertEquals(List.of("当前定位：杭州"), rows(saved));
        assertTrue(DraftHelper.getCityList().isEmpty());
    }

    @Test
    public void eachKeystrokeReplacesTheResultsAndBlankClearsThem() {
        SearchCityActivity activity = open();
        EditText input = activity.findViewById(R.id.et_input_city);
        RecyclerView results = activity.findViewById(R.id.rv_city);
        SearchCityAdapter adapter = (SearchCityAdapter) results.getAdapter();

        input.setText("宁");
        Backend.idleUntil(() -> adapter.getData().size() == 1);
        input.setText("宁波");
        // Footer state 0 marks that the "宁波" search has settled; the single row then shows that
        // its answer replaced the earlier result instead of adding to it.
        Backend.idleUntil(() -> adapter.getFooterState() == 0);
        assertEquals(List.of("宁波"), rows(results));

        // The server is stopped first, so blank input must clear without a request:
        // whitespace-only text empties the data and resets the footer at once, with no idling.
        server.stop();
        input.setText("  ");
        assertEquals(0, adapter.getData().size());
        assertEquals(0, adapter.getFooterState());
    }

    @Test
    public void anAnswerForTextSinceClearedIsDropped() {
        SearchCityActivity activity = open();
        EditText input = activity.findViewById(R.id.et_input_city);
        SearchCityAdapter adapter = (SearchCityAdapter) ((RecyclerView) activity.findViewById(R.id.rv_city)).getAdapter();
        input.setText("宁");
        input.setText("");
        // The answer for "宁" may arrive after the text was cleared; only the not-found row for
        // "火星" is expected, so that late answer must not reach the list.
        input.setText("火星");
        Backend.idleUntil(() -> adapter.getFooterState() == 2);
        assertEquals(List.of("未找到相关城市"), rows(activity.findViewById(R.id.rv_city)));
    }

    @Test
    public void aCityNotFoundSaysSo() {
        SearchCityActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_input_city)).setText("火星");
        SearchCityAdapter adapter = (SearchCityAdapter) ((RecyclerView) activity.findViewById(R.id.rv_city)).getAdapter();
        Backend.idleUntil(() -> adapter.getFooterState() == 2);
        // Footer state 2 is the not-found state, whose text is then the only visible row.
        assertEquals(List.of("未找到相关城市"), rows(activity.findViewById(R.id.rv_city)));
    }

    @Test
    public void pickingASavedCityOpensItsWeatherAndRemembersIt() {
        SearchCityActivity activity = open();
        // As with the delete, index 0 is the saved 上海 entry.
        activity.onItemClick(null, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("上海", next.getStringExtra("city_name"));
        assertTrue(next.getBooleanExtra("change_city", false));
        // The area code 310000 of the inserted city is stored in preferences under
        // select_city_adcode.
        assertEquals("310000", SharedPrefs.getInstance().getString("select_city_adcode", null));
        // Exactly one event is posted: a refresh_data for the chosen city.
        assertEquals(List.of("refresh_data:上海"), events);
    }
}
