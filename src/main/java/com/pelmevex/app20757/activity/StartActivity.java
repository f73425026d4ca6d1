package com.pelmevex.app20757.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app20757.newforum.widget.FullAdWeight;
import com.qianfanyun.base.entity.BaseEntity;

import lib.common.base.api.ModuleService;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The launcher: shows the start ad the server sends (FullAdWeight, with its skip button), then
 * opens the main screen. Without an ad to show it goes on at once, and at the latest after
 * MAX_AD_MILLIS. In basic mode it opens the basic-mode home at once, without the ad. A tap on the
 * ad opens its target, which then comes back to the front over the main screen.
 */
public class StartActivity extends BaseActivity {

    private static final long MAX_AD_MILLIS = 8000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean mainOpened;
    /** The screen started last, and the ad's target once a tap on the ad has opened it. */
    private Intent lastStarted;
    private Intent adTarget;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (MyApplication.isBaseFunctionMode) {
            startActivity(new Intent(this, BaseFunctionActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        final FullAdWeight fullAdWeight = findViewById(R.id.full_ad);
        fullAdWeight.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                openMainTab();
            }

            @Override
            public void gotoWebView() {
                adTarget = lastStarted;
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openMainTab();
            }
        }, MAX_AD_MILLIS);
        HttpClient.getInstance().create(ModuleService.class).getStartAd()
                .enqueue(new RequestCallback<BaseEntity<ModuleItemEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleItemEntity> entity) {
                        if (entity.getData() == null) {
                            openMainTab();
                        } else {
                            fullAdWeight.showAd(entity.getData());
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleItemEntity> entity, int ret) {
                        openMainTab();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleItemEntity>> call, Throwable t, int code) {
                        openMainTab();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void openMainTab() {
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainTabActivity.class));
        if (adTarget != null) {
            startActivity(new Intent(adTarget).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        lastStarted = intent;
        super.startActivity(intent);
    }
}
