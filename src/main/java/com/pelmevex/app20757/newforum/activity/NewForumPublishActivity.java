/*
 * Builds a forum post on Android and keeps every edit in one PublishForumPageData object. The
 * screen is loaded from the serializable "pageParmer" extra by one of three paths: the tid entry
 * fetches page data and then the init config, the fid entry starts a fresh post, and the draft
 * entry parses stored JSON. Each path ends by storing the config in ForumPublishDataManager and
 * calling updataUi, which builds the item list with its header the first time and refreshes it
 * after that. Pickers and the header write back into the page data and redraw through updataUi.
 * Back and cancel go through checkInputPublishContent, which may save a draft before finishing,
 * and bus registration in init is paired with unregistration in onDestroy.
 */
package com.pelmevex.app20757.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app20757.activity.My.SelectContactsActivity;
import com.pelmevex.app20757.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app20757.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app20757.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app20757.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app20757.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app20757.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app20757.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;

import lib.app.core.event.forum.ForumSelectEvent;
import lib.base.core.api.ForumApi;
import lib.base.core.callback.data.DataCallback;
import lib.base.core.draft.DraftHelper;
import lib.base.core.net.rx.HttpCallback;
import lib.base.core.net.rx.IoScheduler;
import lib.base.core.net.rx.MainScheduler;
import lib.base.core.util.config.AppConfig;
import lib.ui.core.keyboard.ActivityUtil;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import shared.common.utils.AccountUtils;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Views read from publishForumPageData in updataUi, and listeners write back into it, so that
 * object is the one state every handler shares.
 */
public class NewForumPublishActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_at)
    public ImageView ivAt;
    @BindView(R.id.iv_emoje)
    public ImageView ivEmoje;
    @BindView(R.id.iv_huati)
    public ImageView ivHuati;
    @BindView(R.id.iv_yingyue)
    public ImageView ivYingyue;
    @BindView(R.id.iv_zaiyao)
    public ImageView ivZaiyao;
    @BindView(R.id.iv_fengmian)
    public ImageView ivFengmian;
    @BindView(R.id.iv_dashang)
    public ImageView ivDashang;
    @BindView(R.id.expression_view)
    public ExpressionView expression_view;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.activity_publish)
    public RelativeLayout activityPublish;
    @BindView(R.id.publish_forum_title)
    public TextView publishForumTitle;
    @BindView(R.id.tv_choose_address)
    public TextView tv_choose_address;
    @BindView(R.id.tv_choose_watch_limit)
    public TextView tv_choose_watch_limit;
    @BindView(R.id.tv_forum_preview)
    public TextView tv_forum_preview;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.iv_delete_address)
    public ImageView iv_delete_address;
    /**
     * Toggled only by the emoji button; the soft-input listener in initView hides the panel
     * directly and leaves this flag unchanged.
     */
    private boolean isShowExpression = false;
    /**
     * The header views below are found in initHeardView, which updataUi calls before it touches
     * them on its first run.
     */
    private View heardView;
    private TextView zhifu_tip_message;
    private RelativeLayout topTip;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    private View line;
    /**
     * Created lazily by the first updataUi; handlers that use it before a load finishes depend on
     * that call having happened.
     */
    private ForumPublishAdapter adapter;
    /**
     * Points at publishForumPageData.items_data and is reassigned in each config callback; the
     * adapter and touch callback keep the list object they were given at creation.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Back-press confirmation dialog; finishForumPublishActivity dismisses it if it is still
     * showing.
     */
    private Custom2btnDialog dialog;

    /**
     * 要发布帖子的草稿id；
     */
    public Long draftId = -1L;
    /**
     * 是发布帖子的全部内容
     */
    private PublishForumPageData publishForumPageData;
    /**
     * 为WebView 跳转发帖标志位；
     */
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    /**
     * Copied from pageParmer; when true and only one activity is counted, finishing also launches
     * MainTabActivity.
     */
    private boolean isGoToMain = false;
    /**
     * Read from the intent in init; the three static nav methods are what fill and attach it.
     */
    private ForumPublishPageParmer pageParmer;
    /**
     * Rebuilt on each updataUi call whenever the forum has theme types.
     */
    public TypesBeanAdapter typesBeanAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        // Binding must precede initView, which reads the bound expression_view and title views.
        ButterKnife.bind(this);
        // Registration lets onEvent receive ForumSelectEvent; onDestroy undoes it.
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();

        // Each static nav method sets forumPublishEnterFrom to 2, 3 or 4; any other value runs
        // none of the branches below, so the loading view stays up.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        isGoToMain = pageParmer.isGoToMain;
        // The loading view stays until updataUi dismisses it or a failure callback switches it to
        // the failed state.
        mLoadingView.showLoading(true);

        // Tid entry, value 3: two chained requests. The page data is loaded for forumId, then the
        // init config is loaded for that data's target_fid.
        if (3 == pageParmer.forumPublishEnterFrom) {
            HttpClient.getInstance().create(ForumApi.class).getPublishPageData(0, pageParmer.forumId).compose(IoScheduler.transformer()).flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                @Override
                public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                    // Stored on the activity field inside flatMap so the outer onSuccess, which
                    // only receives the config, can still read the page data.
                    NewForumPublishActivity.this.publishForumPageData = publishForumPageData;
                    LogUtil.d("currentthread" + Thread.currentThread());
                    return HttpClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid).compose(IoScheduler.transformer());
                }
            }).compose(MainScheduler.transformer()).subscribe(new HttpCallback<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // Kept globally because updataUi reads the show_range options from
                    // ForumPublishDataManager rather than from this activity.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    // Must be set before updataUi, because the first call builds the adapter from
                    // this list.
                    forumItemEntities = publishForumPageData.items_data;
                    // Forum name and type always come from the config, overriding whatever the
                    // page data carried.
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onFail(Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity rs, int error) {
                    mLoadingView.showFailed(error);
                }

                @Override
                public void onAfter() {

                }

            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // Fid entry, value 4: no page data is fetched; a fresh object is filled locally and
            // only the config is requested.
            publishForumPageData = new PublishForumPageData();

            forumItemEntities = publishForumPageData.items_data;

            // A new post targets the forum id passed to navToActivityWithFid, with target_type 0.
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            // Seeds one item of type 7. Its non-null empty attaches list lets code such as
            // insertIntoMyDraft call attaches.size() on it.
            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(forumItemEntity);

            HttpClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid).compose(MainScheduler.transformer()).compose(IoScheduler.transformer()).subscribe(new HttpCallback<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onFail(Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity rs, int error) {
                    mLoadingView.showFailed(error);
                }

                @Override
                public void onAfter() {

                }

            });


        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // Draft entry, value 2: the page data is rebuilt from the JSON that insertIntoMyDraft
            // stored through fastjson.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // Later saveDraft calls then pass this draft's id instead of -1.
            draftId = pageParmer.myDraftEntity.getDraftId();

            // Same config load as the other paths, keyed by the restored target_fid.
            HttpClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid).compose(MainScheduler.transformer()).compose(IoScheduler.transformer()).subscribe(new HttpCallback<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }

                @Override
                public void onFail(Throwable t, int errorType) {
                    mLoadingView.showFailed(errorType);
                }

                @Override
                public void onOtherRet(BaseEntity rs, int error) {
                    mLoadingView.showFailed(error);
                }

                @Override
                public void onAfter() {

                }

            });
        }
    }

    /**
     * Single exit path used by the back dialog's buttons and by the no-content case.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // With only one activity left, finishing would leave no screen, so the main tab activity
        // is started in a new task first.
        if (isGoToMain && AccountUtils.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Matches the soft-input listener registered in initView.
        ActivityUtil.unregisterSoftInputListener(this);
        finish();
    }

    private void insertIntoMyDraft() {
        // Defaults kept when no item has type 7: empty content, empty URL and attachment type 0.
        String content = "";
        String attach_url = "";
        int attach_type = 0;
        // 取第一个正文项的内容及其首个附件
        for (ForumItemEntity data : publishForumPageData.items_data) {
            if (data.getItemType() == 7) {
                content = data.contentWithOutHtml;
                if (data.attaches.size() > 0) {
                    attach_type = data.attaches.get(0).getType();
                    attach_url = data.attaches.get(0).getUrl();
                }
                break;
            }
        }

        // The full page data is serialized into the draft, which is what the draft entry path
        // parses back. The title, first body text and first attachment are passed as separate
        // fields, and the returned id is only logged.
        LogUtil.d("插入返回的resultId" + DraftHelper.saveDraft(draftId, publishForumPageData.target_id, String.valueOf(UserSession.getInstance().getUid()), publishForumPageData.title, content, 0, publishForumPageData.target_fid + "", publishForumPageData.forum_name, attach_type, attach_url, JSON.toJSONString(publishForumPageData), 2));
    }

    /**
     * Callback from the visibility picker; updataUi sets the same label again and toggles the paid
     * tip.
     */
    private void updateShowRange(String show_range) {
        publishForumPageData.show_range = show_range;
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        updataUi();
    }

    /**
     * Callback from the cover picker; a show_type of -1 makes updataUi show the unselected cover
     * icon.
     */
    private void updateAttaches(List attaches, int showType) {
        publishForumPageData.attaches = attaches;
        publishForumPageData.show_type = showType;
        updataUi();
    }

    /**
     * Only the song's file URL is kept; updataUi marks the music icon selected when that URL is
     * not empty.
     */
    private void updateMusic(SongEntity songEntity) {
        publishForumPageData.music.url = songEntity.getFileUrl();
        updataUi();
    }

    /**
     * An empty summary shows the unselected summary icon in updataUi.
     */
    private void updateSummary(String summary) {
        publishForumPageData.summary = summary;
        updataUi();
    }

    /**
     * When FaceAuthLimitUtil reports a limit, this returns without starting the screen; the two
     * methods below do the same.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity entity) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = entity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 根据数据刷新页面
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        // The first call builds the adapter, the header and the drag support, and later calls only
        // notify the adapter. The header therefore exists before the header views are used further
        // down.
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            // The touch callback receives the same list object as the adapter.
            PostItemTouchCallback infoFlowPublishItemTouchCallback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(infoFlowPublishItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        // Visibility range "3" shows the header tip. Its text is replaced only when a config range
        // of type "3" has a non-empty need_cash; for need_cash "5" the text is the forum_paid_tip
        // string, a comma, the anonymous label and "5".
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            List<ShowRangeBean> show_range = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
            for (int i = 0; i < show_range.size(); i++) {
                ShowRangeBean showRangeBean = show_range.get(i);
                if (showRangeBean.type.equals("3")) {
                    if (!StringUtil.isEmpty(showRangeBean.need_cash)) {
                        String message = "," + ConfigHelper.getAnonymous(mContext) + showRangeBean.need_cash;
                        zhifu_tip_message.setText(getString(R.string.forum_paid_tip) + message);
                    }
                }
            }

        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the placeholder label, the same string the location callback
        // treats as cleared.
        if (StringUtil.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }

        if (StringUtil.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }

        if (StringUtil.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        // Setting the text fires the title TextWatcher, which writes the same value back into
        // publishForumPageData.title.
        et_title.setText(publishForumPageData.title);


        // The type whose id equals target_sid is flagged selected before a new adapter is built,
        // and picking a type writes its id back to target_sid.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean data : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == data.getTypeid()) {
                    data.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);

        } else {
            line.setVisibility(View.GONE);
        }

        // The hint depends on whether the app config marks the title as required (value 1).
        if (AppConfig.getInstance().getTitleRequired() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));


        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }

    }

    private View initHeardView() {
        // Inflated with a null parent. It is called only when the adapter is first created, so
        // these fields are set once.
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);


        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the page data's title in step with every edit, so drafts and the preview
                // see the typed text.
                publishForumPageData.title = s.toString();
            }
        });

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        return heardView;
    }


    /**
     * Left empty, so this screen applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // The system back key and the cancel button both route through the content check instead
        // of finishing directly.
        checkInputPublishContent();
    }

    private void checkInputPublishContent() {
        try {
            boolean isShowHint = false;
            // Only the text of items of type 7 decides whether to ask; if none has content, the
            // screen finishes at once.
            for (ForumItemEntity entity : publishForumPageData.items_data) {
                if (entity.getItemType() == 7) {
                    if (!StringUtil.isEmpty(entity.content)) {
                        isShowHint = true;
                    }
                    if (entity.getItemType() != 7) {
                        isShowHint = true;
                    }
                }
            }

            if (isShowHint) {
                // The OK button saves a draft and finishes. Cancel finishes without saving, but
                // when the screen came from a draft, both buttons first delete that stored draft,
                // so cancelling an opened draft removes it.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            // If anything in the check throws, the activity simply finishes, skipping the main-tab
            // launch and the listener unregistration done in finishForumPublishActivity.
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // The title stays hidden until the first updataUi makes it visible.
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtil.d("" + emojicon.getEmojiStr());
                // Chosen emoji are passed to the adapter.
                adapter.addEmojicon(emojicon);
            }
        });
        ActivityUtil.registerSoftInputListener(this, new ActivityUtil.SoftInputListener() {
                    @Override
                    public void onSoftInputChanged(int i) {
                        // A positive value from the listener means the keyboard opened, so the
                        // emoji panel is hidden to keep the two from showing together.
                        if (i > 0) {
                            expression_view.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }


    /**
     * Bus handler for ForumSelectEvent: it switches the target forum and resets the visibility
     * range to "0", then reloads the init config so the range options and types match the new
     * forum.
     */
    public void onEvent(ForumSelectEvent event) {
        try {
            // Integer.valueOf throws on a non-numeric fid; the catch below only prints the trace
            // and leaves the fields set before the failure.
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeType();
            publishForumPageData.show_range = "0";
            HttpClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid).compose(MainScheduler.transformer()).compose(IoScheduler.transformer()).subscribe(new HttpCallback<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    // Unlike the load paths in init, failures here leave the screen as it was with
                    // no message, because the failure callbacks below are empty.
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;

                    updataUi();
                }

                @Override
                public void onFail(Throwable t, int errorType) {

                }

                @Override
                public void onOtherRet(BaseEntity rs, int error) {

                }

                @Override
                public void onAfter() {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_at, R.id.iv_emoje, R.id.iv_huati, R.id.iv_yingyue, R.id.iv_zaiyao, R.id.iv_fengmian, R.id.iv_dashang,
            R.id.tv_cancel, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.tv_forum_preview, R.id.publish_forum_title, R.id.iv_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                // The keyboard is hidden before the contact picker opens; the chosen contact is
                // added only once the adapter exists.
                hideKeyboard();
                SelectContactsActivity.navToActivityFromForum(NewForumPublishActivity.this, new DataCallback<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity aboolean) {
                        if (adapter != null) {
                            adapter.addAtPerson(aboolean);
                        }
                    }
                });
                break;

            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(NewForumPublishActivity.this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        adapter.addTopic(infoFlowTopicEntity);
                    }
                });

                break;
            case R.id.iv_yingyue:
                // True when a song is already set, and passed to the music picker with the current
                // music object.
                boolean addCheckSet = !StringUtil.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, addCheckSet, publishForumPageData.music, Position.FORUM, entity -> {
                    updateMusic(entity);
                });
                break;
            case R.id.iv_zaiyao:
                SummaryActivity.Instance.navToActivity(mContext, !StringUtil.isEmpty(publishForumPageData.summary), publishForumPageData.summary, (String summary) -> {
                    updateSummary(summary);
                });
                break;
            case R.id.iv_fengmian:
                // Collects every attachment from every item, in list order, as the candidates
                // offered by the cover picker.
                List list = new ArrayList();
                for (ForumItemEntity itemEntity : forumItemEntities) {
                    if (itemEntity.attaches != null && itemEntity.attaches.size() != 0) {
                        list.addAll(itemEntity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(mContext, list, publishForumPageData.title, (attaches, showType) -> updateAttaches(attaches, showType));
                break;
            case R.id.iv_emoje:
                // Each tap flips the panel; showing it also hides the keyboard.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.publish_forum_title:
                Intent forum_intent = new Intent(mContext, ForumPublishSelectActivity.class);
                // The current forum id is passed; no result is read here, and forum changes in
                // this class arrive only through onEvent.
                forum_intent.putExtra("fid", publishForumPageData.target_fid);
                forum_intent.putExtra("has_classify", 0);
                startActivity(forum_intent);
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_choose_address:
                // The current coordinates seed the location picker, whose callback stores the new
                // coordinates and address.
                PaiPublishChoosePoiActivity.startWithCallBack(NewForumPublishActivity.this, publishForumPageData.latitude, publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapAddressResultData) {
                        publishForumPageData.latitude = mapAddressResultData.latitude;
                        publishForumPageData.longitude = mapAddressResultData.lontitude;
                        tv_choose_address.setText(mapAddressResultData.poi_name);
                        // A returned name equal to the placeholder label means no place was
                        // chosen, so the address is cleared and the delete icon hidden.
                        if ("显示位置".equals(mapAddressResultData.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = mapAddressResultData.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        LogUtil.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.iv_delete_address:
                // Clears the address and both coordinates, then resets the label to the
                // placeholder.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit:
                ChooseWatchLimitsActivity.navToActivity(NewForumPublishActivity.this, publishForumPageData.show_range, (String showRange) -> {
                    updateShowRange(showRange);
                });
                break;
            case R.id.tv_forum_preview:
                // The preview opens only when the page data reports it can be published for mode
                // 2; otherwise its own tip is shown as a toast.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            default:
                break;
        }
    }

    private void hideKeyboard() {
        // Any attached view's token works here; the RecyclerView is used because it is always
        // bound.
        InputMethodManager imm = (InputMethodManager) getSystemService(NewForumPublishActivity.this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }
}
