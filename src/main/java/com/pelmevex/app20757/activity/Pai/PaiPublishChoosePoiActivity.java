/*
 * Lets the user type a place name and hands it back with the coordinates given at launch.
 * startWithCallBack stores the callback and coordinates in static fields before starting the
 * screen, and the OK button reads them when tapped. A second launch therefore replaces the first
 * one's callback and coordinates.
 */
package com.pelmevex.app20757.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import lib.base.core.callback.data.DataCallback;

/**
 * Picks the place of a post (maps are not rebuilt here): the name typed, at the coordinates it
 * opened with; "显示位置" when none is typed, which callers read as no place.
 */
public class PaiPublishChoosePoiActivity extends BaseActivity {
    /**
     * These fields are static so they carry over from startWithCallBack to the new activity. Only
     * the most recent caller's values are kept.
     */
    private static DataCallback<MapAddressResultData> callback;
    private static String latitude;
    private static String longitude;

    public static void startWithCallBack(Context context, String lat, String lng, DataCallback<MapAddressResultData> dataCallback) {
        callback = dataCallback;
        latitude = lat;
        longitude = lng;
        context.startActivity(new Intent(context, PaiPublishChoosePoiActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("地点");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            MapAddressResultData result = new MapAddressResultData();
            // The text is trimmed first, so a name made only of spaces also falls back to 显示位置.
            result.poi_name = text.isEmpty() ? "显示位置" : text;
            result.latitude = latitude;
            result.lontitude = longitude;
            // With no stored callback the result is dropped, but the screen still closes.
            if (callback != null) {
                callback.getData(result);
            }
            finish();
        });
        page.addView(name);
        page.addView(ok);
        setContentView(page);
    }

    @Override
    public void setAppTheme() {
    }
}
