/*
 * Builds a user home page screen from a fixed JSON payload that is embedded in getData and parsed
 * into a CompanyActivityEntity, rather than fetched. getData reads the user id from the parsed ext
 * section, and bindExtInfo copies the rest into fields. From those fields the code fills the
 * header RecyclerView, the tab pager or an empty-state panel, and the title bar. Event-bus events
 * (remark, name, signature, gift result, refresh, greeting) patch the header or rerun setupTabs
 * and getData, so init registers the activity on the bus and onDestroy unregisters it. The share
 * dialog, blacklist, chat, gift and greeting flows read that shared state, and the scroll listener
 * fades the title as the ScrollableLayout moves.
 */
package com.pelmevex.app20757.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app20757.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app20757.entity.pai.PaiHiEntity;
import com.pelmevex.app20757.fragment.person.AlbumFragment;
import com.pelmevex.app20757.fragment.person.BlendFragment;
import com.pelmevex.app20757.fragment.person.DataListFragment;
import com.pelmevex.app20757.myscrolllayout.ScrollableLayout;
import com.pelmevex.app20757.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.pelmevex.app20757.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.pelmevex.app20757.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.app.module.api.PaiService;
import lib.app.module.launcher.chat.PaiChatLauncher;
import lib.app.module.event.NameChangeEvent;
import lib.app.module.event.ResetSignatureEvent;
import lib.app.module.event.RefreshEvent;
import lib.app.module.event.remark.RemarkChangeEvent;
import lib.module.chat.im.ImHelper;
import lib.app.module.scroll.ScrollableHelper;
import lib.app.module.widget.dialog.PaiHiDialog;
import lib.app.module.widget.dialog.ShareDialog;
import lib.base.common.api.SayHiRequest;
import shared.base.core.callback.RequestCallback;
import lib.base.core.config.ImConfig;
import lib.base.common.chat.PaiMessageSender;
import lib.base.common.util.RelationCheckRequest;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.base.common.widget.share.ShareCallback;
import support.im.client.manager.QfChatHelper;
import com.ui.statusbar.StatusBarUtil;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import lib.foundation.util.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import shared.common.utils.drawable.DrawableTinter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 个人主页
 */
public class AnonymousPersonHomeActivity extends BaseActivity {
    /**
     * Log tag, and also the tag given to PaiHiDialog; onEvent(PaiGreetEvent) only sends a greeting
     * when the event's tag equals this value, so both must stay the same string.
     */
    private static final String simpleClassName = PersonHomeActivity.class.getSimpleName();
    private static final String BLACK_LIST = "BLACK_LIST";
    /**
     * Intent extra key under which openChat passes the viewed user's id, as a string, to
     * ChatActivity.
     */
    public static final String USER_ID = "uid";
    /**
     * Only a RESULT_OK result for this request code makes onActivityResult reload the page.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Id of the viewed user. It is set in getData only when ext.user is present, and feeds the
     * tabs, share entities, gift source, chat intent and blacklist requests.
     */
    private int userId;
    private String username;
    private String avatarUrl;
    /**
     * Avatar passed in by the caller; getData pushes it into the header after every bind, after
     * the payload has been applied.
     */
    private String intentAvatar = "";
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.rl_title)
    public LinearLayout rl_title;
    @BindView(R.id.tabs)
    public PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    @BindView(R.id.view_active_company)
    public LinearLayout ll_sayhi;
    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;
    @BindView(R.id.space_company)
    public View topSpace;
    /**
     * Tab descriptors replaced by bindExtInfo with ext.tabs; setupTabs builds one pager page per
     * recognised tab type, and bindHeadAndTabs uses emptiness of this list to choose between pager
     * and empty panel.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private boolean isInitialized = false;
    /**
     * Blacklist flags copied from ext. inBlacklist (1 = listed) is what the share dialog and
     * LocalShareEntity use, and requestBlacklist sets it to 1 after a successful add.
     */
    private int inHerBlacklist = 0;
    private UserHeaderDelegateAdapter headerAdapter;
    private VirtualLayoutManager layoutManager;
    private ShareDialog shareDialog;
    private int isFollow;
    private int isBeFollowed;
    private int isJoinMeet;
    private int isServiceAccount;
    private int userType;
    private CompanyActivityPagerAdapter pagerAdapter;
    private String remarkName;
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    private int inBlacklist;
    private String entrySource;
    /**
     * Set by onActivityResult before reloading; while true, bindHeadAndTabs leaves the existing
     * tabs and empty panel untouched.
     */
    private boolean refreshed = false;
    private boolean isLoading = false;
    private boolean enterFrom24Active = false;
    private boolean enterFromTotalActive = false;
    private boolean enterFromZanActive = false;
    private int activePosition = -1;
    /**
     * Privacy settings from ext.home_page_privacy, forwarded to AlbumFragment when a type 2 tab is
     * built; -1 until bindExtInfo runs.
     */
    private int userListWho = -1;
    private int userListHowLong = -1;
    private String operationTitle = "";
    /**
     * Shared between the blacklist request callbacks: onSuc, onFail or onOtherRet writes it, and
     * onAfter shows it as a toast.
     */
    private String resultMessage = "";
    private String nullableText = "";
    /**
     * Pager index of the type 3 data-list tab, recorded by setupTabs so the "enter_jiayou" entry
     * source can jump to it; stays -1 when no such tab exists.
     */
    private int dataListTabIndex = -1;
    private int gendar;
    private RelationCheckRequest<ResultUserCheckRelationEntity> checkRelationResult;
    private ProgressDialog waitDialog;

    /**
     * Lifecycle entry from BaseActivity. The layout must be set and ButterKnife bound before
     * init() touches the views. init() must run before getData, because it creates headerAdapter,
     * which getData calls into.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        // First bind of the embedded payload. The scroll listener is attached only afterwards, and
        // the share button is hidden once the page is built.
        getData();
        setupScrollListener();
        rl_share.setVisibility(View.GONE);

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                // Marks the reload as a refresh so the tab pager is not rebuilt, then rebinds
                // header and ext fields.
                refreshed = true;
                getData();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * The finish button behaves like back; the share button opens the share dialog through
     * shareHomePage.
     */
    @OnClick({R.id.rl_share, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                shareHomePage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init(); without it the bus would keep delivering events
        // to a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Shows the new remark in full-width parentheses beside the username, or hides and clears that
     * label when the remark is empty, then passes the same value to the header adapter.
     */
    public void onEvent(RemarkChangeEvent event) {
        remarkName = event.getRemark();
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    //名称修改刷新数据
    public void onEvent(NameChangeEvent event) {
        // Updates both the title bar and the header item. The username field is not changed, so a
        // later updateTitleAlpha call rewrites the title from the old field value.
        tv_title_username.setText(event.getName());
        headerAdapter.updateUsername(event.getName());
    }


    /**
     * The event carries no data; the header adapter refreshes the signature itself.
     */
    public void onEvent(ResetSignatureEvent event) {
        headerAdapter.updateSignature();
    }


    /**
     * Created in init() and reused by requestBlacklist, which calls setMessage and show on it
     * without a null check.
     */
    private ProgressDialog progressDialog;
    /**
     * IM-side id of the viewed user used for ImHelper blacklist calls; getData replaces a missing
     * value with an empty string.
     */
    private String hxId;

    private SayHiRequest relationApi;

    /**
     * Tabs are rebuilt on any gift result, but the page data is reloaded only when the result
     * reports success (1).
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        setupTabs();
        if (giftResultEvent.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Rebuilds the pager from the current tabs and then rebinds the payload. If refreshed is
     * false, bindHeadAndTabs builds the pager a second time.
     */
    public void onEvent(RefreshEvent event) {
        setupTabs();
        getData();
    }

    /**
     * Closes any open greeting picker first, then acts only on events tagged for this screen, so
     * greetings chosen in other screens' PaiHiDialog instances are ignored here.
     */
    public void onEvent(PaiGreetEvent event) {
        if (paiHiAdapter != null && paiHiAdapter.isShowing()) {
            paiHiAdapter.dismiss();
        }
        LogUtil.e(simpleClassName, "PaiGreetEvent");
        if (event.getTag().equals(simpleClassName)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * Adds (pullIntoFlag 0) or removes (pullIntoFlag 1) the viewed user from the blacklist. The
     * share button stays unclickable and the progress dialog is shown until onAfter, which also
     * shows the toast. Other flag values send the request with the previous title and dialog
     * message.
     */
    private void requestBlacklist(final int pullIntoFlag, String blockType) {
        if (relationApi == null) {
            relationApi = new SayHiRequest();
        }
        if (pullIntoFlag == 1) {
            operationTitle = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else if (pullIntoFlag == 0) {
            operationTitle = "拉进黑名单";
            progressDialog.setMessage("正在加入黑名单...");
        }
        // Disabled for the whole request so the share dialog cannot start a second blacklist call;
        // onAfter re-enables it.
        rl_share.setClickable(false);
        progressDialog.show();
        relationApi.setBlacklist(String.valueOf(pullIntoFlag), blockType, new RequestCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // After the server succeeds, the IM blacklist is updated to match. Only the
                    // add path sets inBlacklist and tells the share dialog. If the IM call throws,
                    // the toast reports failure even though the server call succeeded.
                    if (pullIntoFlag == 1) {
                        ImHelper.removeFromBlacklist(hxId);
                    } else if (pullIntoFlag == 0) {
                        ImHelper.addToBlacklist(hxId);
                        inBlacklist = 1;
                        if (shareDialog != null) {
                            shareDialog.setInBlacklist(true);
                        }
                    }
                    resultMessage = operationTitle + "成功";
                } catch (Exception e) {
                    resultMessage = operationTitle + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int currentRequest) {
                // Network failure uses the generic request-failed string; onOtherRet instead shows
                // the server's own text.
                resultMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                resultMessage = "" + data.getText();
            }

            @Override
            public void onAfter() {
                // Both view checks guard callbacks that may arrive after the views are gone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }

                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logged-in users who have joined (isJoinMeet 1) go to EditPersonInfoActivity with type 3;
     * other logged-in users see PersonDetailActivity; otherwise login opens.
     */
    private void openPersonalPage() {
        if (UserSession.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            goToLogin();
        }
    }


    /**
     * Builds share and report data from shareInfo and the ext fields, then opens the shared
     * ShareDialog with callbacks for blacklist actions.
     */
    private void shareHomePage() {
        // shareInfo stays null until a payload with a share section is bound; the embedded payload
        // has "share":null, so this toast path is taken.
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }

        String title = shareInfo.getTitle();
        // When the server title is empty, a default is built from the username; userType 1 gives
        // the personal-page wording and any other value the company-page wording.
        if (StringUtil.isEmpty(title)) {
            if (userType == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }

        String content = shareInfo.getContent();
        String contentSub;
        if (StringUtil.isEmpty(content)) {
            contentSub = getString(R.string.share_default_content);
        } else {
            contentSub = content;
        }
        String url = shareInfo.getUrl();
        String pic = shareInfo.getPic();
        // The dialog is built once, so the "is other", "followed" and "not login user" flags
        // reflect userId and isFollow at the first share; later calls only replace the share data
        // and callback.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setIsOther(UserSession.getInstance().getUid() != userId)
                    .setIsFollowedOther(UserSession.getInstance().getUid() != userId && isFollow == 1)
                    .setIsNotLoginUser(userId != loginUid)
                    .build();
        }
        // ShareEntity carries the public share content; its id is the viewed user's id as a
        // string.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title,
                url, contentSub, pic,
                2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(userType);

        // LocalShareEntity carries the in-app actions: the current blacklist state (inBlacklist ==
        // 1), remark and username for the dialog's blacklist and remark options.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2,
                String.valueOf(userId),
                inBlacklist == 1, remarkName,
                username, null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 marks a personal account (userType 1), 2 anything else; the report target
        // and owner are both the viewed user.
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        shareDialog.setShareData(shareEntity, localShareEntity, null);
        // A new callback replaces the previous one on each share, so it always captures the
        // current userId.
        shareDialog.setShareCallback(new ShareCallback() {
            @Override
            public void onRemoveFromBlacklist() {
                super.onRemoveFromBlacklist();
                if (UserSession.getInstance().isLogin()) {
                    requestBlacklist(1, String.valueOf(userId));
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onAddToBlacklist() {
                super.onAddToBlacklist();
                if (UserSession.getInstance().isLogin()) {
                    // The confirmation dialog is created once and reused. Both listeners are
                    // reassigned on every show, so confirm sends an add request (flag 0) for the
                    // current user, and the dialog is dismissed right after the request starts.
                    if (optionDialog == null) {
                        optionDialog = new Custom2btnDialog(mContext);
                    }
                    optionDialog.showInfo(username,
                            "确定", "取消");
                    optionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestBlacklist(0,
                                    String.valueOf(userId));
                            optionDialog.dismiss();
                        }
                    });
                    optionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            optionDialog.dismiss();
                        }
                    });
                } else {
                    goToLogin();
                }
            }
        });
    }

    /**
     * Confirmation dialog for adding to the blacklist, created lazily in the share callback.
     */
    private Custom2btnDialog optionDialog;

    private PopupWindow popupWindow;
    private View popupView;


    /**
     * Uid of the logged-in session captured in init(); the share dialog compares it with userId to
     * set the "not login user" flag.
     */
    private int loginUid;
    private GiftDialog giftDialog;

    /**
     * 聊天
     */
    private void openChat() {
        // ChatActivity receives the uid as a string under USER_ID together with the current
        // username and avatar fields.
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra(USER_ID, userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            goToLogin();
        }
    }

    /**
     * Opens the gift picker with a source of type 4, and both the recipient and the target are the
     * viewed user.
     */
    private void sendGift() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            // Clearing the reference means each call builds a fresh GiftDialog, so the lazy check
            // above only matters within one call.
            giftDialog = null;
        } else {
            goToLogin();
        }
    }

    //打招呼
    private void loadPaiHi() {
        // Loads the greeting texts for the viewed user behind a lazily created spinner dialog. A
        // non-empty list opens PaiHiDialog, and the user's choice comes back as a PaiGreetEvent.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogFactory.create(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("正在加载中...");
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        HttpClient.getInstance().create(PaiService.class).getPaiHi(userId).enqueue(new RequestCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {

            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> responseBody) {
                // An empty or missing list shows the server's text instead of the picker; the
                // picker dialog is created once and reused.
                if (responseBody.getData() != null && responseBody.getData().size() > 0) {
                    if (paiHiAdapter == null) {
                        paiHiAdapter = new PaiHiDialog(mContext, simpleClassName);
                    }
                    paiHiAdapter.showHiList(userId, responseBody.getData());
                } else {
                    // Concatenation with an empty string turns a null server text into the text
                    // "null" instead of throwing.
                    Toast.makeText(mContext, responseBody.getText() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable throwable, int currentRequest) {
            }

            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Greeting picker reused across loadPaiHi calls and dismissed when a PaiGreetEvent arrives.
     */
    private PaiHiDialog paiHiAdapter;
    private ProgressDialog loadingDialog;

    /**
     * The PERSON_HOME extra set to 1 tells LoginActivity the login was started from a home page.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Rebuilds every pager page from tabs and points the ScrollableLayout at the page being shown.
     * It is safe to call again: a new adapter replaces the old one and the current item resets to
     * 0.
     */
    private void setupTabs() {
        //--------------------------------------加载tab----------------------------------------
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List fragments = new ArrayList<>();
        // Tab types map to pages: 1, 4 and 5 use BlendFragment with that type, 2 the album, 3 the
        // data list, and 6 a web view of the tab URL. Unknown types add no page.
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    // Remembered so the "enter_jiayou" entry can select this page once the pager
                    // is set up.
                    dataListTabIndex = i;
                    break;
                case 6:
                    // The web tab loads tabs.get(i).getUrl() with an empty title.
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }
        // The adapter receives both the tab descriptors and the built pages.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(3);//预加载
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // Each fragment is cast to ScrollableHelper.ScrollableChild, so every page type added above
            // must implement it.
            scrollableLayout.getHelper().setScrollTarget((ScrollableHelper.ScrollableChild) fragments.get(0));
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page becomes the scroll target, so the header collapses against
                // the list of the visible tab.
                scrollableLayout.getHelper().setScrollTarget((ScrollableHelper.ScrollableChild) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after setCurrentItem(0), so this entry source overrides the default first page.
        if ("enter_jiayou".equals(entrySource)) {
            if (dataListTabIndex != -1) {
                mViewPager.setCurrentItem(dataListTabIndex);
            }
        }

    }

    /**
     * Posts the chosen greeting text id for uid. On success the reply is either handed to
     * PaiChatLauncher (ImConfig.imType 1) or sent as an IM message, and a success toast is shown
     * either way.
     */
    private void sendGreet(int uid, int notify_text_id) {
        HttpClient.getInstance().create(PaiService.class).greet(uid, notify_text_id).enqueue(new RequestCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> responseBody) {
                // With IM type 1 the reply data is passed on without a null check; the other
                // branch sends only when the reply carries a non-empty message.
                if (ImConfig.imType == 1) {
                    PaiChatEntity.PaiChatData paiChatData = responseBody.getData();
                    PaiChatLauncher.show(paiChatData);
                } else {
                    PaiChatEntity.PaiChatData paiChatData = responseBody.getData();
                    if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                        PaiMessageSender.sender.send(paiChatData, new QfChatHelper.MessageCallback() {
                            @Override
                            public void onSuccess(QfMessage qfMessage) {

                            }

                            @Override
                            public void onError(QfMessage qfMessage, int code, String message) {

                            }
                        });
                    }
                }
                // Shown for any onSuc response, even when no IM message was sent; failure
                // callbacks stay silent.
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable throwable, int currentRequest) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {
            }
        });
    }


    /**
     * Copies the ext section into the activity's shared fields and sets the page background and
     * status-bar icon style by account type. A null ext changes nothing.
     */
    private void bindExtInfo(CompanyActivityEntity.ExtItemEntity ext) {


        // tabs is replaced by the server list here, so setupTabs and bindHeadAndTabs see the new
        // tabs only after this call.
        if (ext != null) {
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            userType = ext.getIs_user();
            if (ext.getUser() != null) {
                username = ext.getUser().getUsername();
                avatarUrl = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(username);
                // Alpha 0 starts the title text fully faded, matching a page that has not been
                // scrolled yet.
                updateTitleAlpha(0f);

            }
            isJoinMeet = ext.getIs_join_meet();
            PrivacyEntity privacyEntity = ext.getHome_page_privacy();

            // home_page_privacy is read without a null check; the embedded payload provides it
            // with both values 0.
            userListHowLong = privacyEntity.getUser_list_how_long();
            userListWho = privacyEntity.getUser_list_who();

            shareInfo = ext.getShare();
            inBlacklist = ext.getIn_blacklist();

            // Personal accounts (is_user 1) get a black root with light status-bar icons; every
            // other value gets white with dark icons.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setLightIcons(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setDarkIcons(this);
            }


        }
    }

    /**
     * 滑动监听
     */
    private void setupScrollListener() {
        // Maps scroll progress onto the title bar. For personal pages it fades the bar and text
        // over the whole collapsible range and swaps icon tint at the end; for other pages it
        // fades only the text over the first 200 px.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (userType == 1) {
                    // Fraction of the collapse range, e.g. currentY 150 of maxY 300 gives 0.5,
                    // used both for the bar background and the title text.
                    float alpha = (float) currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.white),
                            alpha));
                    updateTitleAlpha(alpha);
                    // Only a fully collapsed header (alpha exactly 1) shows the divider and grey
                    // icons (style 0); any smaller value keeps white icons (style 1).
                    if (alpha == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setTitleStyle(0);

                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setTitleStyle(1);
                    }
                } else {
                    // For example currentY 50 gives alpha 0.25. Past 200 px no update is made, so
                    // the last applied alpha stays.
                    if (currentY <= 200) {
                        float alpha = (float) currentY / 200;
                        updateTitleAlpha(alpha);
                    }
                }
            }
        });
    }

    /**
     * 透明度更新
     */
    private void updateTitleAlpha(float alpha) {
        // Also re-applies the remark label and username text from the fields on each call, so a
        // scroll redraws the title from current state.
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        // Both title labels share the #333333 base colour blended with the given alpha.
        tv_title_bakname.setTextColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.color_333333),
                alpha));
        tv_title_username.setTextColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.color_333333),
                alpha));
    }

    /**
     * 个人主页使用透明标题栏，其余使用白色标题栏
     */
    private void applyTitleMode(int isUser) {
        // Personal pages get a transparent overlaid title bar, so the ScrollableLayout is told the
        // toolbar height (43 dp plus status bar) to stop collapsing beneath it; other pages get a
        // white bar with a divider.
        if (isUser == 1) {
            setTitleStyle(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // For example on a 3x density screen with a 72 px status bar this is 129 + 72 = 201
            // px.
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43.0f) + StatusBarUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setTitleStyle(isUser);
        }
    }

    private void setTitleStyle(int style) {
        // Style 1 tints the back and share icons white for a dark background; any other value
        // tints them grey (#666666).
        if (style == 1) {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable
                    (mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable
                    (mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable
                    (mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable
                    (mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }


    /**
     * Chooses between the tab pager and the empty-state panel. The panel's image and text come
     * from the first head module of type 140. With the embedded payload, tabs are empty and such a
     * head entry exists, so the panel branch with a head entity runs.
     */
    private void bindHeadAndTabs(CompanyActivityEntity.DataEntity data) {
        NoDataEntity headEntity = null;
        List<ModuleItemEntity> allHead = data.getHead();
        if (allHead != null && allHead.size() > 0) {
            // Stops at the first type 140 entry; later ones are ignored, and a failed conversion
            // leaves headEntity null.
            for (int i = 0; i < allHead.size(); i++) {
                ModuleItemEntity moduleItemEntity = allHead.get(i);
                int type = moduleItemEntity.getType();
                if (type == 140) {
                    headEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Skipped entirely on refreshes, so an album result does not rebuild the pager or reset
        // the selected tab.
        if (!refreshed) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupTabs();
                resetViews();
            } else {
                // Without tabs the pager and tab strip are hidden and scrolling is disabled below,
                // so the header stays fixed above the panel.
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                // When no type 140 head entry exists, only the say-hi view is hidden and the panel
                // keeps its layout defaults.
                if (headEntity != null) {
                    resetViews();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(headEntity.getType()));
                    tv_black_msg.setText(headEntity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    private void resetViews() {
    }


    private void getData() {
        // The page content comes from this fixed string, so every reload binds the same data:
        // ext.user is null, is_user is 1, tabs are empty and head holds one type 140 entry.
        String json = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        pageData = JSON.parseObject(json, CompanyActivityEntity.class).getData();
        final CompanyActivityEntity.ExtItemEntity ext = pageData.getExt();
        try {
            // With ext.user null, userId and hxId keep their previous values, which on first load
            // are 0 and null.
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                this.userId = user.getUser_id();
                this.hxId = user.getHx_id() == null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Personal accounts bind the native header and tabs. The order matters: bindExtInfo fills
        // tabs and userType, which bindHeadAndTabs and applyTitleMode read. Other accounts show
        // the share URL in a web fragment instead.
        if (pageData.getExt().getIs_user() == 1) {
            //个人才有数据列表
            headerAdapter.bindData(pageData);
            bindExtInfo(ext);
            bindHeadAndTabs(pageData);
            applyTitleMode(userType);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            // The container is revealed first, then the web fragment is loaded into it.
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(pageData.getExt().getShare().getUrl(), "", true));
        }

        try {
            // A logged-off account (is_logoff 1) hides the say-hi view; any failure reading the
            // flag is only logged.
            int isLogoff = pageData.getExt().getIs_logoff();
            if (isLogoff == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for both account types, after ext binding, so the caller's avatar and the current
        // username override what bindData put in the header.
        headerAdapter.updateUsername(username);
        headerAdapter.updateAvatar(intentAvatar);
        headerAdapter.resetUserId();
    }

    /**
     * 获取将ModuelItemEntity的数据赋值给具体实体
     *
     * @param obj   ModuleItemEntity中的obj
     * @param clazz 转换类
     * @param <T>   具体实体
     * @return 具体类
     */
    private <T> T getInfoFlowEntity(Object obj, Class clazz) {
        // Re-serialises an info-flow data object and parses it into clazz. A null obj returns
        // null, and a value that is not a fastjson JSONObject fails the cast and also yields null;
        // other parse errors propagate.
        T model = null;
        try {
            if (obj == null) {
                return null;
            }
            model = (T) JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
        } catch (ClassCastException e) {
            model = null;
        }
        return model;
    }

    /**
     * Last parsed payload data, replaced on every getData call.
     */
    private CompanyActivityEntity.DataEntity pageData;


    private void init() {
        // The isRegistered check keeps a repeated init() from registering the same subscriber
        // twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        username = getIntent().getStringExtra("username");
        intentAvatar = "" + getIntent().getStringExtra("avatar");
        gendar = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        loginUid = UserSession.getInstance().getUid();
        String fromStr = StringUtil.isEmpty(null) ? "0" : null;
        nullableText = fromStr;


        // The spacer is sized to the status bar so content starts below it; the cast requires the
        // spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams topSpaceParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        topSpaceParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(topSpaceParams);


        layoutManager = new VirtualLayoutManager(this);

        // The header adapter shares the RecyclerView's recycled view pool and the
        // VirtualLayoutManager, which is also installed on rv_header below.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);

        RecyclerView.ItemAnimator itemAnimator = rv_header.getItemAnimator();
        if (itemAnimator != null) {
            // Zero change duration applies header updates such as a new username or avatar
            // instantly, without the change animation.
            itemAnimator.setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        ll_sayhi.setVisibility(View.GONE);

        // Spinner dialog reused by requestBlacklist; tapping outside does not dismiss it, so it
        // stays up until the request's onAfter.
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);

    }

    public int getSayHi(Context context) {
        try {

            // Reads the say-hi setting from the skin config's global chat icon. It returns 0 when
            // the icon or chat section is missing or any exception is thrown.
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    return chat.getSay_hi();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
