/*
 * Shows the detail screen for a reward red packet whose EnvelopeDetail arrives as the "data"
 * Intent extra, normally through navToActivity. init binds every view and picks one of three
 * layouts for the sliding MoveGroupView, depending on whether story items exist and whether a
 * custom cover is set. It then fills the award texts according to the packet's status and wires up
 * the clicks. When story items exist, layoutBanner sizes a looping image banner and its indicator
 * from the screen height. The MoveGroupView state listener keeps the banner loop, the fades and
 * the brand name row in step as the panel is opened, closed or dragged. A static callback handed
 * to navToActivity fires once, with an empty string, when the screen is destroyed.
 */
package com.pelmevex.app20757.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.RedPacketListActivity;
import com.pelmevex.app20757.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.util.DirectUtil;

import lib.base.core.callback.data.DataCallback;
import lib.base.util.StringUtil;
import lib.common.user.session.UserSession;
import lib.core.base.util.ScreenHelper;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements View.OnClickListener for its own header and row buttons, and CustomAdapt so AutoSize
 * scales this screen by its own rules.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    public RelativeLayout historyLayout;
    public RelativeLayout topLayout;
    public ImageView shareImage;
    public ImageView backImage;
    /**
     * Set once in init from the "data" extra and read by layoutBanner, bindBannerItem and the
     * history click; init uses it without a null check, so the extra must be present.
     */
    public EnvelopeDetail detail;
    public MoveGroupView moveGroupView;
    public ImageView brandNameImage;
    public RelativeLayout bodyLayout;
    public LinearLayout bottomBodyLayout;
    public RelativeLayout topBodyLayout;
    public RelativeLayout brandNameLayout;
    public ImageView blueImage;
    public TextView brandDesc;
    public TextView storyDesc;
    public TextView awardDesc;
    public TextView brandName;
    public TextView storyTitle;
    public TextView packetName;
    public TextView moneyText;
    public ImageView brandLogo;
    public AlignedImageView backgroundImage;
    public TextView otherAwardText;
    public TextView replyAwardText;
    public LinearLayout accountLayout;
    public TextView expireText;
    public TextView awardNameMiddle;
    /**
     * Screen height in pixels, filled at the start of init; every proportional height and margin
     * in init and layoutBanner is a fraction of it, so it must be set before layoutBanner runs.
     */
    public int screenHeight = 0;
    public BannerViewPager bannerPager;
    public NormalIndicator indicator;
    /**
     * Static so that navToActivity can hand it over before the Activity exists; a second
     * navToActivity call replaces the earlier callback, and onDestroy fires and clears whichever
     * one is held at that time.
     */
    public static DataCallback<String> dataListener;

    /**
     * Lets the anonymous ClickableSpan in init reach this instance's mContext when it builds the
     * record-list Intent.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity rewardRedPackDetailActivity) {
        return rewardRedPackDetailActivity.mContext;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // 屏幕高
        screenHeight = ScreenHelper.getScreenHeight(MyApplication.mContext);
        topLayout = findViewById(R.id.rl_top);
        // 到我的账户
        accountLayout = findViewById(R.id.tv_go_to_account);
        // 分享按钮
        shareImage = findViewById(R.id.iv_share);
        // 品牌名称
        brandNameImage = findViewById(R.id.iv_brand_name);
        // 故事标题
        storyTitle =  findViewById(R.id.tv_story_title);
        // 身体的部分
        bodyLayout = findViewById(R.id.ll_body);
        // 底部body
        bottomBodyLayout = findViewById(R.id.ll_bottom_body);
        // 返回按钮
        backImage = findViewById(R.id.iv_back);
        // 背景图片
        backgroundImage = findViewById(R.id.iv_pic_bg);
        // 品牌logo
        brandLogo =  findViewById(R.id.iv_logger);
        // 蓝色图片
        blueImage = findViewById(R.id.iv_pic_blue);
        // move view
        moveGroupView = findViewById(R.id.move_group_view);
        // 顶部body
        topBodyLayout = findViewById(R.id.rl_top_body);
        // 历史
        historyLayout = findViewById(R.id.rl_history);
        // 品牌名称layout
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDesc = findViewById(R.id.tv_brand_desc);
        // 故事描述
        storyDesc = findViewById(R.id.tv_story_desc);
        // 奖励描述
        awardDesc = findViewById(R.id.tv_award_desc);
        // 品牌名称
        brandName = findViewById(R.id.tv_brand_name);
        // 红包名称
        packetName = findViewById(R.id.tv_packet_name);
        awardNameMiddle = findViewById(R.id.tv_award_name_middle);
        // 其他奖励
        otherAwardText = findViewById(R.id.tv_other_jiangli);
        // 回复奖励
        replyAwardText = findViewById(R.id.tv_reply_jiangli);
        // 过期提示
        expireText = findViewById(R.id.tv_expire);
        // 到我的账户
        accountLayout = findViewById(R.id.tv_go_to_account);
        // 钱数
        moneyText = findViewById(R.id.tv_money);
        // 图片轮播
        bannerPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // A missing extra leaves detail null, and the first getter call below then throws.
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        awardNameMiddle.getPaint().setFakeBoldText(true);
        // The cover starts fully visible here; the story branch sets it back to 0 and
        // onMoveProgress later fades it in as the panel is dragged.
        backgroundImage.setAlpha(1f);
        // There are three layouts. With story items, the top body takes 75% of the screen and the
        // banner is shown. Without them it takes 45%, and a custom_cover of 0 also hides the brand
        // name row and passes a negative offset to attachBody. On a 2000 px screen that is 1500 px
        // or 900 px.
        if (detail.getStory_items()!=null && detail.getStory_items().size()>0) {
            moveGroupView.attachBody(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            layoutParams.height = (int) (screenHeight * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            // layoutBanner needs detail and screenHeight already set and reads the first story
            // item, which this branch guarantees exists.
            layoutBanner();
            brandNameLayout.setVisibility(View.GONE);
            // These lines reproduce what the open() listener sets (brand row hidden, bottom body
            // dimmed, banner looping), because that listener is only attached further down.
            bottomBodyLayout.setAlpha(0.5f);
            bannerPager.startLoop();
            backgroundImage.setAlpha(0f);
            // Tapping the dimmed bottom area closes the panel only when it is open; the close()
            // callback then restores full alpha and stops the loop.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关闭
                    if (moveGroupView.isOpen()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            if (detail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                // The offset is 30% of the screen height negated, for example -600 on a 2000 px
                // screen. It comes from ScreenHelper again rather than from screenHeight, which
                // gives the same value.
                moveGroupView.attachBody(bodyLayout, 0, -(int)(ScreenHelper.getScreenHeight(MyApplication.mContext) * 0.3));
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams1.height = (int) (screenHeight * 0.45);
                topBodyLayout.setLayoutParams(layoutParams1);
            } else {
                moveGroupView.attachBody(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams3.height = (int) (screenHeight * 0.45);
                topBodyLayout.setLayoutParams(layoutParams3);
            }
        }
        // Optional texts are hidden when empty. The story description uses INVISIBLE instead of
        // GONE so its space stays reserved, and an empty brand name falls back to the app_name
        // string.
        if (StringUtil.isEmpty(detail.getAward_desc())) {
            awardDesc.setVisibility(View.GONE);
        } else {
            awardDesc.setVisibility(View.VISIBLE);
            awardDesc.setText(detail.getAward_desc());
        }
        if (StringUtil.isEmpty(detail.getBrand_logo())) {
            brandLogo.setVisibility(View.GONE);
        } else {
            brandLogo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(detail.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenHelper.dp2px(mContext, 3.0f), 0))).into(brandLogo);
        }
        if (StringUtil.isEmpty(detail.getStory_desc())) {
            storyDesc.setVisibility(View.INVISIBLE);
        } else {
            storyDesc.setVisibility(View.VISIBLE);
            storyDesc.setText(detail.getStory_desc());
        }
        if (StringUtil.isEmpty(detail.getBrand_name())) {
            brandName.setText(getResources().getString(R.string.app_name));
        } else {
            brandName.setText(detail.getBrand_name());
        }
        if (StringUtil.isEmpty(detail.getStory_title())) {
            storyTitle.setVisibility(View.GONE);
        } else {
            storyTitle.setVisibility(View.VISIBLE);
            storyTitle.setText(detail.getStory_title());
        }
        // Brand description and packet name are set without an emptiness check, so an empty value
        // just leaves the views blank.
        brandDesc.setText(detail.getBrand_desc());
        packetName.setText(detail.getPacketName());
        packetName.getPaint().setFakeBoldText(true);
        // Three exclusive states decide the award area. Status 7 shows a fixed expiry message with
        // a tappable record link. Otherwise a non-empty award_empty_notice replaces the amount.
        // Failing both, the amount, sub-award and middle label are each shown only when non-empty.
        if (detail.getStatus() == 7) {
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod the ClickableSpan in this text would be drawn but would
            // never receive taps.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(new SpanUtils().append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(RewardRedPackDetailActivity.getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            // Sends the same "type" value of 0 as the account row, so both entry
                            // points open the record list in the same mode.
                            intent.putExtra("type", 0);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // 去掉下划线
                            ds.setColor(Color.parseColor("#507DAF"));
                            // Replaces the link colour and removes the underline that
                            // super.updateDrawState applies.
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。").create());
        } else if (!StringUtil.isEmpty(detail.getAward_empty_notice())) {
            moneyText.setVisibility(View.GONE);
            awardNameMiddle.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setText(detail.getAward_empty_notice());
        } else {
            expireText.setVisibility(View.GONE);
            accountLayout.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(detail.getAward_name())) {
                moneyText.setVisibility(View.GONE);
            } else {
                moneyText.setVisibility(View.VISIBLE);
                // The award name is drawn bold and its unit follows at 13 dp (the true flag
                // selects dp), so the unit reads smaller than the amount.
                moneyText.setText(new SpanUtils().append(detail.getAward_name()).setBold().append(detail.getAward_name_unit()).setFontSize(13, true).create());
            }
            if (StringUtil.isEmpty(detail.getAward_sub_name())) {
                otherAwardText.setVisibility(View.GONE);
            } else {
                otherAwardText.setVisibility(View.VISIBLE);
                otherAwardText.setText(detail.getAward_sub_name());
            }
            if (StringUtil.isEmpty(detail.getAward_name_middle())) {
                awardNameMiddle.setVisibility(View.GONE);
            } else {
                awardNameMiddle.setVisibility(View.VISIBLE);
                awardNameMiddle.setText(detail.getAward_name_middle());
            }
        }
        if (!StringUtil.isEmpty(detail.getFoot())) {
            replyAwardText.setVisibility(View.VISIBLE);
            replyAwardText.setText(detail.getFoot());
        } else {
            replyAwardText.setVisibility(View.GONE);
        }
        // A non-empty link shows the history row, whose click opens it through DirectUtil;
        // layoutBanner also uses the link's presence to pick the story description margin.
        if (!StringUtil.isEmpty(detail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // Keeps the banner and brand row in step with the sliding panel: open loops the banner and
        // dims the bottom body, close reverses both, and a drag restores full bottom alpha.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            /** 打开 */
            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerPager.startLoop();
            }
            /** 关闭 */
            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1);
                bannerPager.stopLoop();
            }
            @Override
            public void onMoveStart() {
                bottomBodyLayout.setAlpha(1);
            }
            @Override
            public void onMoveProgress(float per) {
                // per cross-fades cover and banner. At per 0.3 the cover and brand row are at 0.3
                // alpha while the banner and indicator are at 0.7; at per 1 only the cover is
                // visible.
                backgroundImage.setAlpha(per);
                bannerPager.setAlpha(1 - per);
                indicator.setAlpha(1-per);
                brandNameLayout.setAlpha(per);
            }
        });
        // Loaded into a SimpleTarget rather than straight into the view, so the MATRIX scale type
        // and bottom alignment are applied right after the bitmap is set.
        Glide.with(mContext).asBitmap().load(detail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                backgroundImage.setImageBitmap(resource);
                backgroundImage.setScaleType(ImageView.ScaleType.MATRIX);
                backgroundImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });
        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        // Ends init by dismissing the loading view that was shown at its start.
        getData();
    }

    /**
     * Sizes the banner, indicator and story description for story_type 1 or 2, then binds the
     * story items. Any other story_type keeps the XML sizes but is still bound.
     */
    private void layoutBanner() {
        RelativeLayout.LayoutParams bannerLayoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        // Type 2 makes the banner fill its parent. The story description margin is 5.6% of the
        // height without a link and 10% with one, for example 112 px or 200 px on a 2000 px
        // screen.
        if (detail.getStory_type() == 2) {
            bannerLayoutParams.topMargin = 0;
            bannerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(bannerLayoutParams);
            RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLayoutParams.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(indicatorLayoutParams);
            RelativeLayout.LayoutParams storyDescParams = (RelativeLayout.LayoutParams) storyDesc.getLayoutParams();
            if (StringUtil.isEmpty(detail.getLink())) {
                storyDescParams.bottomMargin = (int) (screenHeight * 0.056f);
            } else {
                storyDescParams.bottomMargin = (int) (screenHeight * 0.100f);
            }
            storyDesc.setLayoutParams(storyDescParams);
        }
        // Type 1 uses a fixed window. On a 2000 px screen the banner starts 380 px down and is 692
        // px tall, and the indicator sits 354 px above the bottom; a blurred copy of the first
        // story image fills blueImage.
        if (detail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLayoutParams.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(indicatorLayoutParams);
            bannerLayoutParams.topMargin = (int) (screenHeight * 0.19f);
            bannerLayoutParams.height = (int) (screenHeight * 0.346f);
            bannerPager.setLayoutParams(bannerLayoutParams);
            // 处理蓝色图片
            Glide.with(mContext).load(detail.getStory_items().get(0).url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(blueImage);
            RelativeLayout.LayoutParams storyDescParams = (RelativeLayout.LayoutParams) storyDesc.getLayoutParams();
            storyDescParams.bottomMargin = (int) (screenHeight * 0.100f);
            storyDesc.setLayoutParams(storyDescParams);
        }
        // Setting the offscreen limit to the item count keeps every page alive while the loop
        // runs.
        bannerPager.setOffscreenPageLimit(detail.getStory_items().size());
        // Ties the banner to this Activity's lifecycle through the cast of mContext, binds each
        // page through bindBannerItem and links the indicator.
        bannerPager.setup(((BaseActivity) mContext).getLifecycle(), detail.getStory_items(),
                R.layout.red_packet_history_item, (itemView, data, position) -> bindBannerItem(itemView, data, position))
                .setIndicator(indicator);
        if (detail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image by position from detail's story list rather than from data, so position must
     * index that same list.
     */
    private void bindBannerItem(View itemView, EnvelopeDetail.MyImage data, int position) {
        ImageView ivPic = itemView.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(detail.getStory_items().get(position).url).into(ivPic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share button opens the wallet detail screen for a logged-in user and the login
            // screen otherwise.
            case R.id.iv_share:
                Intent intent;
                if (UserSession.getInstance().isLogin()) {
                    // 已登录
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // 未登录
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.iv_back:
                // 返回
                onBackPressed();
                break;
            case R.id.rl_brand_name:
                // Tapping the brand row opens the panel, and the panel's open() listener then
                // restarts the banner loop.
                moveGroupView.open();
                break;
            case R.id.tv_go_to_account:
                // 到红包记录
                Intent redPacketIntent = new Intent(mContext, RedPacketListActivity.class);
                redPacketIntent.putExtra("type", 0);
                mContext.startActivity(redPacketIntent);
                break;
            case R.id.rl_history:
                DirectUtil.openDirect(mContext, detail.getLink(), true);
                break;
        }
    }

    private void getData() {
        mLoadingView.dismissLoading();
    }

    /**
     * 跳转到页面
     * @param mContext       上下文
     * @param envelopeDetail 奖励红包详情
     */
    public static void navToActivity(Context mContext, EnvelopeDetail envelopeDetail, DataCallback<String> dataCallback) {
        // Stores the callback in the static field before starting, so the new instance's onDestroy
        // can fire it; the detail travels as a Serializable Intent extra.
        Intent intent = new Intent(mContext, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        dataListener = dataCallback;
        mContext.startActivity(intent);
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Fires the callback once with an empty string and clears the static reference, so it is
        // not called again or held after this screen is gone.
        super.onDestroy();
        if (dataListener!=null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
