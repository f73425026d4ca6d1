/*
 * Shows a member's or merchant's home page, built from one profile request keyed by a uid taken
 * from the launching intent or a view link. init(Bundle) binds the views, init() reads the intent
 * and sets up the header list and dialogs, and only then does getData fetch the profile. Its
 * success callback stores ids and flags in fields that the follow, blacklist, share, greet and
 * gift actions read later. Personal pages fill the header adapter, the tab pager and a collapsing
 * title bar from the response; other pages load a web fragment of the share URL instead. Bus
 * events from other screens update follow state, names, remarks and the header in place, and the
 * class posts its own follow events on the same bus.
 */
package com.pelmevex.app20757.activity.My;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.pelmevex.app20757.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.pelmevex.app20757.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.module.chat.im.ImHelper;
import lib.app.module.widget.dialog.PaiHiDialog;
import lib.app.module.widget.dialog.ShareDialog;
import lib.app.module.api.PaiService;
import lib.app.module.launcher.chat.PaiChatLauncher;
import lib.app.module.event.ActiveEvent;
import lib.app.module.event.ActiveTotalEvent;
import lib.app.module.event.AvatarChangeEvent;
import lib.app.module.event.FollowChangeEvent;
import lib.app.module.event.FollowStateEvent;
import lib.app.module.event.header.HeaderUpdateEvent;
import lib.app.module.event.NameChangeEvent;
import lib.app.module.event.RefreshEvent;
import lib.app.module.event.remark.RemarkChangeEvent;
import lib.app.module.event.ResetSignatureEvent;
import lib.app.module.scroll.ScrollableHelper;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import support.im.client.manager.QfChatHelper;
import lib.base.common.ThemeConfig;
import lib.core.base.api.FollowApi;
import lib.base.common.api.SayHiRequest;
import lib.base.core.config.ImConfig;
import lib.base.common.chat.PaiMessageSender;
import lib.base.common.util.FollowTipHelper;
import lib.base.common.util.RelationCheckRequest;
import lib.core.base.util.ScreenHelper;
import lib.base.core.util.config.AppConfig;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.base.common.widget.share.ShareCallback;
import shared.base.core.callback.RequestCallback;
import lib.base.ui.tab.OnTabSelectListener;
import com.ui.statusbar.StatusBarUtil;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import lib.foundation.util.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import shared.common.utils.drawable.DrawableTinter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Registered on the application bus in init() and unregistered in onDestroy(), so the public
 * onEvent methods below receive events only between those two calls.
 */
public class PersonHomeActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult; a RESULT_OK return with this code reloads the
     * profile.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    private static final String BLACK_LIST_TAG = "BLACK_LIST";
    /**
     * Also used as the say-hi dialog tag, so onEvent(PaiGreetEvent) can ignore greetings raised by
     * dialogs on other screens.
     */
    private static final String TAG = PersonHomeActivity.class.getSimpleName();
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.space_company)
    public View topSpace;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.rl_title)
    public LinearLayout rl_title;
    @BindView(R.id.tabs)
    public QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    /**
     * Small avatar in the title bar, shown only while the header is fully collapsed.
     */
    @BindView(R.id.iv_avatar)
    public ImageView ivTopAvatar;
    /**
     * Top-bar button whose text, either 关注 or 聊天, decides in onClick whether tapping it follows
     * the user or opens a chat.
     */
    @BindView(R.id.bt_care_top)
    public VariableStateButton btTopFollow;
    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;
    /**
     * Floating action column; tapping ivActive expands or collapses ivSayhi and ivGift through
     * isActiveExpanded.
     */
    @BindView(R.id.view_active_company)
    public LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    public RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    public RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    public RImageView ivGift;
    private VirtualLayoutManager layoutManager;
    /**
     * Created in init() and filled in getData; the scroll listener and every header-updating event
     * use it, so it must exist before any of them run.
     */
    private UserHeaderDelegateAdapter headerAdapter;
    private PopupWindow popupWindow;
    private View popupView;
    private PaiHiDialog sayHiDialog;

    private int userId;
    /**
     * Holds the profile's username, copied from ext.getUser().getUsername() in applyExtInfo; it is
     * used as the title text, the chat nickname and the share user name.
     */
    private String avatarUrl;
    private String userAvatar;
    private CompanyActivityEntity.DataEntity companyData;
    /**
     * 1 for a personal page; it stays 0 for other pages because applyExtInfo runs only on the
     * personal branch of getData.
     */
    private int isUser;
    /**
     * Set when an album result arrives; while true, updateContentVisibility leaves the tabs and
     * placeholder untouched, and nothing in this class resets it.
     */
    private boolean needRefresh = false;
    private ProgressDialog followDialog, blacklistDialog;
    /**
     * Share data from the profile response; it is null until applyExtInfo runs, and in that state
     * showShareDialog only shows a loading toast.
     */
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareData;
    private ShareDialog shareDialog;
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private CompanyActivityPagerAdapter pagerAdapter;
    private Custom2btnDialog unfollowDialog;
    /**
     * Entry marker from the intent; the value enter_jiayou makes initTabs open the data-list tab.
     */
    private String enterType;
    private boolean isTaskRoot = false;
    private String topAvatarUrl;
    private ProgressDialog loadingDialog;
    /**
     * Position of the last type-3 tab built by initTabs, or -1 when none was built.
     */
    private int dataListIndex = -1;
    private RelationCheckRequest<ResultUserCheckRelationEntity> relationCheckRequest;

    @Override
    public void setAppTheme() {
    }

    /**
     * True while the say-hi and gift buttons are expanded beside ivActive; tapping either of them
     * collapses the column again.
     */
    private boolean isActiveExpanded = false;// 点击8个点的标识位
    /**
     * Walks the skin configuration down to the chat say-hi setting and returns it. A null link on
     * the way returns 0, either through the checks or through the caught exception, so callers
     * treat only 1 as enabled.
     */
    public int getSayHi(Context context) {
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null)
                    return chat.getSay_hi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * type 1 removes uid from the blacklist and type 0 adds it. The server change is repeated in
     * the IM layer through hxId. The toast text is built across callbacks in the shared fields
     * blacklistActionText and toastMessage. blacklistDialog must already exist, which init()
     * ensures.
     */
    private void changeBlacklist(final int type, final String uid) {
        if (sayHiRequest == null) {
            sayHiRequest = new SayHiRequest();
        }
        if (type == 1) {
            blacklistActionText = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            blacklistActionText = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        // The share entry is disabled during the request so that a second blacklist request cannot
        // start; onAfter enables it again.
        rl_share.setClickable(false);
        blacklistDialog.show();
        sayHiRequest.requestBlacklist(String.valueOf(type), uid, new RequestCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // Flips the stored state: removing (type 1) leaves 0 and adding (type 0) leaves 1.
                // showShareDialog later passes this on as inBlacklist == 1.
                inBlacklist = type == 1 ? 0 : 1;
                try {
                    if (type == 1) {
                        ImHelper.removeFromBlacklist(hxId);
                    } else if (type == 0) {
                        ImHelper.addToBlacklist(hxId);
                        // After a blacklist add, the share dialog also shows the user as
                        // unfollowed.
                        if (shareDialog != null) {
                            shareDialog.setFollowed(false);
                        }
                    }
                    toastMessage = blacklistActionText + "成功";
                } catch (Exception e) {
                    toastMessage = blacklistActionText + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                toastMessage = "" + entity.getText();
            }

            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int inBlacklist;
    private String remarkName;

    /**
     * Builds the share dialog on first use and fills its content again on every call, using the
     * fields set by applyExtInfo and the blacklist state.
     */
    private void showShareDialog() {
        if (shareData == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareData.getTitle();
        // With no server title, the username is joined with a personal-page or company-page
        // phrase, chosen by isUser.
        if (StringUtil.isEmpty(title)) {
            if (isUser == 1) {
                title = avatarUrl + "的个人主页，快来关注吧";
            } else {
                title = avatarUrl + "的企业主页，快来关注吧";
            }
        }
        String content = shareData.getContent();
        if (StringUtil.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareData.getUrl();
        String pic = shareData.getPic();
        // The builder flags are fixed when the dialog is first created: the friend and
        // setShowWeibo entries depend on userId and isFollow at that moment. Later follow changes
        // reach the dialog only through setFollowed.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowFriend(UserSession.get().getUserId() != userId)
                    .setShowWeibo(UserSession.get().getUserId() != userId && isFollow == 1)
                    .setShowReport(userId != currentUserId)
                    .setShowFavorite(AppConfig.get().getAuthorEnabled() == 1).build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1, shareData.getDirect());
        shareEntity.setUserName(avatarUrl);
        shareEntity.setUserAvatar(userAvatar);
        shareEntity.setIsUser(isUser);
        // Local data for the dialog's own actions: the URL, the user id, the current blacklist
        // state, and the remark and user names.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, avatarUrl, null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 marks a personal page and 2 marks any other page.
        if (isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        if (AppConfig.get().getAuthorEnabled() == 1) {
            localShareEntity.setAuthorId(userId);
        }
        shareDialog.setShareContent(shareEntity, localShareEntity, null);
        shareDialog.setShareCallback(new ShareCallback() {
            @Override
            public void onAddBlacklistClick() {
                super.onAddBlacklistClick();
                if (!UserSession.get().isLogin()) {
                    gotoLogin();
                    return;
                }
                if (unfollowDialog == null) {
                    unfollowDialog = new Custom2btnDialog(mContext);
                }
                unfollowDialog.show(avatarUrl, "确定", "取消");

                unfollowDialog.getConfirmButton().setOnClickListener(new
                        View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeBlacklist(0, String.valueOf(userId));
                                unfollowDialog.dismiss();
                            }
                        });
                unfollowDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unfollowDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklistClick() {
                super.onRemoveBlacklistClick();
                if (!UserSession.get().isLogin()) {
                    gotoLogin();
                    return;
                }
                changeBlacklist(1, String.valueOf(userId));//移出黑名单
            }
        });

    }

    private SayHiRequest sayHiRequest;

    /**
     * 1 when the viewer follows this user. Set by applyExtInfo, followUser and the follow event;
     * read by the scroll listener, the album tab and the share dialog.
     */
    private int isFollow;
    private int isBeFollowed;
    private int isServiceAccount;
    /**
     * Uid from the intent, set to "0" when empty; sent to getUserInfo.
     */
    private String uidString = "";

    /**
     * Set after a successful follow. The scroll listener applies the new state to the header once
     * the user scrolls back near the top, then clears the flag.
     */
    private boolean followChanged = false;
    /**
     * 1 when this user has blacklisted the viewer; onFollowClicked then refuses to follow.
     */
    private int herBlacklist = 0;

    /**
     * Follows the shown user. A logged-out viewer goes to login, and a viewer in the other user's
     * blacklist gets a refusal toast instead of a request. The progress message is set here
     * because followUser shows the shared followDialog with whatever message it already holds.
     */
    private void onFollowClicked() {
        if (UserSession.get().isLogin()) {
            if (herBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                followUser(1);
            }
        } else {
            gotoLogin();
        }
    }

    private int isJoinMeet;
    /**
     * Privacy values from home_page_privacy, -1 until loaded; passed to the album tab and to the
     * activity events.
     */
    private int userListWho = -1;
    private int userListHowLong = -1;
    /**
     * Entry flags from the intent that say which list opened this page, so follow results can be
     * posted back to that list together with activePosition.
     */
    private boolean fromActive24 = false;
    private boolean fromTotalActive = false;
    private boolean fromZanActive = false;
    private int activePosition = -1;
    /**
     * The logged-in user's id, read in init(); compared with userId to hide the follow, greet and
     * gift controls on one's own page.
     */
    private int currentUserId;//用户本身的ID
    /**
     * IM account id of the shown user, empty when the response has none; used for the IM
     * blacklist.
     */
    private String hxId;
    private String blacklistActionText = "";
    private String toastMessage = "";
    //获取数据
    private void getData() {
        mLoadingView.resetView();
        HttpClient.instance().api(FollowApi.class).getUserInfo("" + uidString)
                .enqueue(new RequestCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> entity) {

                        if (entity.getData() != null) {
                            companyData = entity.getData();
                            CompanyActivityEntity.ExtItemEntity entityExt = entity.getData().getExt();
                            // userId and hxId come from ext.user; if ext is missing, the exception
                            // is caught here and both keep their old values.
                            try {
                                if (entityExt.getUser() != null) {
                                    CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = entityExt.getUser();
                                    userId = userInfo.getUser_id();
                                    hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Personal page: fill the header, copy the ext fields, build the tabs
                            // or the placeholder, and style the title bar.
                            if (entity.getData().getExt().getIs_user() == 1) {
                                headerAdapter.bindData(entity.getData());
                                applyExtInfo(entityExt);//填充头部信息显示
                                updateContentVisibility(entity.getData());
                                updateTopBar(isUser);
                                // The first top module holds the header data; its user avatar is
                                // shown in the collapsed title bar.
                                PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(companyData.getTop().get(0).getData(), PersonHeadItemEntity.class);
                                topAvatarUrl = personHeadItemEntity.getUser().getAvatar();
                                try {
                                    ImageLoader.instance.display(ivTopAvatar, topAvatarUrl, ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The action column is hidden on one's own page and when gender is
                                // 0. Gender 1 uses ic_active_boy and any other non-zero value uses
                                // ic_active_girl.
                                if (personHeadItemEntity.getUser().getGender() == 0 || currentUserId == userId) {
                                    activeView.setVisibility(View.GONE);
                                } else {
                                    activeView.setVisibility(View.VISIBLE);
                                    if (personHeadItemEntity.getUser().getGender() == 1) {
                                        ivActive.setImageResource(R.mipmap.ic_active_boy);
                                    } else {
                                        ivActive.setImageResource(R.mipmap.ic_active_girl);
                                    }
                                }

                            } else {//商户
                                // Any other page shows the share URL in a web fragment inside
                                // flShopContainer. applyExtInfo is not called here, so isUser
                                // stays 0 and shareData stays null.
                                flShopContainer.setVisibility(View.VISIBLE);
                                SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(entity.getData().getExt().getShare().getUrl(),"",true);//加载商户的webView
                                loadRootFragment(R.id.fl_shop_container, fragment);
                            }
                            try {
                                // A logged-off account never shows the action column, whatever the
                                // branch above chose.
                                if (entity.getData().getExt().getIs_logoff() == 1) {//注销用户
                                    activeView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mLoadingView.dismissLoadingView();
                        } else {
                            // A reply without a data field shows the empty view.
                            mLoadingView.showEmpty();
                        }
                    }
                    @Override
                    public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int code) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }, ScreenHelper.getTopOffset(PersonHomeActivity.this));
                        }
                    }
                    @Override
                    public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> entity, int code) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailedText(false, entity.getText());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }, ScreenHelper.getTopOffset(PersonHomeActivity.this));
                        }
                    }
                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();//界面初始化
        scrollableLayout.setCanScroll(true);
        // 获取数据
        if (TextUtils.isEmpty(uidString) || uidString.equals("0")) {
            mLoadingView.showInvalid(false);
        } else {
            mLoadingView.showLoading(false);
            getData();
        }
        initScrollListener();//设置顶部滚动监听
    }
    // 用于处理顶部滑动
    private void initScrollListener() {
        ScrollableLayout.OnScrollListener onScrollListener = new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Below 300 px the header is visible again, so a pending follow change is applied
                // to it once.
                if (currentY < 300 && followChanged) {
                    followChanged = false;
                    headerAdapter.updateFollowState(isFollow);
                }
                if (isUser == 1) {
                    // For personal pages the bar fades from transparent to white as the header
                    // collapses. For example, currentY 150 of maxY 600 gives a fraction of 0.25
                    // for both the background and the title colour.
                    float fraction = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.white), fraction));
                    updateTitleColor(fraction);//设置字体的颜色透明度
                    // Only a full collapse, fraction 1.0, switches to dark status icons, shows the
                    // top avatar and the divider, and selects grey back icons; any other fraction
                    // restores the expanded look.
                    if (fraction == 1.0f) {
                        StatusBarUtil.setDarkIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The top button appears only for another user's active account: 关注
                            // with its own background colour when not followed, 聊天 otherwise. If
                            // companyData is null, the exception is caught and the button is left
                            // as it was.
                            if (userId != currentUserId && companyData.getExt().getIs_logoff() == 0) {
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        divider_bottom.setVisibility(View.VISIBLE);
                        updateBackIcons(0);
                    } else {
                        StatusBarUtil.setLightIcons(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateBackIcons(1);
                    }
                } else {
                    // Other pages fade only the title text, over the first 200 px: currentY 100
                    // gives 0.5, and past 200 the last value stays.
                    if (currentY <= 200) {
                        float f = currentY / 200.f;
                        updateTitleColor(f);
                    }
                }
            }
        };
        scrollableLayout.setOnScrollListener(onScrollListener);
    }

    /**
     * Refreshes the title's username and remark, showing the remark in full-width parentheses only
     * when it is non-empty, and blends both text colours by a fraction from 0 to 1.
     */
    private void updateTitleColor(float fraction) {
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(avatarUrl);
        tv_title_bakname.setTextColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.color_333333), fraction));
        tv_title_username.setTextColor(ColorUtils.instance.blend(ContextCompat.getColor(mContext, R.color.color_333333), fraction));
    }

    /**
     * Converts an info-flow data object into cls by serialising it to JSON and parsing it again.
     * Returns null when the input is null or is not a JSONObject.
     */
    private <T> T getInfoFlowEntity(Object object, Class<T> cls) {
        try {
            if (object == null) {
                return null;
            }
            String json = ((JSONObject) object).toJSONString();
            return JSON.parseObject(json, cls);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @OnClick({R.id.bt_care_top, R.id.rl_finish, R.id.rl_share, R.id.iv_active_company,
            R.id.iv_sayhi_company, R.id.iv_gift_company
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.bt_care_top:
                // The button text, set by the scroll listener or by followUser, decides the
                // action, so both places must use these exact strings.
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClicked();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            case R.id.iv_active_company:
                // Toggles the expanded state. On expand, say-hi shows only when configured as 1,
                // and the gift button is hidden when getHideActive() is 1.
                if (isActiveExpanded) {//展开状态
                    isActiveExpanded = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    isActiveExpanded = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppConfig.get().getHideActive() == 1) {//打赏
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_sayhi_company:
                // Both actions collapse the column before they start.
                isActiveExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                requestSayHi();
                break;
            case R.id.iv_gift_company:
                isActiveExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                showGiftDialog();//添加礼物的点击弹窗
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in init().
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The album code reloads the profile with needRefresh
        // set, so the existing tabs are kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // 刷新数据
                    needRefresh = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Opens a plain chat, passing the uid, username and avatar as extras, or opens the login
     * screen when logged out.
     */
    private void openChat() {
        if (UserSession.get().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);//普通聊天
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", avatarUrl);
            intent.putExtra("headimagename", userAvatar);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    private GiftDialog giftDialog;
    //添加礼物
    private void showGiftDialog() {
        if (UserSession.get().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSource = new GiftSourceEntity();
            giftSource.setType(4);//个人主页
            giftSource.setToUid(userId);
            giftSource.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftSource);
            giftDialog = null;
        } else {
            gotoLogin();
        }
    }

    /**
     * followType 1 follows and 0 unfollows. The top button stays disabled and followDialog stays
     * shown until onAfter. The succeeded flag, kept in the callback object, lets onAfter change
     * the fans count only after a reply with ret 0.
     */
    private void followUser(final int followType) {
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        HttpClient.instance().api(FollowApi.class).follow("" + userId, followType).enqueue(new RequestCallback<BaseEntity<String>>() {
            private boolean succeeded;

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // On success, the share dialog, isFollow and followChanged are updated, and
                // listeners are told through FollowChangeEvent and FollowStateEvent.
                if (entity.getRet() == 0) {
                    succeeded = true;
                    if (shareDialog != null) {
                        shareDialog.setFollowed(followType == 1);
                    }
                    isFollow = followType;
                    followChanged = true;
                    MyApplication.getBus().post(new FollowChangeEvent(String.valueOf(userId), followType, false));
                    // A page opened with fromZanActive posts an ActiveEvent; one opened with
                    // fromActive24 or fromTotalActive posts an ActiveTotalEvent. When several
                    // flags are set, fromZanActive takes precedence.
                    if (fromZanActive) {//点赞
                        ActiveEvent payActiveEvent = new ActiveEvent();
                        payActiveEvent.setActivePosition(activePosition);
                        payActiveEvent.setFollowType(followType);
                        payActiveEvent.setZanActive(fromZanActive);
                        payActiveEvent.setBeFollowed(isBeFollowed);
                        payActiveEvent.setUserListHowLong(userListHowLong);
                        payActiveEvent.setUserListWho(userListWho);
                        MyApplication.getBus().post(payActiveEvent);
                    } else if (fromActive24 || fromTotalActive) {
                        ActiveTotalEvent payActiveTotalEvent = new ActiveTotalEvent();
                        payActiveTotalEvent.setActivePosition(activePosition);
                        payActiveTotalEvent.setFromActive24(fromActive24);
                        payActiveTotalEvent.setFromTotalActive(fromTotalActive);
                        payActiveTotalEvent.setFollowType(followType);
                        payActiveTotalEvent.setBeFollowed(isBeFollowed);
                        payActiveTotalEvent.setUserListHowLong(userListHowLong);
                        payActiveTotalEvent.setUserListWho(userListWho);
                        MyApplication.getBus().post(payActiveTotalEvent);
                    }
                    // Only a follow switches the top button to 聊天 and shows the follow tip; an
                    // unfollow leaves the button text unchanged.
                    if (followType == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        FollowTipHelper.instance.showTip(mContext, 2);
                    }
                    MyApplication.getBus().post(new FollowStateEvent(userId, followType));
                }
            }
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }
            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {
            }
            @Override
            public void onAfter() {
                btTopFollow.setEnabled(true);
                if (followDialog != null && followDialog.isShowing()) {
                    followDialog.dismiss();
                }
                if (!succeeded) {
                    return;
                }
                // Adjusts the fans count in the first top module: "12" becomes "13" after a follow
                // and "11" after an unfollow. The module is then serialised again and the header
                // is refilled. A null companyData or a non-numeric count is caught and skips the
                // update.
                try {
                    List<ModuleItemEntity> top = companyData.getTop();
                    ModuleItemEntity moduleItemEntity = companyData.getTop().get(0);
                    PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                    int count = Integer.parseInt(personHeadItemEntity.getFans());
                    count = followType == 0 ? count - 1 : count + 1;
                    personHeadItemEntity.setFans("" + count);
                    moduleItemEntity.setData(JSON.parse(JSON.toJSONString(personHeadItemEntity)));
                    top.set(0, moduleItemEntity);
                    companyData.setTop(top);
                    headerAdapter.bindData(companyData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Personal pages start with a transparent bar, white icons and no divider, and the scroll
     * layout is given the bar height: for example, 43 dp at density 3 is 129 px, plus the status
     * bar height. Other pages keep a white bar with a divider and grey icons.
     */
    private void updateTopBar(int isUser) {
        if (isUser == 1) {
            updateBackIcons(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43f)
                    + StatusBarUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateBackIcons(isUser);
        }
    }

    /**
     * Fetches the greeting choices for userId and shows them in a PaiHiDialog tagged with TAG; an
     * empty list shows the server text instead. The loading dialog is created once and closed in
     * onAfter for every outcome.
     */
    private void requestSayHi() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogFactory.create(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("正在加载中...");
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HttpClient.instance().api(PaiService.class).getPaiHi(userId).enqueue(new RequestCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (sayHiDialog == null)
                        sayHiDialog = new PaiHiDialog(mContext, TAG);
                    sayHiDialog.show(userId, entity.getData());
                } else {
                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int code) {
                if (code == 1560) {
                    TAG.length();
                } else if (code == 1561) {
                    TAG.length();
                }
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
     * isUser 1 tints the back and share icons white for the dark expanded header. Any other value
     * tints them grey, which the scroll listener also uses for the collapsed bar.
     */
    private void updateBackIcons(int isUser) {
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }


    /**
     * Opens login with the PERSON_HOME extra set to 1.
     */
    private void gotoLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);//普通登入
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * 取消关注
     */
    private void initUnfollowPopup() {
        if (followDialog == null) {
            followDialog = ProgressDialogFactory.create(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        popupView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        //你要展示的View
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置显示的View
        popupWindow.setContentView(popupView);
        //设置可点击
        popupWindow.setTouchable(true);
        //设置背景色
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        popupWindow.setBackgroundDrawable(colorDrawable);

        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.get().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    popupWindow.dismiss();
                    followUser(0);
                } else {
                    gotoLogin();
                }
            }
        });
    }

    /**
     * Rebuilds the pager from tabs, one fragment per known type: 1, 4 and 5 give a BlendFragment
     * of that type, 2 the album, 3 the data list, and 6 a web page of the tab URL. Other types add
     * no fragment.
     */
    private void initTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List allFragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    allFragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    allFragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    allFragments.add(DataListFragment.newInstance(userId));
                    dataListIndex = i;
                    break;
                case 4:
                    allFragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    allFragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    allFragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }
        // Each fragment is cast to ScrollableChild when it becomes the scroll target, so every
        // type built above must implement it.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, allFragments);
        mViewPager.setAdapter(pagerAdapter);

        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setCurrentItem(0);
        if (allFragments.size() > 0) {
            scrollableLayout.getHelper().setScrollTarget((ScrollableHelper.ScrollableChild) allFragments.get(0));
        }
        // Tab styles 3 and 2 differ in indicator shape and width; other styles keep the strip's
        // defaults.
        if (ThemeConfig.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3f);
            mPagerSlidingTabStrip.setIndicatorHeight(5f);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }

        if (ThemeConfig.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // Selecting a tab makes that tab's fragment the scroll target of the collapsing layout, so
        // scrolling inside the tab stays linked to the header.
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollableLayout.getHelper().setScrollTarget((ScrollableHelper.ScrollableChild) allFragments.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabUnselect(int position) {

            }

            @Override
            public void onTabScroll(int position) {

            }
        });
        // An enter_jiayou entry opens the data-list tab when one was built; otherwise the first
        // tab stays selected.
        if ("enter_jiayou".equals(enterType)) {
            if (dataListIndex != -1) {
                mViewPager.setCurrentItem(dataListIndex);
            }

        }
    }

    /**
     * Shows the action column when at least one of its actions is available: say-hi configured as
     * 1, or gifts not hidden.
     */
    private void updateActiveVisibility() {
        if (getSayHi(mContext) == 1 || AppConfig.get().getHideActive() != 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first head module of type 140, read as a NoDataEntity, to fill the placeholder
     * panel.
     */
    private void updateContentVisibility(CompanyActivityEntity.DataEntity companyData) {
        List<ModuleItemEntity> headerEntity = companyData.getHead();
        NoDataEntity noDataEntity = null;
        if (headerEntity != null && headerEntity.size() > 0) {
            for (int index = 0; index < headerEntity.size(); index++) {
                ModuleItemEntity moduleItemEntity = headerEntity.get(index);
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // With tabs, the pager is shown and built. Without tabs, the placeholder panel shows the
        // NoDataEntity image and text, or the action column is hidden when no such module was
        // found, and scrolling is turned off.
        if (!needRefresh) {
            if (tabs != null && tabs.size() > 0) {
                //可见
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (currentUserId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }

                initTabs();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Reads the target uid and entry flags from the intent, then builds the header list and
     * dialogs. It runs before any request, so headerAdapter, followDialog and blacklistDialog
     * exist when callbacks fire.
     */
    private void init() {
        // The check avoids a second registration if init() runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // This local variable hides the field until its value is copied into the field after the
        // intent has been read.
        String uidString = null;
        String action = getIntent().getAction();
        //外链跳转
        if (Intent.ACTION_VIEW.equals(action)) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    uidString = uri.getQueryParameter("uid");
                    if (uidString == null) {
                        int userId = 0;
                        if (UserSession.get().isLogin()) {
                            userId = UserSession.get().getUserId();
                            uidString = "" + userId;
                        } else {
                            //外联非登入情况
                            Intent i = new Intent(mContext, LoginActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }

                    enterType = uri.getQueryParameter("enter_type");
                    if (isTaskRoot()) {
                        isTaskRoot = true;
                    } else {
                        isTaskRoot = false;
                    }
                }
            } catch (Exception e) {
                uidString = "0";
                e.printStackTrace();
            }

        } else {
            // In-app launches pass uid, isGoToMain and enter_type as extras.
            if (getIntent() != null) {
                if (getIntent().getExtras() != null)
                    uidString = getIntent().getStringExtra("uid");//  获取传递用户id
                isTaskRoot = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");//进入个人主页的标志

            }
        }
        // These flags and activePosition are read for both launch paths and decide which activity
        // event followUser posts.
        fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        currentUserId = UserSession.get().getUserId();
        if (StringUtil.isEmpty(uidString)) {
            uidString = "0";
        }
        // The spacer takes the status bar height so that the title bar sits below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(params);
        this.uidString = uidString;
        //初始化界面

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout);

        // Change animations are turned off so that refilling the header after a follow or profile
        // change redraws it without cross-fading.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext,
                headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // userId has not been loaded yet and still holds 0, so the column is hidden only when
        // currentUserId is also 0; getData decides again after loading.
        if (currentUserId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }
        blacklistDialog = ProgressDialogFactory.create(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);
        initUnfollowPopup();
        setUniversalTitle(tv_title_username);

    }

    /**
     * Applies a successful follow change from the bus. It updates the share dialog and isFollow,
     * posts the same activity events as followUser, and hides the top button after a follow. It
     * also adjusts the header's fans count and followed flag, for example "12" to "13".
     */
    public void onEvent(FollowChangeEvent event) {
        if (event.isSuccess()) {
            int followType = event.getFollowType();
            if (shareDialog != null) {
                shareDialog.setFollowed(followType == 1);
            }
            isFollow = followType;
            if (fromZanActive) {
                ActiveEvent activeEvent = new ActiveEvent();
                activeEvent.setActivePosition(activePosition);
                activeEvent.setFollowType(followType);
                activeEvent.setZanActive(fromZanActive);
                activeEvent.setBeFollowed(isBeFollowed);
                activeEvent.setUserListHowLong(userListHowLong);
                activeEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(activeEvent);
            } else if (fromActive24 || fromTotalActive) {
                ActiveTotalEvent activeTotalEvent = new ActiveTotalEvent();
                activeTotalEvent.setActivePosition(activePosition);
                activeTotalEvent.setFromActive24(fromActive24);
                activeTotalEvent.setFromTotalActive(fromTotalActive);
                activeTotalEvent.setFollowType(followType);
                activeTotalEvent.setBeFollowed(isBeFollowed);
                activeTotalEvent.setUserListHowLong(userListHowLong);
                activeTotalEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(activeTotalEvent);
            }

            if (followType == 1) {
                btTopFollow.setVisibility(View.GONE);
                FollowTipHelper.instance.showTip(mContext, 2);
            }
            MyApplication.getBus().post(new FollowStateEvent(userId, followType));
            try {
                List<ModuleItemEntity> top = companyData.getTop();
                ModuleItemEntity moduleItemEntity = companyData.getTop().get(0);
                PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                int count = Integer.parseInt(personHeadItemEntity.getFans());
                count = followType == 0 ? count - 1 : count + 1;
                personHeadItemEntity.setFans("" + count);
                personHeadItemEntity.getUser().setIs_followed(followType);
                moduleItemEntity.setData(JSON.parse(JSON.toJSONString(personHeadItemEntity)));
                top.set(0, moduleItemEntity);
                companyData.setTop(top);
                headerAdapter.bindData(companyData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the ext flags, names, privacy values and share data into fields and refreshes the
     * title at fraction 0. Personal pages get a black root with light status icons; others get a
     * white root with dark icons.
     */
    private void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            herBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            isUser = ext.getIs_user();
            if (ext.getUser() != null) {
                avatarUrl = ext.getUser().getUsername();
                userAvatar = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(avatarUrl);
                updateTitleColor(0f);
            }
            isJoinMeet = ext.getIs_join_meet();
            PrivacyEntity privacyEntity = ext.getHome_page_privacy();
            userListHowLong = privacyEntity.getUser_list_how_long();
            userListWho = privacyEntity.getUser_list_who();
            shareData = ext.getShare();
            inBlacklist = ext.getIn_blacklist();
            if (isUser == 1) {//个人
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setLightIcons(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setDarkIcons(this);
            }
        }
    }

    /**
     * Rebuilds the tabs, then reloads the profile only when the gift result reports 1.
     */
    public void onEvent(GiftResultEvent event) {
        initTabs();
        if (event.getIsSuccess() == 1) {//刷新
            getData();
        }
    }

    /**
     * Passes the new attachment URL to the header.
     */
    public void onEvent(AvatarChangeEvent event) {
        headerAdapter.updateAttachUrl(event.getUrl());

    }

    /**
     * Rebuilds the tabs and reloads the profile with the loading view shown.
     */
    public void onEvent(RefreshEvent event) {
        initTabs();
        mLoadingView.showLoading(false);
        getData();
    }

    /**
     * Updates both the title and the header username.
     */
    public void onEvent(NameChangeEvent event) {
        tv_title_username.setText(event.getName());
        headerAdapter.updateUsername(event.getName());
    }

    /**
     * The say-hi dialog is closed for any greet event, but only an event carrying this page's TAG
     * sends the greeting.
     */
    public void onEvent(PaiGreetEvent paiGreetEvent) {
        if (sayHiDialog != null && sayHiDialog.isShowing()) {
            sayHiDialog.dismiss();
        }
        LogUtil.debug(TAG, "PaiGreetEvent");
        if (paiGreetEvent.getTag().equals(TAG)) {// 是本页面才处理
            sendGreet(paiGreetEvent.getUid(), paiGreetEvent.getNotifytext_id());
        }
    }

    /**
     * Posts the greeting. With imType 1 the reply is passed to PaiChatLauncher; otherwise a
     * non-empty reply message is sent through PaiMessageSender. The success toast appears after
     * any successful reply, and failures show nothing.
     */
    private void sendGreet(int uid, int notifytextId) {
        HttpClient.instance().api(PaiService.class).greet(uid, notifytextId).enqueue(new RequestCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                if (ImConfig.imType == 1) {
                    PaiChatLauncher.show(entity.getData());
                } else {
                    PaiChatEntity.PaiChatData paiChatData = entity.getData();
                    if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                        PaiMessageSender.sender.send(paiChatData, new QfChatHelper.MessageCallback() {
                            @Override
                            public void onSuccess(@NotNull QfMessage qfMessage) {

                            }

                            @Override
                            public void onError(@NotNull QfMessage qfMessage, int i, @NotNull String s) {

                            }
                        });
                    }
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * An empty remark hides the suffix. A non-empty remark only sets the text, and the view
     * becomes visible again on the next updateTitleColor call from scrolling.
     */
    public void onEvent(RemarkChangeEvent event) {
        remarkName = event.getRemark();
        if (!StringUtil.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    /**
     * Passes the new verify state and avatar to the header.
     */
    public void onEvent(HeaderUpdateEvent event) {
        headerAdapter.updateAvatarAndVerify(event.getVerify(), event.getAvatar());
    }

    /**
     * Asks the header to refresh its signature.
     */
    public void onEvent(ResetSignatureEvent event) {
        headerAdapter.updateSignature();
    }
}
