/*
 * Shows the signed-in user's wallet: balance, gold and reward amounts, a tips banner, an optional
 * rebate section, and entry points to recharge, withdrawal, purchase, records and web pages. init
 * binds the views, sends a signed-out user to login, and asks AppConfig for base settings.
 * onBaseSettingReceived then calls getData, which fetches the wallet detail through WalletService,
 * fills the views, and stores the URLs and walletDetail that onClick later reads. Data is fetched
 * again on swipe refresh, on result code 109, on either pay event, and in onResume while the
 * loading view is still showing.
 */
package com.pelmevex.app20757.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.BindPhoneActivity;
import com.pelmevex.app20757.activity.My.RedPacketListActivity;
import com.pelmevex.app20757.activity.VerifySetPayPwdActivity;
import com.pelmevex.app20757.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;

import shared.app.core.util.PageNavigator;
import lib.app.core.api.WalletService;
import lib.app.core.event.pay.PayResultRefreshEvent;
import shared.base.core.callback.RequestCallback;
import lib.base.core.util.config.AppConfig;
import app.base.common.util.config.BaseSettingListener;
import shared.base.core.util.LoginConfig;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import com.wangjing.utilslibrary.ClickUtil;

import retrofit2.Call;

/**
 * @Description 我的钱包
 */

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {

    /**
     * Log tag used by both onEvent handlers.
     */
    private static final String TAG = MyWalletDetailActivity.class.getSimpleName();

    public SwipeRefreshLayout refreshLayout;
    public Toolbar toolbar;

    public TextView balanceView;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;

    /**
     * Hidden by getData once a response arrives; balanceLayout and goldLayout are shown in its
     * place.
     */
    public RelativeLayout walletLayout; // 整个钱包视图

    public TextView balanceView1;
    public TextView goldView; //金币
    public TextView goldView1;
    public TextView consumptionDetailView; //消费记录
    public TextView rewardDetailView; //奖励记录
    public TextView assetDetailView; //资金明细
    /**
     * Created on the first showTips call and reused by every later call.
     */
    public ForegroundColorSpan highlightSpan;
    public LinearLayout tipsLayout;
    public TextView tipsView;
    public TextView goldTitleView;
    public TextView goldTitleView1;
    public Button rechargeButton;
    public Button withdrawalButton;
    public Button tixianButton;
    public Button purchaseButton;
    public LinearLayout goldMallLayout;
    public LinearLayout goldCenterLayout;
    public TextView goldMallView;
    public TextView goldCenterView;
    /**
     * Filled from each successful response and opened through openUrl when their entries are
     * tapped.
     */
    private String goldMallUrl, goldCenterUrl, transferUrl;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout; //底部视图

    //金币奖励
    public RelativeLayout jingliGoldLayout;
    public TextView jiangliGoldView; //奖励金币
    public ImageView jiangliQuestionView;
    /**
     * recordUrl backs the consumption-record entry; encourageDesc is shown in a dialog only when
     * non-empty.
     */
    private String recordUrl, encourageDesc;
    public TextView titleView;

    /**
     * Raw balance string from the last response, passed to the withdrawal screen as the
     * "withdrawal_number" extra.
     */
    private String balance;
    /**
     * Tip type of the latest response, written by showTips.
     */
    private int tipsType;

    private BaseSettingDataEntity baseSettingDataEntity;

    //联盟奖励
    public ConstraintLayout rebateLayout;
    public TextView rebateView;
    public TextView desRebateView;
    /**
     * Assigned only when open_tbk is 1, the same case that makes rebateLayout visible.
     */
    private String rebateUrl;

    /**
     * True only when the activity was opened with the VIEW action and is the root of its task;
     * onBackPressed then calls finishAndGoToMain instead of finish.
     */
    private boolean taskRoot = false;

    /**
     * Overrides the base theme hook with an empty body, so no theme change is applied here.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registration lets the two onEvent methods receive pay results; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        findViews();
        // Zero insets let toolbar content reach both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // The login check runs only when mLoadingView exists; a signed-out user is sent to
        // LoginActivity, and the early return skips the settings fetch.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserSession.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        // A VIEW action marks a launch from a link, so the task-root state is recorded for back
        // navigation.
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            taskRoot = isTaskRoot();
        }
        // The outcome arrives in onBaseSettingReceived, which starts the first getData.
        AppConfig.getInstance().fetchBaseSetting(this);
    }

    private String spareText, spareText2, spareText3;

    /**
     * Highlights the action phrase in the tip and routes taps by tips_type. For example, with tips
     * "请先绑定手机号", lastIndexOf returns 2 and the span covers indexes 2 to 7. A type 1 or 2 tip must
     * contain its phrase, because setSpan does not accept a start of -1.
     */
    private void showTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (highlightSpan == null) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tips = data.getTips();
        // tips is non-empty here, because getData calls showTips only after TextUtils.isEmpty
        // fails.
        SpannableString spannableString = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1:
                int ximPhone = tips.lastIndexOf("绑定手机号");
                spannableString.setSpan(highlightSpan, ximPhone, ximPhone + "绑定手机号".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                int ximPay = data.getTips().lastIndexOf("去设置");
                spannableString.setSpan(highlightSpan, ximPay, ximPay + "去设置".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:

                break;
            default:
                // An unknown type still shows the text, with no span, after the toast.
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }

        tipsView.setText(spannableString);
        // The listener reads the type from the captured entity, and each showTips call replaces
        // the previous listener.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        // With one-click verification available, the comeType extra selects the
                        // flow; otherwise the dedicated activity opens. Both use request code 100,
                        // but onActivityResult checks only the result code.
                        if (LoginConfig.isOneClickLoginAvailable(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        if (LoginConfig.isOneClickLoginAvailable(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }

                        break;
                    case 3:

                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

    }

    /**
     * Acts only while the loading view is still showing and the user is logged in, as after
     * returning from login. With settings already loaded it refreshes the gold labels and fetches;
     * otherwise it requests settings, whose callback fetches.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isShowing()) {
            if (UserSession.getInstance().isLogin()) {
                mLoadingView.showLoading(false);
                if (AppConfig.getInstance().isBaseSettingLoaded()) {
                    // The gold name plus a suffix builds each label; getData may later replace the
                    // mall label with gold_store_name.
                    goldMallView.setText(AppConfig.getInstance().getGoldName().concat("商城"));
                    goldCenterView.setText(AppConfig.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    AppConfig.getInstance().fetchBaseSetting(MyWalletDetailActivity.this);
                }
            }
        }
    }

    /**
     * Goes through onBackPressed so the taskRoot handling also applies to this path.
     */
    public void finish(View view) {
        onBackPressed();
    }

    private void initView() {
        // The refresh spinner uses these four colors.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onAfter in getData's callback stops the spinner once the request ends.
                getData();
            }
        });

        goldMallView.setText(AppConfig.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(AppConfig.getInstance().getGoldName().concat("中心"));

        // Width is screen width divided by 2.7, e.g. 1080 px gives 400 px.
        balanceView1.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));

        setUniversalTitle(titleView);
    }

    /**
     * Sends a single wallet-detail request. On success the views are filled and state is stored;
     * failure and other return codes show the failed state with a retry; onAfter stops the swipe
     * spinner.
     */
    private void getData() {
        HttpClient.getInstance().create(WalletService.class).getWalletDetail().enqueue(new RequestCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (data.getData() != null) {
                    final MyWalletDetailEntity.MyWalletDetailData myWalletDetailData = data.getData();
                    // Kept so onClick can pass the gold name to the asset-detail screens.
                    walletDetail = data.getData();
                    encourageDesc = myWalletDetailData.getEncourage_desc();
                    // Amount followed by the "元" unit, with the 12 font size set after the unit is
                    // appended.
                    jiangliGoldView.setText(new SpanUtils().append(myWalletDetailData.getEncourage_coin()).append("元").setFontSize(12, true).create());

                    if (TextUtils.isEmpty(myWalletDetailData.getTips())) { //假如提示语为空则提示栏不显示
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        showTips(myWalletDetailData);
                    }

                    // The mall label keeps its gold-name text unless the server supplies a store
                    // name.
                    if (!TextUtils.isEmpty(myWalletDetailData.getGold_store_name())) { //配置了金币商城名字
                        goldMallView.setText(myWalletDetailData.getGold_store_name());
                    }

                    goldCenterUrl = myWalletDetailData.getGold_url();
                    goldMallUrl = myWalletDetailData.getStore_url();
                    transferUrl = myWalletDetailData.getEncourage_transfer_url();

                    // Swaps the wallet layout for the balance and gold sections on every
                    // successful response.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);

                    goldTitleView.setText(myWalletDetailData.getGold_name());

                    SpannableStringBuilder balanceText = new SpanUtils().append(myWalletDetailData.getBalance()).append("元").setFontSize(12, true).create();
                    balanceView.setText(balanceText);

                    SpannableStringBuilder gold = new SpanUtils().append(myWalletDetailData.getGold()).append("个").setFontSize(12, true).create();
                    goldView.setText(gold);

                    balance = myWalletDetailData.getBalance();

                    // A zero flag from the server hides the matching purchase, withdrawal or
                    // recharge button.
                    if (myWalletDetailData.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (myWalletDetailData.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (myWalletDetailData.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // The transfer button is shown only when a transfer URL exists, and hidden
                    // again when a later response has none.
                    if (StringUtil.isEmpty(myWalletDetailData.getEncourage_transfer_url())) {
                        tixianButton.setVisibility(View.GONE);
                    } else {
                        tixianButton.setVisibility(View.VISIBLE);
                    }

                    // These listeners are attached only after data arrives, so walletDetail is
                    // already set when their clicks are handled.
                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    jiangliGoldView.setOnClickListener(MyWalletDetailActivity.this);

                    //显示底部视图
                    if (myWalletDetailData.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }

                    // set record url
                    recordUrl = myWalletDetailData.getRecord();

                    // For tbk_name "X" and a profit of "1.5", the texts become "X收益" and
                    // "今日预估收益：1.5元".
                    if (1 == myWalletDetailData.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateView.setText(myWalletDetailData.getTbk_name() + "收益");
                        desRebateView.setText("今日预估收益：" + myWalletDetailData.getTbk_today_profit() + "元");
                        rebateUrl = myWalletDetailData.getTbk_url();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Stops the swipe spinner only if a swipe started it.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Must run before initView and bindClickListeners, which use these fields.
     */
    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);

        consumptionDetailView = findViewById(R.id.tv_consumption_detail);
        rewardDetailView = findViewById(R.id.tv_reward_detail);
        assetDetailView = findViewById(R.id.tv_asset_detail);
        goldCenterView = findViewById(R.id.tv_gold_center);
        goldMallView = findViewById(R.id.tv_gold_mall);

        balanceView = findViewById(R.id.tv_balance);
        goldView = findViewById(R.id.tv_gold);
        balanceView1 = findViewById(R.id.tv_balance1);
        goldView1 = findViewById(R.id.tv_gold1);
        tipsView = findViewById(R.id.tv_tips);
        goldTitleView = findViewById(R.id.tv_gold_title);
        goldTitleView1 = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleView = findViewById(R.id.tv_title);

        jingliGoldLayout = findViewById(R.id.rl_jingli_gold);
        jiangliGoldView = findViewById(R.id.tv_jiangli_gold);
        tixianButton = findViewById(R.id.btn_tixian);
        jiangliQuestionView = findViewById(R.id.tv_jiangli_question);

        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        desRebateView = findViewById(R.id.des_rebate);
    }

    /**
     * Balance, gold and reward views are not bound here; getData binds them after a successful
     * load.
     */
    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        tixianButton.setOnClickListener(this);
        jiangliQuestionView.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    /**
     * Switches on resultCode alone: 108 hides the tips bar and 109 fetches the wallet again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;

            case 109:
                getData();
                break;
        }
    }

    /**
     * Latest successful wallet data; it is null until the first success, which the asset-detail
     * case checks.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletDetail;

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Cases guarded by ClickUtil.isFastClick return early so repeated
        // quick taps are ignored.
        switch (v.getId()) {
            case R.id.btn_withdrawal:
                // 提现
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, MyWalletWithdrawalActivity.class);
                // Passes the balance string captured in getData, which is null before the first
                // success.
                intent.putExtra("withdrawal_number", balance);
                startActivity(intent);
                break;
            case R.id.btn_purchase:
                // 购买
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.btn_recharge:
                // 充值
                if (ClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.ll_gold_center:
                // 金币中心
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(goldCenterUrl + "");
                break;
            case R.id.ll_gold_mall:
                // 金币商城
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(goldMallUrl + "");
                break;
            case R.id.tv_asset_detail:
                // 资金明细
                if (walletDetail == null) {
                    break;
                }
                // The index selects the detail tab: 0 for balance, 1 for reward, 2 for gold.
                MyAssetDetailActivity.navToActivity(this, 0, walletDetail.getGold_name());
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                // 余额
                MyAssetDetailActivity.navToActivity(this, 0, walletDetail.getGold_name());
                break;
            case R.id.tv_consumption_detail:
                // 消费记录
                openUrl(recordUrl);
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                // 金币
                MyAssetDetailActivity.navToActivity(this, 2, walletDetail.getGold_name());
                break;
            case R.id.tv_jiangli_gold:
                // 奖励
                MyAssetDetailActivity.navToActivity(this, 1, walletDetail.getGold_name());
                break;
            case R.id.tv_reward_detail:
                // 奖励记录
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.btn_tixian:
                // 提现
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Opens the transfer URL, which is the same URL that controls the button's
                // visibility.
                openUrl(transferUrl);
                break;
            case R.id.cl_red_packet_record:
                // 红包记录
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_jiangli_question:
                // 奖励问号
                if (!StringUtil.isEmpty(encourageDesc)) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getMessageView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                // 联盟奖励
                openUrl(rebateUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Navigates to a non-empty URL through PageNavigator; an empty or null URL shows a toast
     * instead.
     */
    private void openUrl(final String url) {
        if (!StringUtil.isEmpty(url)) {
            PageNavigator.navigate(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the bus registration in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Both pay event types trigger the same refetch so the shown amounts follow a payment.
     */
    public void onEvent(PayResultEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    public void onEvent(PayResultRefreshEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onBackPressed() {
        // A link-launched root activity goes to the main screen instead of leaving an empty task.
        if (taskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean result) {
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + result);
        if (result) {
            if (UserSession.getInstance().isLogin()) getData();
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.getInstance().fetchBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }
}
