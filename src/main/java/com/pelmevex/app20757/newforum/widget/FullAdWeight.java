/*
 * Shows a full-screen start-up ad and hands control on through a callback when the ad ends. showAd
 * parses a module item by its type: it collects a valid local ad, stores an ad config for the
 * GdtAdManager splash, or loads a cloud ad asynchronously. It then calls showRandomAd, which
 * prefers a random local ad, then the cloud ad, then the GdtAdManager splash. setQfAd draws a
 * local or cloud ad as a video through the shared AliyunPlayerManager or as an image through
 * Glide, wires the click and skip handlers, and starts the countdown. The exits (timers, skip tap,
 * ad tap, splash dismissal or no ad) go through jumpMainTab, which calls CallBack.next and
 * unregisters the lifecycle observer added in initView.
 */
package com.pelmevex.app20757.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.LightningConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app20757.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.pelmevex.app20757.entity.GdtAdEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;

import modules.app.base.jump.JumpHelper;
import modules.app.base.timer.BaseCountDownTimer;
import lib.base.core.util.config.AppConfig;
import modules.common.core.listener.GdtAdListener;
import modules.common.core.util.GdtAdManager;
import shared.app.core.util.PhoneUtils;
import com.pelmevex.app20757.util.UserCacheHelper;
import modules.common.core.util.player.AliyunPlayerManager;
import modules.common.core.util.json.JsonUtils;
import shared.common.utils.AccountUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import shared.tools.util.FeatureConfig;
import lib.base.util.StringUtil;
import modules.tools.util.ValidityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;


public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * A button tip longer than 12 characters is cut to 12 characters and "..." is added, so a
     * 15-character tip shows as 12 characters plus the ellipsis.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;
    private Button btn_pass;
    private CheckBox cb_voice;
    public FullAdWeight.CallBack callBack;

    private GdtAdEntity gtdAdEntity;
    private FrameLayout fl_layout;
    public Context mContext;
    private ImageView img_logo;
    private ImageView img_start;
    /**
     * Length in ms of the main countdown. setQfAd replaces it with the ad's time, or with 3000
     * when that time is 0, before startTimer reads it.
     */
    private int show_time = 1000;
    private AliyunRenderView videoView;
    private QfAdEntity qfAdEntity;
    /**
     * Main countdown. It updates the skip button label each second and leaves the ad when it
     * finishes.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Fallback countdown of time_skip ms. It is cancelled once the image load ends or the player
     * reports state 2, and it leaves the ad if it finishes first.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    private TextView tvAdTag;
    private ImageView sdvCloudAd;
    private LightningConstraintLayout lightningConstraintLayout;
    private TextView tvWatchAd;
    /**
     * Filled asynchronously by the cloud ad callback in showAd. It is shown only when no local ad
     * was chosen, and the tap handler falls back to it when qfAdEntity is null.
     */
    private QfAdEntity cloudAdEntity;
    public boolean canJump = false;
    private RelativeLayout rlLogo;
    //播放器状态
    private int mPlayerState = -2;

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }


    public FullAdWeight(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Registers this view on the lifecycle of the current top activity, which must be an
     * AppCompatActivity for the cast to succeed. This lets pause, stop and destroy reach the
     * player and timers. It then inflates layout_full_ad into this view and keeps the child views.
     */
    private void initView(final Context mContext) {
        ((AppCompatActivity) AccountUtils.getTopActivity()).getLifecycle().addObserver(this);
        this.mContext = mContext;
        View view = View.inflate(mContext, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);
    }


    /**
     * next is called from jumpMainTab whenever the ad ends. gotoWebView is called just before
     * that, only after a tap on the ad in setOnStartOnClickListener.
     */
    public interface CallBack {
        void next();

        void gotoWebView();
    }

    /**
     * 加载完成计时器
     */
    public class MyCountDownTimer extends BaseCountDownTimer {

        /**
         * Counts down show_time in 1000 ms steps, as started by startTimer.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Resets the label to the plain text and clears the field, so later cancel calls in
            // onStop or onDestroy find nothing to cancel.
            btn_pass.setText("跳过");

            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds the remaining time up to whole seconds. With 2300 ms left the label shows
                // 3s, and with 2000 ms it shows 2s, so it never reads 0s while ticks remain.
                int second = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                btn_pass.setText("跳过 " + second + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class TimeSkipCountDownTimer extends BaseCountDownTimer {

        /**
         * Only onFinish matters here. Ticks are ignored, and finishing also stops the main
         * countdown before leaving.
         */
        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Notifies the owner first and then detaches from the top activity's lifecycle, so lifecycle
     * events no longer reach this view after the ad ends.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        ((AppCompatActivity) AccountUtils.getTopActivity()).getLifecycle().removeObserver(this);
    }


    /**
     * Installs the skip handler and then restarts the main countdown. It is called last in
     * setQfAd, after show_time has been set.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeated taps, so a double tap does not call jumpMainTab twice.
                if ((ClickUtil.isFastClick())) {
                    return;
                }

                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        // Cancels any earlier countdown so that two timers cannot both call jumpMainTab.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new FullAdWeight.MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }


    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A chosen local ad takes precedence over the cloud ad for the jump target and
                // reporting.
                final QfAdEntity adEntity = qfAdEntity != null ? qfAdEntity : cloudAdEntity;
                if ((ClickUtil.isFastClick()) || StringUtil.isEmpty("" + adEntity.getDirect())) {
                    return;
                }

                // Both timers are stopped before the jump, so neither can fire next again while
                // the target page opens.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }

                // Reports the click through two separate calls, one by ad type and id and one by
                // id and name, before jumping to the ad's target.
                UserCacheHelper.reportAdClick(mContext, adEntity.getAd_type(), "1", String.valueOf(adEntity.getAd_id()));
                UserCacheHelper.reportAdEvent(adEntity.getAd_id(), "1", adEntity.getName());
                JumpHelper.jump(mContext, adEntity.getDirect(), false);
                callBack.gotoWebView();
                jumpMainTab();
            }
        });
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pauses only while the video is visible and the last reported player state is 3.
        if (videoView.getVisibility() == View.VISIBLE && mPlayerState == 3) {
            videoView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // mPlayerState stays -2 until the player reports a state. The shared player is stopped
        // only after at least one state has arrived. The main countdown is cancelled here, but the
        // fallback timer keeps running.
        if (videoView.getVisibility() == View.VISIBLE && mPlayerState != -2) {
            AliyunPlayerManager.INSTANCE.stop();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Final cleanup: both countdowns are cancelled and the lightning effect is stopped.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }

        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }
    }

    /**
     * 设置本地广告 或 云智投广告
     */
    private void setQfAd(QfAdEntity qfAdEntity) {
        // Configures the view for one local or cloud ad. It sets the label, the button tip, skip
        // visibility and the media, attaches the tap handler, and finally starts the countdown.
        boolean isFullScreen = (qfAdEntity.getFull_screen() == 1);

        displayBottomLogo(isFullScreen, qfAdEntity);
        /* 是否显示广告标签 */
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }
        /* 广告标签文字 */
        if (qfAdEntity.getAdContentType() == 1) {
            // Content type 1 is set only on merged cloud ads in showAd, so cloud ads show their
            // own tag text and other ads show the fixed label.
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }

        // The ad's time is used as ms. A value of 0 falls back to 3000 ms, so startTimer counts
        // down 3 s.
        show_time = qfAdEntity.getTime() != 0 ? qfAdEntity.getTime() : 3000;
        String buttonTip = StringUtil.isEmpty(qfAdEntity.getButton_tip()) ? "点击立刻观看" : qfAdEntity.getButton_tip();
        if (buttonTip.length() > MAX_WATCH_AD_LENGTH) {
            buttonTip = buttonTip.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(buttonTip);
        lightningConstraintLayout.startLightning();

        /* 控制跳过按钮倒计时 */
        int time_skip = qfAdEntity.getTime_skip();

        /* 0:显示 1：隐藏 */
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(View.VISIBLE);
        } else {
            btn_pass.setVisibility(View.GONE);
        }

        // The first attachment decides the media. Type 2 plays video. Otherwise content type 0
        // shows a local image and any other content type shows the cloud image. The attachment
        // list needs at least one entry, or get(0) throws.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            img_start.setVisibility(View.GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);
            // Player setup is skipped while mPlayerState is 3.
            if (null != videoView && mPlayerState != 3) {
                // 配置播放资源
                UrlSource source = new UrlSource();
                source.setUri(qfAdEntity.getAttach().get(0).getUrl());
                AliyunPlayerManager aliyunPlayer = AliyunPlayerManager.INSTANCE;
                // The video plays in the shared AliyunPlayerManager singleton, attached to this
                // view with aspect-fit scaling.
                aliyunPlayer.attachView(AccountUtils.getTopActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);

                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int newState) {
                        // State 2 cancels the fallback timer. From then on the video runs until
                        // the main countdown ends or the user skips. Every state is stored for the
                        // lifecycle checks.
                        if (newState == 2) {
                            // 取消跳过倒计时
                            if (timeSkipCountDownTimer != null) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                        }
                        mPlayerState = newState;
                    }
                });
                aliyunPlayer.setSource(source);
                // is_mute 1 starts muted with the box unchecked, and 0 starts with sound and the
                // box checked. A checked box means sound on.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);

                // time_skip is in ms. Zero or a negative value starts no fallback timer.
                if (time_skip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new FullAdWeight.TimeSkipCountDownTimer(time_skip, 1000);
                    timeSkipCountDownTimer.start();
                }

                // The listener is attached after setChecked, so the initial check state does not
                // call it.
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                        if (isOpen) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }

        } else if (qfAdEntity.getAdContentType() == 0) {
            img_start.setVisibility(View.VISIBLE);
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(View.GONE);
            // A local image is loaded at its layout size without adjusting its height.
            setSdvAttribute(qfAdEntity, img_start, false, time_skip);
        } else {
            /* APP云开屏显示 */
            img_start.setVisibility(View.GONE);
            fl_layout.setVisibility(GONE);
            sdvCloudAd.setVisibility(View.VISIBLE);

            /* 广告点击区域可配置 */
            View clickView = qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : sdvCloudAd;

            clickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the cloud ad is reported to the cloud ad manager with the ad's id
                    // and type.
                    PhoneUtils.cloudAdManager.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
            });

            // The cloud image is loaded with height adjustment to the screen width.
            setSdvAttribute(qfAdEntity, sdvCloudAd, true, time_skip);
        }

        /* 广告点击区域可配置 */
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            // Click area 1 makes only the lightning button respond to taps. Otherwise the whole
            // frame layout responds.
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }

        startTimer();
    }

    /**
     * Glide listener for the ad image. Both success and failure cancel the fallback timer.
     * Returning false lets Glide still apply the drawable or its error color itself.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private QfAdEntity qfAdEntity;
        private ImageView sdv;
        private boolean isNeedAdjust;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }


        @Override
        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }

            return false;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }

            /* 0:显示 1：隐藏 */
            if (qfAdEntity.getShow_pass_type() == 0) {
                // Applies the same skip-button rule again once the image has arrived: 0 shows the
                // button and anything else hides it.
                btn_pass.setVisibility(View.VISIBLE);
            } else {
                btn_pass.setVisibility(View.GONE);
            }

            if (isNeedAdjust) {
                adjustSdv(sdv, drawable);
            }

            return false;
        }
    }

    /**
     * Stretches the view to full width and scales the height by the image's aspect ratio. For
     * example, a 1080 by 1920 image with SCREEN_WIDTH 1080 gives a height of 1920 px.
     */
    private void adjustSdv(ImageView view, Drawable drawable) {
        if (drawable != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The factor 1f forces float division, so the ratio of height to width is not
            // truncated to an integer.
            layoutParams.height = (int) (drawable.getIntrinsicHeight() * 1f / drawable.getIntrinsicWidth() * AppConfig.SCREEN_WIDTH);
            view.setLayoutParams(layoutParams);
        }
    }

    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int time_skip) {
        // Image ads hide the video and sound controls. The fallback timer is restarted for the
        // load before Glide starts.
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (time_skip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new FullAdWeight.TimeSkipCountDownTimer(time_skip, 1000);
            timeSkipCountDownTimer.start();
        }

        // Loads the first attachment with a 300 ms cross-fade and center-crop. A transparent color
        // is used while loading and on error.
        Glide.with(sdv)
                .load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl()))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(com.pelmevex.app20757.R.color.transparent)
                .error(com.pelmevex.app20757.R.color.transparent)
                .centerCrop()
                .listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust))
                .into(sdv);
    }

    /**
     * Chooses what to display in order: a random local ad, then a cloud ad with a non-zero id,
     * then the splash from GdtAdManager if the open_gdt feature is enabled. When the list is empty
     * the qfAdEntity field keeps its earlier value.
     */
    private void showRandomAd(List<QfAdEntity> qfAdEntityList) {
        Random random = new Random();

        if (qfAdEntityList.size() > 0) {
            // Picks a uniform index in [0, size). With three ads, indexes 0, 1 and 2 are equally
            // likely.
            qfAdEntity = qfAdEntityList.get(random.nextInt(qfAdEntityList.size()));
        }

        /* 广告集合 */
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            setQfAd(qfAdEntity);
            /* 展示云智投返回广告 */
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            // The cloud image takes the place of the frame layout, which is made invisible.
            fl_layout.setVisibility(View.INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && FeatureConfig.isEnabled(R.bool.open_gdt)) {
            // The ad config from showAd is shown only when its feature flag is enabled and no
            // local or cloud ad was chosen.
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
            // The timeout is in seconds and is converted to ms. A timeout of 5 gives 5000, and 0
            // falls back to 3000.
            int showTime = gtdAdEntity.getTimeout() != 0 ? gtdAdEntity.getTimeout() * 1000 : 3000;
            tvAdTag.setVisibility(View.GONE);
            // The frame layout is emptied and the skip button is hidden. Both are then passed to
            // showSplash.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(View.INVISIBLE);
            GdtAdManager.showSplash(AccountUtils.getTopActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new GdtAdListener() {
                @Override
                public void onClick() {
                    // Clicks are reported with the splash's ad type and ad id. The event report
                    // uses an empty name.
                    UserCacheHelper.reportAdClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                    UserCacheHelper.reportAdEvent(gtdAdEntity.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADDismissed() {
                    // Dismissal and the no-ad case both end the screen through next.
                    next();
                }

                @Override
                public void onADTick(long l) {
                    // Converts the remaining ms to rounded seconds with a floor of 1. For example,
                    // 2400 gives 2s and 300 gives 1s.
                    int ltime = Math.max(1, Math.round(l / 1000.f));
                    btn_pass.setText(String.format("跳过 %ds", ltime));
                }

                @Override
                public void onNoAD() {
                    next();
                }
            }, showTime);
        }
    }

    private void displayBottomLogo(boolean isFullScreen, QfAdEntity qfAdEntity) {
        // The lightning button is visible only when an entity is given and its click area is 1.
        if (qfAdEntity != null) {
            if (qfAdEntity.getStart_ad_click_area() == 1) {
                lightningConstraintLayout.setVisibility(View.VISIBLE);
            } else {
                lightningConstraintLayout.setVisibility(View.GONE);
            }
        } else {
            lightningConstraintLayout.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();

        // Full screen hides the bottom logo and pins the button 150 dp above the parent bottom.
        // Otherwise the button sits 55 dp above rl_logo, and rl_logo shows only when the
        // configured bottom-logo value is non-empty.
        if (isFullScreen) {
            rlLogo.setVisibility(GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (!StringUtil.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(VISIBLE);
            } else {
                rlLogo.setVisibility(GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }

    private void next() {
        jumpMainTab();
    }

    /**
     * Builds the ad list from one module item. Types 500 and 501 and unknown types call
     * showRandomAd directly. Type 510 leaves isShowRandomAd false and calls showRandomAd from the
     * load callback instead, so the ad is not shown twice.
     */
    public void showAd(ModuleItemEntity moduleItemEntity) {
        /* 广告集合 */
        List<QfAdEntity> qfAdEntities = new ArrayList<>();
        boolean isShowRandomAd = false;
        switch (moduleItemEntity.getType()) {
            // 本地广告
            case 500: {
                QfAdEntity qfAdEntity = JsonUtils.parse(moduleItemEntity.getData(), QfAdEntity.class);
                // A local ad is kept only inside its start and expiry window and only when its
                // first attachment has a non-empty URL.
                if (qfAdEntity != null && ValidityUtils.INSTANCE.isInValidPeriod(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())) {
                    boolean isExist = qfAdEntity.getAttach() != null &&
                            qfAdEntity.getAttach().size() > 0 &&
                            qfAdEntity.getAttach().get(0) != null &&
                            !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl());
                    if (isExist) {
                        qfAdEntities.add(qfAdEntity);
                    }
                }
                isShowRandomAd = true;
                break;
            }

            // 广点通广告
            case 501: {
                // Only stored here. showRandomAd uses it when no local or cloud ad is available.
                gtdAdEntity = JsonUtils.parse(moduleItemEntity.getData(), GdtAdEntity.class);
                isShowRandomAd = true;
                break;
            }

            // 云智投广告
            case 510: {
                SmartCloudAdEntity cloudAdEntity = JsonUtils.parse(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                if (cloudAdEntity == null || cloudAdEntity.getPosition_type() == 0) {
                    break;
                }
                PhoneUtils.cloudAdManager.loadCloudAd(cloudAdEntity.getPosition_type(), 1, new PhoneUtils.CloudAdCallback() {
                    @Override
                    public void update(@Nullable AdContentEntity adContentEntity) {
                        // A response with img_show_type 0 is ignored. Otherwise the merged ad is
                        // marked with content type 1, which setQfAd uses for the tag text and the
                        // cloud image branch.
                        if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                            FullAdWeight.this.cloudAdEntity = PhoneUtils.cloudAdManager.mergeCloudAd(cloudAdEntity, adContentEntity);
                            if (FullAdWeight.this.cloudAdEntity != null) {
                                FullAdWeight.this.cloudAdEntity.setAdContentType(1);
                            }
                        }

                        // Only case 500 adds entries, so for this type the list is empty and
                        // showRandomAd falls through to the cloud ad or the stored fields.
                        showRandomAd(qfAdEntities);
                    }

                    /* 数据为空，清除广点通广告 */
                    @Override
                    public void loadEmpty() {
                        // Clears the stored ad config, so showRandomAd will not fall back to the
                        // splash.
                        gtdAdEntity = null;

                        showRandomAd(qfAdEntities);
                    }

                    /* 数据加载失败，直接请求本地广告 */
                    @Override
                    public void loadFail() {
                        showRandomAd(qfAdEntities);
                    }
                });
                break;
            }

            default: {
                isShowRandomAd = true;
                break;
            }
        }

        /* 处理默认数据或者即将出现广点通广告使用的情况 */
        if (isShowRandomAd) {
            showRandomAd(qfAdEntities);
        }
    }
}
