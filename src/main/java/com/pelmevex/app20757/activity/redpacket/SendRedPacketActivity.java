/*
 * Hosts the red packet sending flow. It reads a SendPacketEntity from the "red_packet_entity"
 * extra, titles the toolbar by target type, and requests the base settings before showing any
 * form. When the settings arrive, onBaseSettingReceived loads either the personal or the group
 * fragment into fl_container with the same entity; a failure shows a retry view that requests them
 * again. The Activity stays on the application bus from init to onDestroy, so a successful payment
 * result posts RedPacketSentEvent and closes the screen.
 */
package com.pelmevex.app20757.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app20757.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.pelmevex.app20757.entity.packet.SendPacketEntity;

import shared.app.core.event.RedPacketSentEvent;
import lib.base.core.util.config.AppConfig;
import app.base.common.util.config.BaseSettingListener;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {
    public static final String TAG = SendRedPacketActivity.class.getSimpleName();
    private Toolbar toolbar;

    private SendPacketEntity redPacketEntity;

    private void initView() {
        if (getIntent() != null) {
            redPacketEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }

        // A missing extra finishes the Activity before the settings request is made, so
        // onBaseSettingReceived is never reached from this path with a null entity.
        if (redPacketEntity == null) {
            finish();
            return;
        } else {
            // Chat and group targets get the plain title; every other target type is titled as a
            // share packet.
            if (redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ||
                    redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
                setBaseBackToolbar(toolbar, "发红包");
            } else {
                setBaseBackToolbar(toolbar, "发分享红包");
            }
        }
        AppConfig.getInstance().requestBaseSetting(this);

        // Tapping the container background hides the soft keyboard.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Must run before initView, because setBaseBackToolbar there reads the toolbar field.
        initToolbar();
        initView();
    }


    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }


    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBaseSettingReceived(boolean result) {
        if (result) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoading();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", redPacketEntity);
            // Only chat targets get the personal form; group and share targets both use the group
            // fragment.
            if (redPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {/*发个人红包*/
                sendPersonRedPacketFragment sendPersonRedPacketFragment = com.pelmevex.app20757.fragment.chat.sendPersonRedPacketFragment.newInstance(bundle);
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment);
            } else {/*发群红包和分享红包*/
                sendGroupRedPacketFragment sendGroupRedPacketFragment = com.pelmevex.app20757.fragment.chat.sendGroupRedPacketFragment.newInstance(bundle);
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment);
            }
        } else {
            if (mLoadingView != null) {
                // On failure the loading view shows an error whose tap repeats the settings
                // request, which calls back into this method.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only result code 9000 is handled. It announces the sent packet with its target type and id,
     * then closes the screen; other codes are ignored.
     */
    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getResultCode()) {
            case 9000:
                if (redPacketEntity != null) {
                    MyApplication.getBus().post(new RedPacketSentEvent(redPacketEntity.getTargetType(), redPacketEntity.getTargetId()));
                }
                finish();
                break;
        }
    }
}
