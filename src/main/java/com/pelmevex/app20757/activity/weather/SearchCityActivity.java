/*
 * Lets the user manage weather cities through two lists: saved cities together with the located
 * city, and search results for the text box. On start it binds views, builds both adapters and
 * loads saved cities from DraftHelper. Unless the intent says location was already asked, it also
 * requests permission and a position fix. Location outcomes go through locationHandler, which
 * updates the saved-city adapter. Every text change starts a network search, and replies for
 * outdated text are dropped. Tapping a saved city opens its weather detail and posts a refresh
 * event; deleting removes it from the database and the list.
 */
package com.pelmevex.app20757.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.adapter.AlreadySearchCityAdapter;
import com.pelmevex.app20757.activity.adapter.SearchCityAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.util.ValueUtils;
import com.greendao.CityInfoEntityDao;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.CityInfoEntity;

import lib.module.common.permission.PermissionUtil;
import lib.module.common.api.WeatherService;
import lib.module.common.event.WeatherCityEvent;
import lib.base.core.location.LocationHelper;
import lib.base.core.location.LocationListener;
import lib.base.core.draft.DraftHelper;
import shared.base.core.callback.RequestCallback;
import lib.base.core.feature.weather.WeatherState;
import lib.toolkit.db.UserDataStore;
import lib.common.http.HttpClient;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import lib.tools.util.prefs.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @Description 搜索城市页
 */
public class SearchCityActivity extends BaseActivity implements AlreadySearchCityAdapter.OnCityClickListener {

    /**
     * ButterKnife fields must not be private, since the generated SearchCityActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;

    @BindView(R.id.et_input_city)
    public EditText et_input_city;

    @BindView(R.id.rv_city)
    public RecyclerView rv_city;

    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;

    private AlreadySearchCityAdapter cityAdapter;

    private SearchCityAdapter searchlistAdapter;
    /**
     * Replaced in requestLocation by DraftHelper's list. onItemClick and onDeleteBtnCilck index it
     * with the clicked adapter position.
     */
    private List<CityInfoEntity> cityList;

    /**
     * 添加城市时是否执行了定位
     */
    public static final String IS_ASKED_LOCATION = "is_asked_location";
    /**
     * City name from the last successful location fix. It stays empty until then, so before any
     * fix onItemClick treats every picked city as a change.
     */
    private String currentCity = "";

    /**
     * 百度定位失败
     */
    public static final int BAIDU_LBS_FAIL = 1;
    /**
     * 百度定位成功
     */
    public static final int BAIDU_LBS_SUCCESS = 2;


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
        // Must run after setContentView and before initView, because the bound fields stay null
        // until binding.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        // Must follow initView, because it pushes the saved cities into cityAdapter.
        requestLocation();
        initListeners();
    }

    private void initView() {
        cityList = new ArrayList<>();
        cityAdapter = new AlreadySearchCityAdapter(this);
        // -1 is also the state the handler sets on location failure, so the list starts out as if
        // no location is known.
        cityAdapter.setLocationState(-1);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(cityAdapter);

        searchlistAdapter = new SearchCityAdapter(this);
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(searchlistAdapter);
        // 0 is the footer state used after a non-empty search result; 2 marks an empty result.
        searchlistAdapter.setFooterState(0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_input_city.getWindowToken(), 0);
    }

    private void searchCities(String cityStr) {
        // Sends the query with the shared request parameters from ValueUtils. The callback
        // captures cityStr so onSuc can compare it with the live input.
        HttpClient.getInstance().create(WeatherService.class)
                .searchCity(cityStr, ValueUtils.INSTANCE.getRequestParam())
                .enqueue(new RequestCallback<BaseEntity<WeatherCityEntity.DataBean>>() {

                    @Override
                    public void onFail(Call<BaseEntity<WeatherCityEntity.DataBean>> call, Throwable error, int id) {
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                        // Shows the failure view. Retrying re-reads the input box rather than
                        // reusing cityStr, so it searches whatever is typed at that moment.
                        mLoadingView.showFailed(true, id);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String temp = et_input_city.getText().toString();
                                searchCities(temp + "");
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<WeatherCityEntity.DataBean> errorEntity, int id) {
                        // A non-success reply from the server is handled exactly like a transport
                        // failure.
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                        mLoadingView.showFailed(true, id);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String temp = et_input_city.getText().toString();
                                searchCities(temp + "");
                            }
                        });
                    }

                    @Override
                    public void onSuc(BaseEntity<WeatherCityEntity.DataBean> entity) {
                        // Drops replies for text that is no longer in the box. For example, typing
                        // "Bei" and then "Beijing" starts two requests; if the "Bei" reply arrives
                        // last, it is ignored.
                        if (!cityStr.trim().equals(et_input_city.getText().toString().trim())) {
                            return;
                        }
                        try {
                            // A null list inside the data would throw here; the catch only logs it
                            // and leaves the adapter untouched.
                            if (entity.getData() != null && entity.getData().getList().size() > 0) {
                                searchlistAdapter.setData(entity.getData().getList());
                                searchlistAdapter.setFooterState(0);
                            } else {
                                // Footer state 2 covers both missing data and an empty list.
                                searchlistAdapter.setFooterState(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * 创建无法使用位置服务对话框
     */
    private Custom2btnDialog createPermissionDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(SearchCityActivity.this, R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm opens the general system Settings screen, not a location-specific page; cancel
        // only dismisses.
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // Stays false when there is no intent or the extra is absent.
        boolean isAskedLocation = false;
        Intent intent = getIntent();
        if (intent != null) {
            isAskedLocation = getIntent().getBooleanExtra(IS_ASKED_LOCATION, false);
        }
        // Saved cities are shown even when location is skipped. A null or empty list leaves the
        // adapter as it was.
        cityList = DraftHelper.getCityList();
        if (cityList != null && cityList.size() > 0) {
            cityAdapter.setCityList(cityList);
        }
        // When the caller passes IS_ASKED_LOCATION as true, no permission request or fix starts,
        // so the location state stays at -1.
        if (isAskedLocation) {
            return;
        }
        PermissionUtil.requestLocation(this, new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                LocationHelper.getInstance().startLocation(mContext, new LocationListener() {

                    @Override
                    public void locationError(String errMsg) {
                        // The failure goes through the handler to reset the location state, and a
                        // dialog points the user to the settings.
                        locationHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
                        createPermissionDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity resultEntity) {
                        LogUtil.d("定位城市：" + resultEntity.getCity());
                        // The city name travels in a Bundle under "LOCATION_CITY", the key the
                        // handler reads back.
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("LOCATION_CITY", resultEntity.getCity());
                        message.setData(bundle);
                        message.what = BAIDU_LBS_SUCCESS;
                        locationHandler.sendMessage(message);
                    }
                });
            }

            @Override
            public void noPermission() {
                // Denied permission updates the list as a failure but, unlike a location error,
                // shows no dialog.
                locationHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
            }
        });
    }

    private void initListeners() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects an insert that is exactly one space or one newline by returning an empty
                // replacement; returning null keeps the input. Pasted text such as "New York"
                // passes through unchanged, because the source is longer than one character.
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        et_input_city.setFilters(new InputFilter[]{inputFilter});
        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts its own request, so fast typing can leave several in flight.
                // The comparison in onSuc keeps only the reply that matches the current text.
                String cityStr = s.toString().trim();
                if (!StringUtil.isEmpty(cityStr)) {
                    searchlistAdapter.setLoadState(1);
                    searchCities(cityStr);
                } else {
                    // Clearing the box empties the result list without sending a request.
                    searchlistAdapter.clear();
                }
            }
        });
        et_input_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The results list becomes visible on focus and is hidden again only by cancel
                    // or back.
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel works in two steps. The first tap leaves search mode by hiding results
                // and keyboard and clearing focus and text; only a later tap closes the page.
                if (rv_city.getVisibility() == View.VISIBLE) {
                    rv_city.setVisibility(View.GONE);
                    hideKeyboard();
                    et_input_city.clearFocus();
                    // setText("") fires afterTextChanged, which sees empty text and clears the
                    // adapter rather than searching.
                    et_input_city.setText("");
                    searchlistAdapter.clear();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // -1 means no valid position, so the click is ignored.
        if (position != -1) {
            try {
                Intent intent = new Intent(this, WeatherDetailActivity.class);
                intent.putExtra("city_name", cityList.get(position).getCity_name());
                intent.putExtra("change_city", true);
                startActivity(intent);
                // The chosen name and area code are stored, and the change flag is set, only when
                // the city differs from the located one. The refresh event below is posted either
                // way.
                if (!currentCity.equals(cityList.get(position).getCity_name())) {
                    SharedPrefs.getInstance().putString("select_name", cityList.get(position).getCity_name());
                    SharedPrefs.getInstance().putString("select_city_adcode", cityList.get(position).getArea_code());
                    WeatherState.getInstance().cityChanged = true;
                }
                MyApplication.getBus().post(new WeatherCityEvent("refresh_data", cityList.get(position).getCity_name()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        try {
            // Deletes every stored row with this city's id directly in the database, then removes
            // the row from the adapter. If the delete throws, the adapter is left unchanged.
            UserDataStore.getInstance().getCityQuery().where(CityInfoEntityDao.Properties.City_id.eq(cityList.get(position).getCity_id())).buildDelete().executeDeleteWithoutDetachingEntities();
            cityAdapter.removeCity(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Same two-step behaviour as the cancel button: first leave search mode, and finish only
        // when the results list is already hidden.
        if (rv_city.getVisibility() == View.VISIBLE) {
            rv_city.setVisibility(View.GONE);
            hideKeyboard();
            searchlistAdapter.clear();
            et_input_city.clearFocus();
            et_input_city.setText("");
        } else {
            finish();
        }
    }

    /**
     * Created with the looper of the thread that builds the activity, so location outcomes update
     * the adapter on that thread. The super call runs any posted callback before the switch.
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case BAIDU_LBS_FAIL: {
                    // Failure resets the location state to -1 and redraws the whole list.
                    cityAdapter.setLocationState(-1);
                    cityAdapter.notifyDataSetChanged();
                    break;
                }
                case BAIDU_LBS_SUCCESS: {
                    Bundle bundle = msg.getData();
                    String city = bundle.getString("LOCATION_CITY");
                    // Kept in currentCity so onItemClick can tell whether the picked city differs
                    // from the located one.
                    currentCity = city;
                    cityAdapter.setLocationCity(city);
                    cityAdapter.setLocationState(1);
                    cityAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
