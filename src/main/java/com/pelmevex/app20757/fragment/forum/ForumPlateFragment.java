/*
 * Shows one forum board: it finds the board id (and an optional category id) in the fragment
 * arguments or the host activity's intent, then asks ForumApi for the board page. The response
 * fills a header module list, a top ad, a tabbed pager of thread lists, a category popup, a filter
 * popup and share data. init must run first: it registers on the event bus and resolves forumId,
 * and only a non-empty id leads to initView, initListener and requestData; an empty id shows the
 * empty state. The pager is built on the first successful response, and later pull-to-refresh
 * responses only update the header, filters, categories and share data. Bus events from child
 * pages and popups then change the selected category, stop the refresh spinner, toggle the publish
 * button and refresh the bottom tab bar.
 */
package com.pelmevex.app20757.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPublishActivity;
import com.pelmevex.app20757.activity.Forum.SelectTypeActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app20757.base.BaseHomeFragment;
import com.pelmevex.app20757.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app20757.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app20757.wedgit.AlphaMaskLayout;
import com.pelmevex.app20757.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app20757.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app20757.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app20757.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app20757.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import lib.app.core.event.forum.ForumRefreshDoneEvent;
import lib.app.core.event.forum.ForumRefreshEvent;
import lib.app.core.event.forum.ForumTypeSelectEvent;
import lib.app.core.event.forum.PublishButtonEvent;
import lib.app.core.router.Router;
import lib.app.core.widget.ForumFilterPopup;
import lib.app.core.widget.ForumTypePopup;
import lib.app.core.widget.doubleclick.OnDoubleClickListener;
import lib.app.module.widget.dialog.ShareDialog;
import lib.base.core.api.ForumApi;
import shared.base.core.callback.RequestCallback;
import lib.base.core.util.AdHelper;
import lib.base.core.util.PublishChecker;
import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import shared.tools.util.FeatureConfig;
import lib.base.util.StringUtil;
import shared.common.utils.drawable.DrawableTinter;
import lib.common.utils.url.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home-tab fragment for a single board; most of its state lives in fields that requestData's
 * callback writes and click listeners and bus handlers read.
 */
public class ForumPlateFragment extends BaseHomeFragment {

    /**
     * Annotated views are bound by ButterKnife to ids in the layout returned by getLayoutId.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;

    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;

    @BindView(R.id.imv_filter)
    public ImageView imv_filter;

    @BindView(R.id.imv_search)
    public ImageView imvSearch;

    @BindView(R.id.rl_toolbar)
    public DoubleTapRelativeLayout rl_toolbar;

    @BindView(R.id.iv_publish)
    public FloatingActionButton iv_publish;

    @BindView(R.id.viewpager)
    public NoHScrollFixedViewPager viewpager;

    @BindView(R.id.iv_forward)
    public ImageView iv_forward;

    @BindView(R.id.rv_content)
    public RecyclerView rv_content;

    @BindView(R.id.appBar)
    public AppBarLayout barLayout;

    @BindView(R.id.srf_refresh)
    public QFSwipeRefreshLayout srf_refresh;

    /**
     * Mask layer shown while the filter popup is open and hidden by the popup's dismiss listener.
     */
    @BindView(R.id.aml_layout)
    public AlphaMaskLayout aml_layout;

    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;

    @BindView(R.id.icon_share)
    public LinearLayout icon_share;

    /**
     * Container for the top ad; onDestroy destroys its first child view.
     */
    @BindView(R.id.fl_ad)
    public FrameLayout flAd;

    /**
     * Shared by rv_content and headAdapter so that all header modules lay out inside one
     * RecyclerView.
     */
    private VirtualLayoutManager layoutManager;
    private ForumPlateHeadDelegateAdapter headAdapter;
    /**
     * Board entity from the last response; share() reads its favourite flag and passes the whole
     * entity to the share dialog.
     */
    private InfoFlowForumExtEntity forumInfo;
    private ForumPlatePagerAdapter pagerAdapter;
    /**
     * Board id from the arguments, a view link's fid parameter or the FID extra; when empty, no
     * view setup or request happens.
     */
    private String forumId = null;
    /**
     * Title shown while the "全部" category (id 0) is selected; setForumName overwrites it from each
     * response.
     */
    private String forumName = null;
    /**
     * Keys that callers use in the fragment arguments and the host activity's intent extras.
     */
    public static final String EXTRA_FID = "fid";
    public static final String EXTRA_FNAME = "FNAME";
    public static final String EXTRA_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String EXTRA_CHILD_PLAT_INDEX = "f_child_plat_index";

    private static final String TAG = "ForumPlateActivity";
    private ForumApi api = HttpClient.getInstance().create(ForumApi.class);
    //复合筛选
    private ForumFilterPopup filterPopup;
    /**
     * Sort options from the board ext; a non-empty list makes the filter icon visible on every
     * page except index 2.
     */
    private List<ForumPlateFilterEntity> filters;
    /**
     * Mirrors whether the filter popup is open, so that the icon click knows whether to open or
     * close it; the dismiss listener resets it.
     */
    private boolean filterOpen;
    private boolean fromModule;
    /**
     * Selected category, with 0 meaning all; it is sent with every board request and passed to the
     * pager adapter when the pager is built.
     */
    private int typeId = 0;

    /**
     * Board sort flag from the response; a value of 1 sends the publish button to
     * SelectTypeActivity.
     */
    private int sortFlag;
    private ThemeTypeEntity themeType;
    //发帖
    private String publishSwitch = "1";
    //分享
    private ForumPlateShareEntity shareInfo;
    private ShareDialog shareDialog;

    private List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Id of the current tab, posted with ForumRefreshEvent so the matching child list reloads; it
     * stays -1 until the first response builds the pager.
     */
    private int tabId = -1;
    /**
     * List handed to typePopup; it holds the server categories with a leading "全部" entry of id 0,
     * and it is refilled in place so the popup keeps the same list object.
     */
    private List<TypesBean> types;
    private ForumTypePopup typePopup;
    /**
     * Set by pull-to-refresh; once it is true, later responses no longer push filter options into
     * the popup.
     */
    private boolean refreshing = false;
    /**
     * True from the start of requestData until onAfter; share() shows a toast instead of the
     * dialog while it is set.
     */
    private boolean initializing;
    /**
     * These two values are read from the host intent and forwarded untouched to the share dialog's
     * local entity.
     */
    private boolean fromAllPlat = false;
    private int childPlatIndex = -1;
    private InfoFlowForumExtEntity forumExt;
    /**
     * Guards the pager setup so it runs on only one response; refreshes keep the existing child
     * fragments and the selected page.
     */
    private boolean pagerAttached = false;

    private String[] tabNames = new String[3];

    private boolean taskRoot = false;
    private String pageTitle = "";

    /**
     * Packs the id, module flag and title under the keys that init reads back; a true fromModule
     * makes init ignore the activity intent and build the pager with the child fragment manager.
     */
    public static ForumPlateFragment newInstance(String fId, boolean fromModule, String pageTitle) {
        Bundle b = new Bundle();
        b.putString(EXTRA_FID, fId);
        b.putBoolean("isFromModule", fromModule);
        b.putString("pagettitle", pageTitle);
        ForumPlateFragment frag = new ForumPlateFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onFirstUserInvisible() {
    }

    /**
     * Order matters: arguments are read, then the intent fills the gaps, and only then is the view
     * built and the request started; the popups are created afterwards, although the response
     * callback uses them.
     */
    @Override
    public void init() {
        // The check prevents a second registration of this fragment on the bus; onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (getArguments() != null) {
            fromModule = getArguments().getBoolean("isFromModule");
            forumId = getArguments().getString(EXTRA_FID);
            pageTitle = getArguments().getString("pagettitle");
        }
        // Standalone use reads the id from the host activity: a VIEW intent supplies fid and
        // typeid query parameters, and any other intent supplies extras.
        if (!fromModule) {
            try {
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri macrosUri = getActivity().getIntent().getData();
                    if (macrosUri != null) {
                        // A missing fid parameter leaves forumId null, so the empty state shows
                        // below and no request runs.
                        forumId = macrosUri.getQueryParameter("fid");
                        String typeIdStr = macrosUri.getQueryParameter("typeid");
                        // A typeid that does not parse is only logged, so typeId stays 0 (all);
                        // for example "typeid=12" gives 12, while "typeid=abc" leaves 0.
                        try {
                            if (!TextUtils.isEmpty(typeIdStr)) {
                                typeId = Integer.parseInt(typeIdStr);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        forumName = "";
                        if (getActivity().isTaskRoot()) {
                            taskRoot = true;
                        } else {
                            taskRoot = false;
                        }
                    }
                } else {
                    forumId = getActivity().getIntent().getStringExtra(EXTRA_FID);
                    forumName = getActivity().getIntent().getExtras().getString(EXTRA_FNAME, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!StringUtil.isEmpty(forumId)) {
            loadingView.showLoading(true);
            initView();
            initListener();
            requestData();
        } else {
            loadingView.showEmpty(true);
        }

        // These are read from the activity intent even when the fragment came from a module.
        fromAllPlat = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(EXTRA_CHILD_PLAT_INDEX, -1);
        initTypePopup();
        initFilterPopup();
        // Starts the filter popup on the first page's options; onPageSelected keeps it in step
        // afterwards.
        filterPopup.setCurrentTab(0);
    }

    @Override
    public void initTabBar(Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.bindModule(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter!=null){
                        pagerAdapter.refreshItem(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public int getLayoutId() {
        return com.pelmevex.app20757.R.layout.fragment_forum_plate;
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onResume() {
        // Refreshing the tab bar on each resume lets it reflect changes made elsewhere, such as a
        // login.
        super.onResume();
        refreshMainTabBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flAd != null && flAd.getChildCount() > 0) {
            AdHelper.destroyAd(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.close();
            filterPopup = null;
        }
    }

    /**
     * The title and the arrow open the same popup, anchored under the title; the title stays
     * disabled from initView until a response brings categories, and isShowing stops repeated taps
     * from reopening it.
     */
    private void initTypePopup() {
        types = new ArrayList<>();
        typePopup = new ForumTypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });
    }

    /**
     * Each tap flips between opening the popup under the toolbar with a main-colour icon and
     * closing it with a grey icon; the mask is shown on both taps and only the dismiss listener
     * hides it.
     */
    private void initFilterPopup() {
        filterPopup = new ForumFilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!filterOpen) {
                    imv_filter.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterOpen = true;
                    filterPopup.show(toolbar);
                } else {
                    filterOpen = false;
                    imv_filter.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.close();
                    }
                }
                aml_layout.show();
            }
        });
        // Runs however the popup closes, so the mask, the flag and the icon always end in the
        // closed state.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hide();
                filterOpen = false;
                imv_filter.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * Needs share data from a finished response; the dialog is built on first use and reused, and
     * the same constant 6 goes to the builder and to both share entities.
     */
    private void share() {
        if (initializing) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
        } else {
            if (shareInfo != null) {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog.Builder(context, 6).build();
                }
                ShareEntity shareEntity = new ShareEntity(forumId, shareInfo.getTitle(), shareInfo.getUrl(), shareInfo.getDescription(), shareInfo.getImage(),
                        6, 0, 0, 1, shareInfo.getDirect());
                LocalShareEntity localShareEntity = new LocalShareEntity(forumId, shareInfo.getUrl(), 6, forumInfo.getIsfavor(), fromAllPlat, childPlatIndex, forumInfo);
                shareDialog.show(shareEntity, localShareEntity, null);
            }
        }
    }

    /**
     * Closes the popup and marks only the entry whose id equals the event's id as selected; for
     * example, with types [0 "全部", 5 "X"] and event id 5, entry 5 is selected, the title becomes
     * "X" and typeId becomes 5, while id 0 restores forumName. Exceptions are swallowed. No
     * request starts here; the new typeId goes out with the next requestData.
     */
    public void onEvent(ForumTypeSelectEvent typeEvent) {
        typePopup.close();
        try {
            for (int i = 0; i < types.size(); i++) {
                TypesBean typesBean = types.get(i);
                if (typesBean.getTypeid() == typeEvent.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = typeEvent.getTypeId();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Child lists post this when their reload ends, which stops the spinner started by
     * pull-to-refresh.
     */
    public void onEvent(ForumRefreshDoneEvent loadEvent) {
        srf_refresh.setRefreshing(false);
    }

    /**
     * State 0 hides the button, and state 1 shows it only if publishing is switched on; other
     * states are ignored.
     */
    public void onEvent(PublishButtonEvent platToggle) {
        if (platToggle.getState() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (platToggle.getState() == 1) {
            if (iv_publish != null) {
                if ("1".equals(publishSwitch)) {
                    iv_publish.show();
                }
            }
        }
    }

    /**
     * Logging out and updating user info both redraw the bottom tab bar.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        refreshMainTabBar();
    }

    public void onEvent(UpdateUserInfoEvent ex) {
        refreshMainTabBar();
    }

    /**
     * The title is replaced only while all categories are selected, so that a chosen category name
     * stays visible; forumName is updated in every case for later "全部" selections.
     */
    public void setForumName(InfoFlowForumExtEntity forum) {
        if (typeId == 0) {
            tv_forum_name.setText(forum.getName());
        }
        forumName = "" + forum.getName();
    }

    /**
     * 根据底部tab条配置修改界面展示
     */
    private void refreshMainTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /*
     *进入该页面
     */
    private void initView() {
        refreshMainTabBar();
        publishSwitch = FeatureConfig.getString(R.string.bbs_publish);
        if ("1".equals(publishSwitch)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText("" + forumName);
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        // Search type 2 shows the search icon, which opens a search page URL built with type
        // "thread" and the board id as category_id.
        if (AppConfig.getInstance().getSearchType() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "thread");
                    map.put("category_id", forumId);
                    String searchHtmlUrl = UrlBuilder.build(FeatureConfig.getString(R.string.app_name_pinyin), "powerfulsearch", map);
                    Router.openUrl(context, searchHtmlUrl, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);

        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        if (rv_content.getItemAnimator() != null) {
            // Zero-length change animations make header data updates apply immediately.
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        // The divider receives the header's sub-adapters so it can place dividers between modules.
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded (offset 0); any
                // collapse, such as -40, disables it so the gesture scrolls the content instead.
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        setPageTitle(tv_forum_name, pageTitle);
    }

    /**
     * Requests page 1 of the board with the current typeId and forumId; a success fills every
     * data-driven part of the screen, and a failure shows a retry view that calls this method
     * again.
     */
    private void requestData() {
        initializing = true;
        api.getForumPlate(1, typeId, forumId, 0, 0, null).enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                loadingView.dismissLoadingView();
                if (entity.getData() != null) {
                    // Clearing first makes a refresh replace the header modules instead of
                    // appending them.
                    headAdapter.cleanData();
                    headAdapter.setData(entity.getData().getHead());
                    // 广告
                    if (AdHelper.enabled) {
                        AdHelper.showTopAd(getActivity(), entity.getData().getTop(), flAd, "8_3");
                    }

                    ModuleDataEntity.DataEntity.ExtEntity ext = entity.getData().getExt();
                    if (ext != null) {
                        String str = "getTab_id: " + ext.getTab_id();
                        //底部tab
                        tabs = ext.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            String strName = "getTab_name: " + tabs.get(i).getTab_name();
                            String strId = "getTab_id: " + tabs.get(i).getTab_id();
                        }
                        //初始化底部tab
                        if (!pagerAttached) {
                            FragmentManager fm = null;
                            viewpager.removeAllViews();
                            // An embedded fragment uses its child manager; a standalone one uses
                            // its own manager and falls back to the activity's; with no activity,
                            // the rest of the ext handling is skipped.
                            if (fromModule) {
                                fm = getChildFragmentManager();
                            } else {
                                fm = getFragmentManager();
                                if (fm == null && isAdded()) {
                                    if (getActivity() != null) {
                                        fm = getActivity().getSupportFragmentManager();
                                    } else return;
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(fm, forumId, typeId, tabs);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Up to three pages on each side of the current one stay alive.
                            viewpager.setOffscreenPageLimit(3);
                            int index = 0;
                            // Selects the tab whose id equals ext.getTabid(), else the first. If
                            // several tabs match, the last one wins.
                            for (int i = 0; i < tabs.size(); i++) {
                                if (ext.getTabid() == tabs.get(i).getTab_id()) {
                                    index = i;
                                }
                            }
                            viewpager.setCurrentItem(index);
                            // Records the chosen tab so that a pull-to-refresh before any page
                            // change targets it.
                            tabId = tabs.get(index).getTab_id();
                            pagerAttached = true;
                        }
                        //复合筛选数据
                        forumExt = ext.getForum();
                        if (forumExt != null) {

                            filters = forumExt.getSort();
                            if (filters != null && filters.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!refreshing) {
                                    filterPopup.setFilters(filters);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            //分类
                            themeType = forumExt.getType();
                            if (themeType != null) {
                                List<TypesBean> typeList = themeType.getTypes();
                                // A typeId above 0 comes from a link: for example, typeId 7 with
                                // the list [3, 7] selects 7, sets its name as the title and
                                // prepends an unselected "全部", giving [0, 3, 7]; without a match,
                                // "全部" is selected and the board name is shown.
                                if (typeList != null && typeList.size() > 0) {
                                    //从非版块分类跳转过来
                                    if (typeId > 0) {
                                        boolean be = false;
                                        for (TypesBean typesBean : typeList) {
                                            if (typesBean.getTypeid() == typeId) {
                                                typesBean.setSelect(true);
                                                be = true;
                                                tv_forum_name.setText("" + typesBean.getTypename());
                                                break;
                                            }
                                        }
                                        TypesBean typesBeanTmp = new TypesBean();
                                        typesBeanTmp.setTypeid(0);
                                        typesBeanTmp.setTypename("全部");
                                        typesBeanTmp.setSelect(be ? false : true);
                                        typeList.add(0, typesBeanTmp);
                                        if (!be) {
                                            tv_forum_name.setText("" + ext.getForum().getName());
                                        }
                                    } else {
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(true);
                                        typeList.add(0, typesBean);
                                    }
                                    // The list is refilled in place because typePopup holds the
                                    // same list object; addAll copies the entries, so themeType's
                                    // own list stays separate.
                                    types.clear();
                                    types.addAll(typeList);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setTypes(types);
                                } else {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            sortFlag = forumExt.getIs_sort();
                        }
                        //分享数据
                        shareInfo = ext.getShare();
                        // Runs after the category handling, so with typeId above 0 it leaves the
                        // category title in place and only stores the board name.
                        if (forumExt != null) {
                            setForumName(forumExt);
                        }
                        //收藏状态
                        forumInfo = ext.getForum();
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int id) {
                loadingView.showFailed(id);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }

            @Override
            public void onAfter() {
                initializing = false;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int ret) {
                loadingView.showFailed(result.getRet());
            }
        });
    }

    /**
     * Wires the back, publish, double-tap, refresh, page-change and share actions; it runs once
     * from init, after initView has created the adapters.
     */
    private void initListener() {

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, the click opens the login screen; otherwise PublishChecker can
                // stop it, and sortFlag 1 opens the type picker. The remaining path depends on the
                // app's publish type.
                if (UserSession.getInstance().isLogin()) {
                    if (!PublishChecker.check(context, 1)) return;
                    if (sortFlag == 1) {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", "" + forumName);
                        intent.putExtra("fid", "" + forumId);
                        context.startActivity(intent);
                    } else {
                        if (AppConfig.getInstance().getPublishType() == 0) {
                            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                return;
                            }
                            if (themeType != null) {
                                // This is themeType's own list, which received a "全部" entry in the
                                // response callback; removing the id 0 entry keeps it out of the
                                // publish screen, while the popup's copy keeps it.
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    TypesBean typesB = null;
                                    for (int i = 0; i < types.size(); i++) {
                                        TypesBean typesBean = types.get(i);
                                        if (typesBean.getTypeid() == 0) {
                                            typesB = typesBean;
                                            break;
                                        }
                                    }
                                    if (typesB != null) {
                                        types.remove(typesB);
                                    }
                                }
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + forumId);
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("f_is_sort", sortFlag);
                            context.startActivity(intent);
                        } else if (AppConfig.getInstance().getPublishType() == 1) {
                            // Publish type 1 passes the board id as an integer.
                            NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(forumId));
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        rl_toolbar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Reloads only the visible page, using the index the pager reports.
                if (pagerAdapter != null) {
                    pagerAdapter.refreshItem(viewpager.getCurrentItem());
                }
            }
        });
        // 设置刷新的操作
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-requests the header data and posts the current tabId so that the matching
                // child list reloads; ForumRefreshDoneEvent later stops the spinner.
                refreshing = true;
                requestData();
                //刷新子fragment
                ForumRefreshEvent event = new ForumRefreshEvent();
                event.setTabId(tabId);
                MyApplication.getBus().post(event);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Page index 2 hides the filter icon and leaves the popup's tab unchanged; other
                // pages show the icon when filters exist and tell the popup which page is current.
                if (pos == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filters != null && filters.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.setCurrentTab(pos);
                    }
                }
                if (tabs != null) {
                    // Keeps tabId in step with the visible page for the next pull-to-refresh.
                    tabId = tabs.get(pos).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share dialog once a response has supplied share data.
                share();
            }
        });
    }
}
